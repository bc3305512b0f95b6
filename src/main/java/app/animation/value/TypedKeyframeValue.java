/*
 * Keyframe value whose createAnimation picks between the e_2 and n_2 classes by an integer mode
 * fixed at construction.
 */
package app.animation.value;

import java.util.ArrayList;
import java.util.List;

import t1.e_2;
import t1.n_2;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class TypedKeyframeValue extends BaseAnimatableValue {

    // Selects which keyframe animation createAnimation builds.
    public final int mode;

    public TypedKeyframeValue(int mode, ArrayList list) {
        super(list);
        this.mode = mode;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        int i = this.mode;
        List list = this.keyframes;
        // Modes 0 and 1 both build e_2, passing the mode through as its first argument; any other
        // value, negatives included, builds n_2.
        switch (i) {
            case 0 -> {
                return new e_2(0, list);
            }
            case 1 -> {
                return new e_2(1, list);
            }
            default -> {
                return new n_2(list);
            }
        }
    }
}
