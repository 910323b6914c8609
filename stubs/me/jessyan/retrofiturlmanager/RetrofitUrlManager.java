// Stand-in for RetrofitUrlManager: sends each request whose "Domain-Name" header names a known
// domain to that domain's base URL (scheme, host, port, and the base path put before the
// request's path), dropping the header. putDomain names a domain; with(builder) adds the rewriting
// interceptor to an OkHttp client builder.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static final RetrofitUrlManager instance = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = this::intercept;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return instance;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    private Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (domainName == null) {
            // Requests without the header go out unchanged; the library can also send them to a
            // global domain set with setGlobalDomain, which this stub lacks.
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
        HttpUrl base = domains.get(domainName);
        if (base != null) {
            String basePath = base.encodedPath();
            if (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }
            builder.url(request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .encodedPath(basePath + request.url().encodedPath())
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
