package app.animation.value;

import java.util.List;

import t1.BaseKeyframeAnimation;
import t1.k_2;
import t1.l_2;

/**
 * Keyframe value whose animation class is chosen by an integer mode rather than by its type.
 */
public final class TypedAnimatableValue extends BaseAnimatableValue {

    // Selects which keyframe animation createAnimation builds.
    public final int mode;

    public TypedAnimatableValue(int mode, List list) {
        super(list);
        this.mode = mode;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        int i = this.mode;
        List list = this.keyframes;
        // Modes 0 to 2 pick fixed classes; every other value, negative ones included, falls to
        // l_2.
        switch (i) {
            case 0 -> {
                return new t1.b_2(list);
            }
            case 1 -> {
                return new t1.f(list);
            }
            case 2 -> {
                return new k_2(list);
            }
            default -> {
                return new l_2(list);
            }
        }
    }
}
