package prefs;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's named preference files. Int and long take the value first, boolean
 * and string take it last, as every caller writes them.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences prefs(String file) {
        Context context = ActivityThread.currentApplication();
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return prefs(file).getBoolean(key, defValue);
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(int defValue, String file, String key) {
        return prefs(file).getInt(key, defValue);
    }

    public static void putInt(int value, String file, String key) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static long getLong(long defValue, String file, String key) {
        return prefs(file).getLong(key, defValue);
    }

    public static void putLong(long value, String file, String key) {
        prefs(file).edit().putLong(key, value).apply();
    }

    /** A drawable of the app (ContextCompat.getDrawable). */
    public static android.graphics.drawable.Drawable loadDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static String getString(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    /**
     * Stored form of a security-question text: Base64 of its UTF-8 bytes, so the preference file
     * does not hold it as plain text. decode and restoreText give it back.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** Reverses encode; an empty or unreadable value gives "". */
    public static String decode(String stored) {
        if (stored == null || stored.isEmpty()) {
            return "";
        }
        try {
            return new String(android.util.Base64.decode(stored, android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** The text of a stored value, for showing it in a field. */
    public static CharSequence restoreText(String stored) {
        return decode(stored);
    }

    /**
     * One-way stored form of the lock PIN or pattern: the SHA-256 digest of the entry, in hex. An
     * entry is checked by encoding it again and comparing.
     */
    public static String encodePassword(String password) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the biometric prompt accepts this authenticator combination on this device's API
     * level (BIOMETRIC_STRONG 15, BIOMETRIC_WEAK 255, DEVICE_CREDENTIAL 32768 and their unions).
     */
    public static boolean isSupportedAuthenticators(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;
            case 32783:
                return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P || android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q;
            default:
                return authenticators == 0;
        }
    }

    /** Whether the combination includes DEVICE_CREDENTIAL (32768). */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    /** The key the AI chat sends to the model service; empty until one is stored. */
    public static String getApiKey() {
        return getString("ai_chat", "api_key", "");
    }

    /** Stores a value for one note in the given file, keyed by the note's id. */
    public static void putNoteAttribute(Long noteId, String file, String value) {
        prefs(file).edit().putString(String.valueOf(noteId), value).apply();
    }

    /**
     * Whether the uri is a MediaStore one: a content uri of the "media" authority.
     */
    public static boolean isSupportedUri(android.net.Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
