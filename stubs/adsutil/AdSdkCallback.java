// Stand-in for an ads SDK JSON-writer callback interface, renamed into this package.
package adsutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface AdSdkCallback {
    void writeUri(JsonWriter jsonWriter) throws IOException;
}
