package com.gardera.atp.utils.schedulers;

import io.reactivex.Scheduler;

/**
 * Allow providing different types of {@link Scheduler}s.
 */
public interface BaseSchedulerProvider {

    /**
     * Callers ask for a scheduler by role instead of creating one directly.
     */
    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
