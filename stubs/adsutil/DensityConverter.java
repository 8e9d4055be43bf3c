// Stand-in for an ads SDK digest helper, renamed into this package.
package adsutil;

import java.security.MessageDigest;

public final class DensityConverter {
    private DensityConverter() {
    }

    public static String digest(String text, String algorithm) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
