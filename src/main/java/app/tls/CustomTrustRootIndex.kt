/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by reflectively calling a supplied method
 * that maps a certificate to its TrustAnchor, then returning that anchor's trusted certificate.
 * Equality and hashing cover both the trust manager and the method, so two indexes built from the
 * same pair compare equal.
 */
package app.tls

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(val trustManager: X509TrustManager, val findByIssuerAndSignatureMethod: Method) : TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            // An exception thrown inside the invoked method means no trusted issuer was found and
            // yields null, while an access failure is treated as impossible and raised as an
            // AssertionError.
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert)
            return (trustAnchor as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            return null
        }
    }

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is CustomTrustRootIndex) return false
        return if (trustManager != any.trustManager || findByIssuerAndSignatureMethod != any.findByIssuerAndSignatureMethod) false else true
    }

    override fun hashCode(): Int {
        return trustManager.hashCode() * 31 + findByIssuerAndSignatureMethod.hashCode()
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
