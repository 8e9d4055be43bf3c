/*
 * encodeName and decodeName are inverses: UTF-8 bytes to unpadded URL-safe Base64 and back.
 * encryptFile and decryptFile share one fixed key from key() and the IV-then-ciphertext layout, so
 * decryptFile expects files that encryptFile wrote.
 */
package crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Name encoding and file encryption of the local backup zip. A name is stored as URL-safe Base64
 * of its UTF-8 bytes, so it stays a valid file name. A file is stored as a random 16-byte IV
 * followed by its AES/CBC/PKCS5 ciphertext.
 */
public final class EncodingHelper {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private EncodingHelper() {
    }

    public static String encodeName(String name) {
        // Example: "a" is the byte 0x61, which encodes to "YQ" once the "==" padding is dropped.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(name.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Throws IllegalArgumentException when the name is not one encodeName made.
     */
    public static String decodeName(String encoded) {
        // The URL decoder also accepts the unpadded form that encodeName produces.
        return new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    public static void encryptFile(File src, File dst) throws Exception {
        byte[] iv = new byte[16];
        // A fresh random IV per file makes the same content encrypt to different bytes each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            // The IV is written in clear ahead of the ciphertext; decryptFile reads these 16 bytes
            // back first.
            out.write(iv);
            // Closing cipherOut writes the final padded block and also closes out.
            try (OutputStream cipherOut = new CipherOutputStream(out, cipher)) {
                copy(in, cipherOut);
            }
        }
    }

    public static void decryptFile(File src, File dst) throws Exception {
        try (InputStream in = new FileInputStream(src)) {
            byte[] iv = new byte[16];
            int read = 0;
            // read may return fewer bytes than asked for, so it loops until all 16 IV bytes are
            // in.
            while (read < iv.length) {
                int n = in.read(iv, read, iv.length - read);
                if (n < 0) {
                    throw new IOException("Truncated backup file: " + src.getName());
                }
                read += n;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(iv));
            try (InputStream cipherIn = new CipherInputStream(in, cipher);
                 OutputStream out = new FileOutputStream(dst)) {
                copy(cipherIn, out);
            }
        }
    }

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest("com.dalmelin.notepad.backup".getBytes(StandardCharsets.UTF_8));
        // Only the first 16 of the 32 digest bytes are used, giving an AES-128 key that is the
        // same on every call.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Stops at end of stream, when read returns -1.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
