/*
 * The setting that points the app's backend addresses at the backend replacement (BackendServer).
 * When the system property "weldalio.backend" holds a base address (for example
 * http://127.0.0.1:8089), each request of the app's HTTP client goes to that scheme, host and port,
 * keeping its path and query. Unset, requests go to the addresses that the code names.
 */
package backend;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class BackendRedirect implements Interceptor {

    public static final String PROPERTY = "weldalio.backend";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) return chain.proceed(chain.request());
        HttpUrl target = HttpUrl.get(base);
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
