/*
 * Holds the animatable parts of a transform (anchor point, contents, position, scale, rotation,
 * skew and three opacities) as final fields set once through the constructor. It is a ContentModel
 * but produces no content of its own.
 */
package animation.value;

import content.Content;

import drawable.AnimationDrawable;
import drawable.Composition;

import layer.BaseLayer;

import model.ContentModel;

import point.PointValue;

public final class AnimatableTransform implements ContentModel {
    public final PointValue anchorPoint;
    public final AnimatableValue contents;
    /**
     * This is the only mutable field; nothing in this class reads or writes it after
     * initialization.
     */
    public boolean hasChanged = false;
    public final FloatAnimatable opacity;
    public final AnimatableFactory position;
    public final FloatAnimatable rotation;
    public final AnimatableFactory scale;
    public final FloatAnimatable skew;
    public final FloatAnimatable startOpacity;
    public final FloatAnimatable endOpacity;

    /**
     * Builds a transform with every part null, so code reading these fields has to handle null.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(PointValue anchorPoint, AnimatableValue path, AnimatableFactory position, FloatAnimatable rotation, AnimatableFactory scale, FloatAnimatable opacity, FloatAnimatable skew, FloatAnimatable startOpacity, FloatAnimatable endOpacity) {
        this.anchorPoint = anchorPoint;
        this.contents = path;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.opacity = opacity;
        this.skew = skew;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    /**
     * Always returns null rather than a Content, so callers get nothing drawable from a transform.
     */
    @Override // model.ContentModel
    public final Content createAnimation(AnimationDrawable drawable, Composition composition, BaseLayer baseLayer) {
        return null;
    }
}
