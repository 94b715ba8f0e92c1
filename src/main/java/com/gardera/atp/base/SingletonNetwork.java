/*
 * Creates one Retrofit instance for a given base URL and hands out CommonServices proxies from it.
 * Its OkHttp client, built here, has 120-second timeouts, a logging interceptor, an optional host
 * override and header interceptors that attach a token from PreferenceUtil. The client also uses a
 * 10 MiB disk cache under the app cache directory. Responses are adapted to RxJava 2 types and
 * parsed with Gson.
 */
package com.gardera.atp.base;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.gardera.atp.common.network.CommonServices;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SingletonNetwork implements WebServices{

    private static final String TAG ="SingletonNetwork";

    private Retrofit mRetrofit;
    private Context context;

    /**
     * Package-private, so instances come only from classes in this package such as InjectionImpl.
     */
    SingletonNetwork(Context mContext, String baseUrl) {
        this.context = mContext;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkHttp3Client())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

    }

    private OkHttpClient buildOkHttp3Client() {

        // Application interceptors run in the order added: logging first, then the optional host
        // override, then the token header and finally the offline cache rule.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        Log.d(TAG, "D/OkHttp: RELEASE MODE ON");

        builder.addInterceptor(httpLoggingInterceptor);

        // When the JVM system property atp.server holds a URL, every request keeps its path and
        // query but goes to that URL's scheme, host and port. HttpUrl.get throws if the value is
        // not a valid http or https URL.
        String server = System.getProperty("atp.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }

        // Reads the token from preferences each time a request is sent, so a token saved after
        // this client was built is still used. The request's max-age=60 lets the cache answer with
        // a stored response up to 60 seconds old.
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .header("Cache-Control", "public, max-age=60")
                    .header("token", PreferenceUtil.getInstance(context).getToken())
                    .build();
            return chain.proceed(request);
        });

        // When offline, serve from the cache for up to 30 minutes. An application interceptor, so
        // the cache sees only-if-cached.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            // The request is rewritten only when the device is offline. A max-stale of 60 * 30 =
            // 1800 seconds accepts cached responses up to 30 minutes past expiry. only-if-cached
            // makes OkHttp return a 504 response instead of using the network when nothing usable
            // is stored.
            if (!Util.isNetworkAvailable()) {
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 30)
                        .header("token", PreferenceUtil.getInstance(context).getToken())
                        .build();
            }
            return chain.proceed(request);
        }).cache(createOkHttpCache());
        return builder.build();
    }

    private Cache createOkHttpCache() {
        // 10 MiB
        int cacheSize = 10 * 1024 * 1024;

        // Every instance uses the same http folder in the app cache directory, whatever its base
        // URL.
        File cacheDirectory = new File(context.getCacheDir(), "http") ;

        return new Cache(cacheDirectory, cacheSize);
    }

    @Override
    public CommonServices getCommonService() {
        // Each call creates a new service proxy from the one Retrofit instance, so all proxies
        // share its client and cache.
        Log.i(TAG, "getCommonService: " + mRetrofit.baseUrl());

        return mRetrofit.create(CommonServices.class);
    }
}
