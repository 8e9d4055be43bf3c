// Stand-in for Glide's CenterCrop transformation: the image view is set to crop its centre.
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop {
}
