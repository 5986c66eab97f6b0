package app.di2;

import java.util.concurrent.TimeUnit;

import api.BackendApi;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitClientProvider implements dagger.internal.Factory {

    public static final class Holder {
        public static final RetrofitClientProvider INSTANCE = new RetrofitClientProvider();
    }

    @Override
    public final Object get() {
        // Builds a new HTTP client and API on every call; nothing is cached.
        BackendApi backendApi;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
        // Level NONE keeps bodies and headers out of logs while the interceptor stays in place.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        // Both timeouts are 30 seconds; a stalled connect or read fails after that.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        sq.k0_2.b_2 retrofitBuilder = new sq.k0_2.b_2();
        retrofitBuilder.a("https://api.petservice.example/android/");
        retrofitBuilder.c(builder.build());
        // JSON converter for request and response bodies
        retrofitBuilder.c.add(tq.a_2.c(new com.google.gson.e_2().a()));
        backendApi = retrofitBuilder.b().b(BackendApi.class);
        dagger.internal.InstanceFactory.create(backendApi);
        return backendApi;
    }
}
