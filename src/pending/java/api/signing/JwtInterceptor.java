package api.signing;

import chain.RealInterceptorChain;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.signals.Checks;

import logging.ErrorReporter;

import time.KronosClock;

import common.Lazy;

import collections.MapUtil;
import collections.Util;

import http.Headers;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import httputil.ByteUtil;

// Adds a signed token, valid for ten minutes, to every request.
public final class JwtInterceptor implements Interceptor {
    /**
     * The clock is synced on every request, so a sync failure is routine and handled below.
     */
    public final KronosClock kronosClock;
    /**
     * Key bytes are fetched once through SecretKeyProvider and reused for every token.
     */
    public final Lazy tokenKey;
    public JwtInterceptor(KronosClock kronosClock) {
        Checks.checkParameterNotNull(kronosClock, "kronosClock");
        this.kronosClock = kronosClock;
        this.tokenKey = new Lazy(SecretKeyProvider.INSTANCE);
    }
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        long currentTimeMillis;
        long expiration;
        long baseTime;
        try {
            // Any failure in sync or reading NTP time is reported to every handler, and the device
            // clock is used instead.
            this.kronosClock.sync();
            currentTimeMillis = System.currentTimeMillis();
            Long ntpTime = this.kronosClock.getCurrentNtpTimeMs();
            // The NTP time is only used when it is not behind the device clock
            if (ntpTime != null && (ntpTime.longValue() < currentTimeMillis)) {
                ntpTime = null;
            }
            baseTime = ntpTime != null ? ntpTime.longValue() : currentTimeMillis;
        } catch (Exception e) {
            Objects.requireNonNull(ErrorReporter.INSTANCE);
            for (ErrorReporter.ErrorReportHandler errorReportHandler : ErrorReporter.handlers) {
                errorReportHandler.error(e);
            }
            baseTime = System.currentTimeMillis();
        }
        // Tokens expire 600000 ms, ten minutes, after the base time; for example, a base of
        // 1000000 gives an expiry of 1600000.
        expiration = baseTime + 600000;
        // HS256 signs with the raw key bytes, so every token shares one key.
        String token = Jwts.builder().setExpiration(new Date(expiration)).signWith(SignatureAlgorithm.HS256, (byte[]) this.tokenKey.getValue()).compact();
        // The cast assumes this interceptor always runs in a RealInterceptorChain; any other Chain
        // throws ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Checks.checkParameterNotNull(request, "request");
        new LinkedHashMap();
        HttpUrl url = request.url;
        String method = request.method;
        RequestBody body = request.body;
        // Tags are copied before the request is rebuilt, so the original request's map is never
        // changed.
        Map tags = (LinkedHashMap) (request.tags.isEmpty() ? new LinkedHashMap() : MapUtil.toMutableMap(request.tags));
        Headers.Builder headersBuilder = request.headers.newBuilder();
        Checks.checkExpressionNotNull(token, "token");
        // add() appends, so a request that already has this header ends up with two values.
        headersBuilder.add("X-App-Token", token);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = ByteUtil.EMPTY_BYTES;
        Map unmodifiableTags;
        // Empty tags share one empty map; otherwise an unmodifiable copy keeps the new request's
        // tags separate from this mutable map.
        if (tags.isEmpty()) {
            unmodifiableTags = Util.EMPTY_MAP;
        } else {
            unmodifiableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            Checks.checkExpressionNotNull(unmodifiableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // The request is rebuilt from url, method, headers, body and tags only; nothing else on it
        // is carried over.
        return realChain.proceed(new Request(url, method, headers, body, unmodifiableTags));
    }
}
