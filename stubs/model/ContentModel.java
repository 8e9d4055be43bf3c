// Stand-in for Lottie's ContentModel interface, renamed into this package.
package model;

import content.Content;
import drawable.AnimationDrawable;
import drawable.Composition;
import layer.BaseLayer;

public interface ContentModel {
    Content createAnimation(AnimationDrawable drawable, Composition composition, BaseLayer layer);
}
