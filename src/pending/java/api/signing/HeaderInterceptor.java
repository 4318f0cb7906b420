package api.signing;

import chain.RealInterceptorChain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.signals.Checks;

import collections.MapUtil;
import collections.Util;

import http.Headers;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import httputil.ByteUtil;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // Rebuilds the request with fixed JSON and app-id headers appended to the existing ones.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Checks.checkParameterNotNull(request, "request");
        new LinkedHashMap();
        HttpUrl url = request.url;
        String method = request.method;
        RequestBody body = request.body;
        Map tags = (LinkedHashMap) (request.tags.isEmpty() ? new LinkedHashMap() : MapUtil.toMutableMap(request.tags));
        Headers.Builder headersBuilder = request.headers.newBuilder();
        // add() appends rather than replaces, so an existing Content-Type or X-App-Id yields
        // duplicate headers.
        headersBuilder.add("Content-Type", "application/json; charset=utf-8");
        headersBuilder.add("X-App-Id", "YOUR_APP_ID");
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = ByteUtil.EMPTY_BYTES;
        Map unmodifiableTags;
        // Empty tags share one empty map; otherwise an unmodifiable copy isolates the new request
        // from this mutable map.
        if (tags.isEmpty()) {
            unmodifiableTags = Util.EMPTY_MAP;
        } else {
            unmodifiableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            Checks.checkExpressionNotNull(unmodifiableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // The rebuilt request keeps url, method, body and tags; only the headers differ.
        return realChain.proceed(new Request(url, method, headers, body, unmodifiableTags));
    }
}
