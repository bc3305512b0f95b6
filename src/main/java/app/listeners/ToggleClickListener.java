/*
 * Switches one platform badge on the video frame editor on or off each time its button is clicked.
 * platform selects the activity views: 0 uses twitterIcon and footerText, 1 uses instagramIcon and
 * instagramName, and any other value uses youtubeIcon and youtubeName. The on/off state lives in
 * the shared BooleanRef platformFlag and is flipped in place. The clicked button is tinted
 * colorwhite when off and selection_border when on. iconWithName is only read; it decides whether
 * switching on also shows the name view.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Selects the view set. Only 0 and 1 have their own branches, and every other value uses the
     * youtubeIcon branch.
     */
    public final int platform;
    /**
     * Shared mutable state. element is flipped in place, so every holder of this BooleanRef,
     * including other listeners built on it, sees the new value.
     */
    public final Ref.BooleanRef platformFlag;
    /**
     * The clicked button that shows the state through its tint. It is separate from the frame icon
     * on the activity that gets shown or hidden.
     */
    public final ImageView icon;
    public final CustomChooseVideoFrameActivity activity;
    /**
     * Never written here. When false, switching on shows the frame icon but does not change the
     * name view.
     */
    public final Ref.BooleanRef iconWithName;

    @Override
    public final void onClick(View view) {
        // All three cases follow the same steps (null checks, flip, tint, visibility) and differ
        // only in which activity views they touch.
        switch (this.platform) {
            case 0:
                {
                    Ref.BooleanRef isTwitter = this.platformFlag;
                    ImageView twitterIcon = this.icon;
                    CustomChooseVideoFrameActivity customchoosevideoframeactivity = this.activity;
                    Ref.BooleanRef withName = this.iconWithName;
                    Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                    // The parameter checks run before anything changes, so a null flag, activity
                    // or iconWithName throws with the state untouched.
                    Intrinsics.checkNotNullParameter(isTwitter, "$isTwitter");
                    Intrinsics.checkNotNullParameter(customchoosevideoframeactivity, "this$0");
                    Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
                    if (isTwitter.element) {
                        isTwitter.element = false;
                        // The icon is checked only after the flag has been flipped, so a null icon
                        // throws with the state already changed and no view updated.
                        Intrinsics.checkNotNull(twitterIcon);
                        // Turning off tints the button white and hides both the frame icon and its
                        // name, whatever iconWithName holds.
                        twitterIcon.setImageTintList(ColorStateList.valueOf(customchoosevideoframeactivity.getColor(R.color.colorwhite)));
                        ImageView frameIcon = customchoosevideoframeactivity.twitterIcon;
                        // Any null view on the activity is skipped instead of throwing.
                        if (frameIcon != null) {
                            frameIcon.setVisibility(View.GONE);
                        }
                        View nameView = customchoosevideoframeactivity.footerText;
                        if (nameView != null) {
                            nameView.setVisibility(View.GONE);
                        }
                    } else {
                        // Example: with the flag false and withName true, a click sets the flag
                        // true, tints the button selection_border, and shows both the frame icon
                        // and footerText.
                        isTwitter.element = true;
                        Intrinsics.checkNotNull(twitterIcon);
                        twitterIcon.setImageTintList(ColorStateList.valueOf(customchoosevideoframeactivity.getColor(R.color.selection_border)));
                        ImageView frameIcon = customchoosevideoframeactivity.twitterIcon;
                        if (frameIcon != null) {
                            frameIcon.setVisibility(View.VISIBLE);
                        }
                        // When withName is false, the name keeps whatever visibility it had; after
                        // an earlier switch-off that is GONE.
                        if (withName.element) {
                            View nameView = customchoosevideoframeactivity.footerText;
                            if (nameView != null) {
                                nameView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Ref.BooleanRef isInstagram = this.platformFlag;
                    ImageView instagramIcon = this.icon;
                    CustomChooseVideoFrameActivity customchoosevideoframeactivity = this.activity;
                    Ref.BooleanRef withName = this.iconWithName;
                    Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                    Intrinsics.checkNotNullParameter(isInstagram, "$isInstagram");
                    Intrinsics.checkNotNullParameter(customchoosevideoframeactivity, "this$0");
                    Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
                    // Same steps as case 0, using instagramIcon and instagramName.
                    if (isInstagram.element) {
                        isInstagram.element = false;
                        Intrinsics.checkNotNull(instagramIcon);
                        instagramIcon.setImageTintList(ColorStateList.valueOf(customchoosevideoframeactivity.getColor(R.color.colorwhite)));
                        ImageView frameIcon = customchoosevideoframeactivity.instagramIcon;
                        if (frameIcon != null) {
                            frameIcon.setVisibility(View.GONE);
                        }
                        View nameView = customchoosevideoframeactivity.instagramName;
                        if (nameView != null) {
                            nameView.setVisibility(View.GONE);
                        }
                    } else {
                        isInstagram.element = true;
                        Intrinsics.checkNotNull(instagramIcon);
                        instagramIcon.setImageTintList(ColorStateList.valueOf(customchoosevideoframeactivity.getColor(R.color.selection_border)));
                        ImageView frameIcon = customchoosevideoframeactivity.instagramIcon;
                        if (frameIcon != null) {
                            frameIcon.setVisibility(View.VISIBLE);
                        }
                        if (withName.element) {
                            View nameView = customchoosevideoframeactivity.instagramName;
                            if (nameView != null) {
                                nameView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
            // Same steps as case 0, using youtubeIcon and youtubeName.
            default:
                {
                    Ref.BooleanRef isYoutube = this.platformFlag;
                    ImageView youtubeIcon = this.icon;
                    CustomChooseVideoFrameActivity customchoosevideoframeactivity = this.activity;
                    Ref.BooleanRef withName = this.iconWithName;
                    Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                    Intrinsics.checkNotNullParameter(isYoutube, "$isYoutube");
                    Intrinsics.checkNotNullParameter(customchoosevideoframeactivity, "this$0");
                    Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
                    if (isYoutube.element) {
                        isYoutube.element = false;
                        Intrinsics.checkNotNull(youtubeIcon);
                        youtubeIcon.setImageTintList(ColorStateList.valueOf(customchoosevideoframeactivity.getColor(R.color.colorwhite)));
                        ImageView frameIcon = customchoosevideoframeactivity.youtubeIcon;
                        if (frameIcon != null) {
                            frameIcon.setVisibility(View.GONE);
                        }
                        View nameView = customchoosevideoframeactivity.youtubeName;
                        if (nameView != null) {
                            nameView.setVisibility(View.GONE);
                        }
                    } else {
                        isYoutube.element = true;
                        Intrinsics.checkNotNull(youtubeIcon);
                        youtubeIcon.setImageTintList(ColorStateList.valueOf(customchoosevideoframeactivity.getColor(R.color.selection_border)));
                        ImageView frameIcon = customchoosevideoframeactivity.youtubeIcon;
                        if (frameIcon != null) {
                            frameIcon.setVisibility(View.VISIBLE);
                        }
                        if (withName.element) {
                            View nameView = customchoosevideoframeactivity.youtubeName;
                            if (nameView != null) {
                                nameView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * platform comes last in the argument list. The BooleanRefs are stored as references, so their
     * state stays shared with the caller.
     */
    public ToggleClickListener(Ref.BooleanRef platformFlag, ImageView icon, CustomChooseVideoFrameActivity customchoosevideoframeactivity, Ref.BooleanRef iconWithName, int platform) {
        this.platform = platform;
        this.platformFlag = platformFlag;
        this.icon = icon;
        this.activity = customchoosevideoframeactivity;
        this.iconWithName = iconWithName;
    }
}
