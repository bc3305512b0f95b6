/*
 * Removes a ResizableStickerViewNew from its parent when its remove control is clicked, by running
 * the sticker's shared fade animation and dropping the view when the animation ends.
 */
package app.editor.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class RemoveShapeClickListener implements View.OnClickListener {
    public final ResizableStickerViewNew owner;

    public RemoveShapeClickListener(ResizableStickerViewNew resizableStickerViewNew) {
        this.owner = resizableStickerViewNew;
    }

    @Override
    public void onClick(View view) {
        // The parent is read at click time and captured, because the view is removed from that
        // parent only after the animation finishes.
        ViewGroup viewGroup = (ViewGroup) owner.getParent();
        // Setting this listener replaces any earlier listener on the shared animation.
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
        // Hides the border immediately, then starts removeAnimation; the view is removed when it
        // ends.
        owner.setBorderVisibility(false);
        owner.startAnimation(owner.removeAnimation);
    }
}
