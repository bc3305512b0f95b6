package app.animation.value;

import android.graphics.PointF;

import q1.n_2;

public final class AnimatableTransform implements x1.b_2 {

    public final s1.b_2 anchor;

    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue rotation;
    public final TypedKeyframeValue scale;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAxis;
    public final TypedAnimatableValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;


    public AnimatableTransform() {
        // All nine parts are null here, so readers of any field must allow null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order differs from field order: scale comes before rotation, and skewAngle fills
     * skewAxis.
     */
    public AnimatableTransform(s1.b_2 anchorPoint, AnimatableValue<PointF, PointF> position, TypedKeyframeValue scale, AnimatableFloatValue rotation, TypedAnimatableValue opacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity) {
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

    @Override
    public final s1.c_2 a(n_2 contentContext, y1.b_2 logicModel) {
        return null;
    }
}
