package api.signing;


import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.util.Date;

import app.signals.Checks;

import timber.log.Timber;

import com.lyft.kronos.KronosClock;

import kotlin.Lazy;
import kotlin.LazyKt;


import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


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
        this.tokenKey = LazyKt.lazy(SecretKeyProvider.INSTANCE);
    }
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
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
            Timber.e(e);
            baseTime = System.currentTimeMillis();
        }
        // Tokens expire 600000 ms, ten minutes, after the base time; for example, a base of
        // 1000000 gives an expiry of 1600000.
        expiration = baseTime + 600000;
        // HS256 signs with the raw key bytes, so every token shares one key.
        String token = Jwts.builder().setExpiration(new Date(expiration)).signWith(SignatureAlgorithm.HS256, (byte[]) this.tokenKey.getValue()).compact();
        Request request = chain.request();
        Checks.checkParameterNotNull(request, "request");
        Checks.checkNotNullExpressionValue(token, "token");
        // addHeader() appends, so a request that already has this header ends up with two values.
        return chain.proceed(request.newBuilder().addHeader("X-App-Token", token).build());
    }
}
