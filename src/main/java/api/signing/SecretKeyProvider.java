/*
 * Supplies the HS256 signing key for JwtInterceptor: invoke reads the secret string from
 * ConfigurationsLibHelper and returns its UTF-8 bytes. JwtInterceptor wraps the shared INSTANCE in
 * a Kotlin lazy, so this runs on first token use and the result is then cached.
 */
package api.signing;

import com.video.downloader.snapx.data.local.ndk.ConfigurationsLibHelper;

import java.nio.charset.Charset;

import lambdas.LazyBase;

import functions.Initializer;

import kotlin.text.Charsets;

import app.signals.Checks;

public final class SecretKeyProvider extends LazyBase<byte[]> implements Initializer<byte[]> {
    public static final SecretKeyProvider INSTANCE = new SecretKeyProvider();

    public SecretKeyProvider() {
        super(0);
    }

    @Override
    public final byte[] invoke() {
        String secretKey = ConfigurationsLibHelper.INSTANCE.getSecretKey();
        Charset charset = Charsets.UTF_8;
        byte[] bytes = secretKey.getBytes(charset);
        Checks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
