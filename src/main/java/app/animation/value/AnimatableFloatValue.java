/*
 * Wraps a list of float keyframes and builds a FloatKeyframeAnimation over that same list on
 * request. Keyframe storage, getKeyframes and isStatic come from BaseAnimatableValue.
 */
package app.animation.value;

import java.util.ArrayList;
import java.util.Collections;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;


public final class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {

    public AnimatableFloatValue(ArrayList list) {
        super(list);
    }

    public AnimatableFloatValue() {
        // Default value: a one-item immutable list whose single keyframe holds 0.0, so the list is
        // never empty or null.
        super(Collections.singletonList(new Keyframe<>(Float.valueOf(0.0f))));
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
