/*
 * Supplies a new OkHttpClient with default settings on every invocation.
 */
package app.network;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}
