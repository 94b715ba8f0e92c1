/*
 * Supplies the scheduler provider and four CommonServices instances, which InjectionImpl points at
 * different base URLs.
 */
package com.gardera.atp.base;

import com.gardera.atp.common.network.CommonServices;
import com.gardera.atp.utils.schedulers.BaseSchedulerProvider;

public interface Injection {

    BaseSchedulerProvider provideSchedulerProvider();

    CommonServices provideCommonServices();

    CommonServices provideSearchServices();

    CommonServices provideSritServices();

    CommonServices provideTestServices();
}
