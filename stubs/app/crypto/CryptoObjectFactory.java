// Stands in for AndroidX biometric's CryptoObjectUtils.createFakeCryptoObject (renamed): with no
// biometric hardware no key is made, and there is no crypto object.
package app.crypto;

public final class CryptoObjectFactory {
    private CryptoObjectFactory() {
    }

    public static Object createCryptoObject() {
        return null;
    }
}
