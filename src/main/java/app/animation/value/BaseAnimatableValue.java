/*
 * Stores a keyframe list by reference, so getKeyframes and each subclass's createAnimation see the
 * same list object. Whether the value is static and its debug string are both derived from that
 * list.
 */
package app.animation.value;

import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;


public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> list) {
        this.keyframes = list;
    }

    @Override
    public final List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public final boolean isStatic() {
        // Static when there are no keyframes or exactly one static keyframe; a list of two
        // keyframes is never static here, even if their values match.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list prints as an empty string, with no "values=" prefix.
        if (!this.keyframes.isEmpty()) {
            stringBuilder.append("values=");
            stringBuilder.append(Arrays.toString(this.keyframes.toArray()));
        }
        return stringBuilder.toString();
    }
}
