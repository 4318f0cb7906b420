/*
 * Indexes CA certificates by subject principal and finds which of them issued a given certificate.
 * The constructor groups the certificates into insertion-ordered sets keyed by subject, so an
 * equal certificate passed twice is stored once. findIssuer looks up the set for the subject's
 * issuer principal and returns the first entry whose public key verifies the subject's signature,
 * or null. Equality and hash code depend only on that map.
 */
package net.veltanix;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.signals.Checks;

public final class CertificateIssuerIndex implements IssuerFinder {
   @Override
   public final X509Certificate findIssuer(@NotNull X509Certificate subject) {
      X509Certificate issuer = null;
      X500Principal issuerPrincipal = subject.getIssuerX500Principal();
      // If no CA has a subject equal to the issuer name, the result is null and no signature check
      // runs.
      Set possibleIssuers = (Set)this.issuersByPrincipal.get(issuerPrincipal);
      if (possibleIssuers != null) {
         Iterator iterator = possibleIssuers.iterator();

         // the issuer is the first CA with that subject whose key verifies the signature
         Object result;
         while(true) {
            if (!iterator.hasNext()) {
               result = null;
               break;
            }

            Object cert = iterator.next();
            X509Certificate verifyWith = ((X509Certificate)cert);
            boolean verified = false;

            // Any exception from verify, such as a wrong key or an unsupported algorithm, counts
            // as a mismatch, and the next candidate is tried.
            try {
               subject.verify(verifyWith.getPublicKey());
               verified = true;
            } catch (Exception ignored) {
            }
            if (verified) {
               result =  cert;
               break;
            }
         }
         issuer = (X509Certificate)result;
      }
      return issuer;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      // Map and set equality ignore order, so two indexes built from the same certificates in
      // different orders are equal.
      return other == this || other instanceof CertificateIssuerIndex
              && Checks.valuesEqual(((CertificateIssuerIndex)other).issuersByPrincipal, this.issuersByPrincipal);
   }

   @Override
   public final int hashCode() {
      return this.issuersByPrincipal.hashCode();
   }

   public CertificateIssuerIndex(@NotNull X509Certificate... caCerts) {
      Checks.checkParam(caCerts, "caCerts");
      // Linked collections keep input order, so of two CAs that share a subject, the one passed
      // first is tried first by findIssuer.
      LinkedHashMap bySubject = new LinkedHashMap();
      X509Certificate[] certificates = caCerts;
      int index = 0;

      for(int count = certificates.length; index < count; ++index) {
         X509Certificate caCert = certificates[index];
         X500Principal subjectPrincipal = caCert.getSubjectX500Principal();
         Checks.checkValue(subjectPrincipal, "caCert.subjectX500Principal");
         // Get-or-create: the first certificate for a subject creates its set, and later ones join
         // it.
         Set existing = (Set)bySubject.get(subjectPrincipal);
         Set subjectCerts = existing;
         if (existing == null) {
            subjectCerts = new LinkedHashSet();
            bySubject.put(subjectPrincipal, subjectCerts);
         }

         subjectCerts.add(caCert);
      }

      this.issuersByPrincipal = bySubject;
   }

   public final LinkedHashMap issuersByPrincipal;
}
