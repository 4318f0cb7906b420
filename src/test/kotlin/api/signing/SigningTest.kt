/*
 * Checks that the update endpoint of the server TestApi starts answers 200 only to a request with
 * a valid X-App-Token. A valid token is a JWT signed with the key from ConfigurationsLibHelper
 * that has not expired.
 */
package api.signing

import com.video.downloader.snapx.data.local.ndk.ConfigurationsLibHelper
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApi
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SigningTest {
    /**
     * Starts TestApi's server, builds a GET to its update path that carries the token header only
     * when a token is given, and returns the HTTP status. The use block closes the response.
     */
    private fun status(client: OkHttpClient, token: String? = null): Int {
        TestApi.startServer()
        val request = Request.Builder().url(TestApi.baseUrl + "update").apply { token?.let { header("X-App-Token", it) } }.build()
        return client.newCall(request).execute().use { it.code }
    }

    /**
     * Builds a JWT that expires expiresIn milliseconds from now, so a negative value gives a token
     * that has already expired. hmacShaKeyFor rejects keys shorter than 32 bytes.
     */
    private fun token(key: String, expiresIn: Long) = Jwts.builder().expiration(Date(System.currentTimeMillis() + expiresIn))
        .signWith(Keys.hmacShaKeyFor(key.toByteArray())).compact()

    @Test
    fun serverAcceptsOnlyTheAppsSignedTokens() {
        // No token is passed here, yet the call gets 200, so TestApi.client() attaches the app's
        // own token.
        assertEquals(200, status(TestApi.client()))
        // The app's call with its token swapped on the way out for one signed with another key.
        val wrong = token("another key that is long enough for HS256", 60_000)
        // OkHttp runs network interceptors after the client's own interceptors, so this header
        // overwrites the token they set.
        val swapped = TestApi.client().newBuilder()
            .addNetworkInterceptor { it.proceed(it.request().newBuilder().header("X-App-Token", wrong).build()) }.build()
        assertEquals(401, status(swapped))
        // A bare OkHttpClient sends no token at all.
        val plain = OkHttpClient()
        assertEquals(401, status(plain))
        // The right key but an expiry a minute ago is rejected, while the same key with a future
        // expiry passes.
        assertEquals(401, status(plain, token(ConfigurationsLibHelper.INSTANCE.secretKey, -60_000)))
        assertEquals(200, status(plain, token(ConfigurationsLibHelper.INSTANCE.secretKey, 60_000)))
    }
}
