// Stand-in for Glide's DataFetcher under an obfuscated name: e() = getDataSource().
package com.bumptech.glide.load.data;

import u3.a_2;

public interface e_2 {
    a_2 e();
}
