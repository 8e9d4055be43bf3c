// Stand-in for Glide's DataFetcher.DataCallback under an obfuscated name.
package com.bumptech.glide.load.data;

public interface d_2 {
    void d(Object data);

    void b(Exception e);
}
