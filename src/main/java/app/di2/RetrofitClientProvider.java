/*
 * Builds a new WeldalioApi on each get. It first sets up an OkHttp client with a logging
 * interceptor, BackendRedirect and 30-second connect and read timeouts. Retrofit then wraps that
 * client with a Gson converter and a fixed base URL, and creates the interface implementation.
 */
package app.di2;

import java.util.concurrent.TimeUnit;

import app.remote.api.WeldalioApi;
import backend.BackendRedirect;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitClientProvider implements dagger.internal.Factory<WeldalioApi> {

    public static final class Holder {
        public static final RetrofitClientProvider INSTANCE = new RetrofitClientProvider();
    }

    @Override
    public final WeldalioApi get() {
        WeldalioApi backendApi;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing; a higher level would write request and
        // response details.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        // Application interceptors run in the order added, so each request passes the logging
        // interceptor before BackendRedirect.
        builder.addInterceptor(new BackendRedirect());
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, and relative endpoint
        // paths resolve under this one.
        retrofitBuilder.baseUrl("https://api.petservice.example/android/");
        retrofitBuilder.client(builder.build());
        // JSON converter for request and response bodies
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new com.google.gson.GsonBuilder().create()));
        backendApi = retrofitBuilder.build().create(WeldalioApi.class);
        dagger.internal.InstanceFactory.create(backendApi);
        return backendApi;
    }
}
