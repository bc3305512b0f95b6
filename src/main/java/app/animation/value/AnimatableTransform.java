/*
 * Groups the animatable properties of a layer transform: anchor, position, scale, rotation,
 * opacity, skew, skew axis, and start and end opacity. Each is a final reference fixed at
 * construction. The no-argument constructor leaves every property null, so code reading them must
 * null-check each one. As a ContentModel it yields no drawable content, because toContent returns
 * null.
 */
package app.animation.value;

import android.graphics.PointF;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;


public final class AnimatableTransform implements ContentModel {

    public final AnimatablePathValue anchor;

    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue rotation;
    public final TypedKeyframeValue scale;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAxis;
    public final TypedAnimatableValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;


    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order differs from field order: scale comes third and rotation fourth, opacity
     * fifth and skew sixth, and skewAngle is stored in skewAxis.
     */
    public AnimatableTransform(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> position, TypedKeyframeValue scale, AnimatableFloatValue rotation, TypedAnimatableValue opacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity) {
        this.anchor = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAxis = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    /**
     * Produces no Content for any drawable or layer passed in, since the transform only holds
     * values.
     */
    @Override
    public final Content toContent(LottieDrawable contentContext, BaseLayer logicModel) {
        return null;
    }
}
