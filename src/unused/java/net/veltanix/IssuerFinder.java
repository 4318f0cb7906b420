/*
 * Contract for finding the certificate that issued a given certificate; the result may be null.
 */
package net.veltanix;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IssuerFinder {
    @Nullable
    X509Certificate findIssuer(@NotNull X509Certificate cert);
}
