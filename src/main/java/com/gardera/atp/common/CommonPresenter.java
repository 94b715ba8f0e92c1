/*
 * Base presenter that gives subclasses two CommonServices instances, both created when the
 * presenter is constructed.
 */
package com.gardera.atp.common;

import com.gardera.atp.App;
import com.gardera.atp.base.InjectionImpl;
import com.gardera.atp.base.Presenter;
import com.gardera.atp.common.network.CommonServices;

public class CommonPresenter extends Presenter {

    protected CommonServices mServices;
    protected CommonServices mServicesTest;

    public CommonPresenter() {
        // Each field gets its own InjectionImpl built on the app singleton: one from
        // provideCommonServices, the other from provideTestServices.
        mServices = new InjectionImpl(App.getInstance()).provideCommonServices();
        mServicesTest = new InjectionImpl(App.getInstance()).provideTestServices();
    }


}
