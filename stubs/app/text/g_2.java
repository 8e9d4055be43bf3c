// Stand-in for Glide's DataFetcherGenerator.FetcherReadyCallback under an obfuscated name.
package app.text;

import com.bumptech.glide.load.data.e_2;

import u3.a_2;

public interface g_2 {
    void a();

    void d(f_2 sourceKey, Object data, e_2 fetcher, a_2 dataSource, f_2 attemptedKey);

    void e(f_2 attemptedKey, Exception e, e_2 fetcher, a_2 dataSource);
}
