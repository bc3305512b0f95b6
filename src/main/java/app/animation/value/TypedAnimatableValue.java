/*
 * Keyframe value whose animation type is chosen at run time by an integer mode: color, integer,
 * point or scale. The keyframe list is raw, and nothing checks that its elements fit the animation
 * the mode selects.
 */
package app.animation.value;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;


public final class TypedAnimatableValue extends BaseAnimatableValue {

    // Selects which keyframe animation createAnimation builds.
    public final int mode;

    /**
     * The mode is fixed at construction, so each instance always builds the same animation class.
     */
    public TypedAnimatableValue(int mode, List list) {
        super(list);
        this.mode = mode;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        int i = this.mode;
        List list = this.keyframes;
        // Modes 0 to 2 pick fixed classes; every other value, negative ones included, falls to
        // ScaleKeyframeAnimation.
        switch (i) {
            case 0 -> {
                return new ColorKeyframeAnimation(list);
            }
            case 1 -> {
                return new IntegerKeyframeAnimation(list);
            }
            case 2 -> {
                return new PointKeyframeAnimation(list);
            }
            default -> {
                return new ScaleKeyframeAnimation(list);
            }
        }
    }
}
