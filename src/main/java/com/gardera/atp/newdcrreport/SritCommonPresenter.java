/*
 * Base presenter that gives subclasses three CommonServices clients, each built from the App
 * singleton by its own InjectionImpl provider method. The package-private constructor limits
 * direct construction to this package, and App.getInstance must be ready before construction.
 */
package com.gardera.atp.newdcrreport;

import com.gardera.atp.App;
import com.gardera.atp.base.InjectionImpl;
import com.gardera.atp.base.Presenter;
import com.gardera.atp.common.network.CommonServices;

public class SritCommonPresenter extends Presenter {
    protected CommonServices mServices;
    protected CommonServices mServicesTest;
    protected CommonServices mServicesJvnl;

    SritCommonPresenter() {
        mServices = new InjectionImpl(App.getInstance()).provideSritServices();
        mServicesTest = new InjectionImpl(App.getInstance()).provideTestServices();
        mServicesJvnl = new InjectionImpl(App.getInstance()).provideCommonServices();
    }

}
