/*
 * Adds a JSON Content-Type header and a fixed X-App-Id header to each outgoing request, then
 * passes the rebuilt request down the OkHttp chain and returns its response.
 */
package api.signing;



import app.signals.Checks;

import java.io.IOException;


import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Checks.checkParameterNotNull(request, "request");
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        builder.addHeader("X-App-Id", "YOUR_APP_ID");
        return chain.proceed(builder.build());
    }
}
