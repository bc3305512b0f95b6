/*
 * Animates a 2D point whose x and y come from two separate float values. createAnimation builds
 * each axis's float animation and joins them in one SplitDimensionPathKeyframeAnimation. The point
 * has no keyframe list of its own, so getKeyframes throws UnsupportedOperationException instead of
 * returning one.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;


public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

    public final AnimatableFloatValue xAnimatable;
    public final AnimatableFloatValue yAnimatable;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xAnimatable, AnimatableFloatValue yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // The casts hold because AnimatableFloatValue.createAnimation always returns a
        // FloatKeyframeAnimation.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.xAnimatable.createAnimation(), (FloatKeyframeAnimation) this.yAnimatable.createAnimation());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static; one moving axis makes the whole point animate.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}
