/*
 * Base for presenters, holding a CompositeDisposable for their subscriptions and the app's
 * scheduler provider.
 */
package com.gardera.atp.base;

import com.gardera.atp.App;
import com.gardera.atp.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class Presenter {

    protected CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Runs at construction, so App.getInstance() must already be set before any presenter is
     * created.
     */
    protected BaseSchedulerProvider mProvider =
            new InjectionImpl(App.getInstance()).provideSchedulerProvider();
}
