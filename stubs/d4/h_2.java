// Stand-in for Glide's CenterCrop transformation under its obfuscated name.
package d4;

public class h_2 extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
