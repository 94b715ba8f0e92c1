/*
 * Builds dependencies from an Android context: the shared scheduler provider and CommonServices
 * proxies for four fixed base URLs. Each provide*Services call constructs a new SingletonNetwork,
 * and with it a new Retrofit instance and OkHttp client, so a caller that wants reuse should keep
 * the returned service.
 */
package com.gardera.atp.base;

import android.content.Context;

import com.gardera.atp.common.network.CommonServices;
import com.gardera.atp.utils.schedulers.BaseSchedulerProvider;
import com.gardera.atp.utils.schedulers.SchedulerProvider;

public class InjectionImpl implements Injection {

    private Context mContext;

    public InjectionImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public BaseSchedulerProvider provideSchedulerProvider() {
        // Returns the process-wide scheduler instance, not a new one.
        return SchedulerProvider.getInstance();
    }

    @Override
    public CommonServices provideCommonServices() {
        // The base URL ends with a slash, which Retrofit requires so that relative endpoint paths
        // resolve beneath it.
        return new SingletonNetwork(mContext, "https://www.vendor.example/services/api/").getCommonService();
    }

    @Override
    public CommonServices provideSearchServices() {
        return new SingletonNetwork(mContext,
                "https://secure.client.example/portal/webservices/search/user/placeholder/").getCommonService();
    }

    @Override
    public CommonServices provideSritServices() {
        return new SingletonNetwork(mContext, "https://secure.client.example/portal/atpapi/dcr/mno/").getCommonService();
    }

    @Override
    public CommonServices provideTestServices() {
        return new SingletonNetwork(mContext, "https://203.0.113.10/atpapi/api/").getCommonService();
    }
}
