package app.editor.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class RemoveSlotClickListener implements View.OnClickListener {
    public final FontLoadTask owner;

    @Override
    public void onClick(View view) {
        // The parent is captured before the animation starts so the end callback can still detach
        // this view.
        ViewGroup viewGroup = (ViewGroup) owner.getParent();
        owner.removeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                viewGroup.removeView(owner);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        // The view stays in its parent until the animation ends. It is not removed here.
        owner.contentView.startAnimation(owner.removeAnimation);
        owner.setBorderVisibility(false);
        FontLoadTask.ComponentViewListener componentViewListener = owner.listener;
        if (componentViewListener != null) {
            // The listener is notified at once with the component's order, before the remove
            // animation has finished.
            componentViewListener.onRemoved(owner.getComponentInfo1().getOrder());
        }
    }

    public RemoveSlotClickListener(FontLoadTask fontLoadTask) {
        this.owner = fontLoadTask;
    }
}
