package app.listeners;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Change listener for the layout RadioGroup. It keeps the four layout buttons, the options panel
 * and the iconWithName box so that a checked change can rearrange the activity's icon, name and
 * scaleView views.
 */
public final class TestCategoryItem implements RadioGroup.OnCheckedChangeListener {

    /**
     * Must be a CustomChooseFramePhotoActivity at runtime, since updateFrame casts it before
     * reading any flag.
     */
    public final BaseActivity activity;

    /**
     * Shown for horizontal picks and hidden for vertical ones. The else branches leave it as it
     * is.
     */
    public final RadioGroup optionsPanel;

    /**
     * Matched against the checked view by identity. A checked view that is none of these four
     * falls through to the else branch of every group.
     */
    public final RadioButton verticalStartButton;
    public final RadioButton verticalEndButton;
    public final RadioButton horizontalStartButton;
    public final RadioButton horizontalEndButton;
    /**
     * Shared mutable box read on every call, so changing element after construction affects the
     * next horizontal pick.
     */
    public final Ref.BooleanRef iconWithName;

    /**
     * Applies the checked layout button to every panel group whose change flag is set on the
     * activity. Five groups run in a fixed order: frameChanged, textChanged, shadowChanged,
     * backgroundChanged, colorChanged. Each group shows or hides only its own icon view and name
     * view. All groups write to the same scaleView and optionsPanel, so a later matching group
     * writes over an earlier one. The gravity and orientation given to scaleView depend only on
     * the button, so matching groups agree on them. With no flag set, every icon and name is
     * hidden and scaleView keeps its layout.
     */
    private final void updateFrame(final RadioGroup group, int checkedId) {
        // The cast throws ClassCastException unless the stored BaseActivity is a
        // CustomChooseFramePhotoActivity. Every flag and view below is read from it.
        CustomChooseFramePhotoActivity activity = (CustomChooseFramePhotoActivity)this.activity;
        RadioButton verticalStartButton = this.verticalStartButton;
        View optionsPanel = this.optionsPanel;
        RadioButton verticalEndButton = this.verticalEndButton;
        RadioButton horizontalStartButton = this.horizontalStartButton;
        Ref.BooleanRef iconWithName = this.iconWithName;
        RadioButton horizontalEndButton = this.horizontalEndButton;
        Bitmap bitmap = CustomChooseFramePhotoActivity.bitmap;

        // Throws before any view is touched if activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Throws before any view is touched if iconWithName is null.
        Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
        // checkedId is whatever the RadioGroup reports. When the group's selection is cleared it
        // reports -1, findViewById finds nothing and the next check throws, so this method expects
        // a button to be checked whenever it runs.
        View view = group.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        // The cast throws ClassCastException if checkedId belongs to a view in the group that is
        // not a RadioButton.
        RadioButton lrbtn = (RadioButton) view;

        // Buttons are matched with equals on the view objects, which for views is identity, so the
        // four button fields must be the same instances that sit in the group. Vertical picks hide
        // the name view and the options panel, while horizontal picks show the panel.
        if (activity.frameChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.facebookIcon;
            // Each view taken from the activity may be null. Each write is skipped on its own, so
            // a missing view does not stop the others from updating.
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            // A fresh LayoutParams replaces scaleView's current one on every pick. Any margins or
            // fixed size set on it earlier are dropped, and it becomes wrap_content in both
            // directions. The gravity set next only positions it when its parent is a FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // START and END rather than LEFT and RIGHT, so the position mirrors in right-to-left
            // layouts.
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            // Vertical lays scaleView's children out in a column and horizontal lays them out in a
            // row. Picks ending in Start and End differ only in gravity.
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.frameChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.frameChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // The name view is only ever made visible here, never hidden. With iconWithName false
            // it keeps the visibility it already had, for example VISIBLE left over from an
            // earlier horizontal pick made while the flag was true.
            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            // Horizontal picks use a row, so the name view, when shown, sits beside the icon.
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.frameChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Same conditions as the chain above with the operands swapped. Nothing read here changes
        // in between, so this chain takes the same branch and writes the same values again.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.frameChanged){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.frameChanged){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.frameChanged){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.frameChanged){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Text group: backgroundImageView with instagramName, keyed on textChanged and following
        // the same rules as the frame group.
        if (activity.textChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.textChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.textChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.textChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null) t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null) optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Repeats the textChanged decision with swapped operands and lands in the same branch as
        // the chain above.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.textChanged){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView; //vertical
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.textChanged){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.textChanged){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.textChanged){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null) t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null) optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Shadow group: twitterIcon with bodyView, keyed on shadowChanged.
        if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Repeats the shadowChanged decision with swapped operands and lands in the same branch as
        // the chain above.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.shadowChanged) {
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.shadowChanged){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.shadowChanged){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.shadowChanged){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Background group: previewImage with titleText2, keyed on backgroundChanged.
        if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Repeats the backgroundChanged decision with swapped operands and lands in the same
        // branch as the chain above.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.backgroundChanged){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.backgroundChanged){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.backgroundChanged){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.backgroundChanged){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
        }

        // colorChanged group: linkedinIcon with hintView. It runs last, so when colorChanged is
        // set and one of the four buttons is checked, its writes to scaleView and the options
        // panel are the final ones.
        if (activity.colorChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.colorChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.colorChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.colorChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Repeats the colorChanged decision with swapped operands and lands in the same branch as
        // the chain above.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.colorChanged){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            // This is the last statement of the method, so returning on a null scaleView ends the
            // call exactly as skipping the write would.
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.colorChanged){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.colorChanged){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.colorChanged){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
    }
}
