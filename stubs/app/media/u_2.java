// Stand-in for Glide's ModelLoader.LoadData under an obfuscated name: a = source key, c = fetcher.
package app.media;

import app.text.f_2;

import com.bumptech.glide.load.data.e_2;

public class u_2 {
    public f_2 a;
    public e_2 c;
}
