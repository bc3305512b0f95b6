/*
 * Applies a yes/no radio choice to the social icons of the video editor. Each of five platforms is
 * gated by its own shared boolean flag and has an icon plus a companion text view on the editor.
 * For an enabled platform the icon is shown, and its text view is shown for yes and hidden for no;
 * a disabled platform has both hidden. The choice is also written to the shared iconWithName flag,
 * which each later enabled platform overwrites in turn. Every platform is evaluated twice, with
 * the same conditions in swapped order.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final public class SocialIconVisibilityListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Kotlin box shared with the code that built this listener, so writes to element here are seen
     * there. It ends holding the value set by the last enabled platform, or, if none is enabled,
     * whether yes is checked.
     */
    public final Ref.BooleanRef iconWithName;
    public final RadioGroup group;
    /**
     * Each platform flag is only read here; it decides whether that platform's icon may be shown
     * at all.
     */
    public final Ref.BooleanRef isFacebook;
    /**
     * Matched to the checked button with areEqual, which for views falls back to identity. If the
     * checked button is neither this one nor yesOption, every platform takes its hide branch.
     */
    public final RadioButton noOption;
    /**
     * The editor supplies all ten views. Any of them may be null, and each is null-checked before
     * its visibility changes.
     */
    public final Custom_VidAct2_Editor editor;
    public final RadioButton yesOption;
    public final Ref.BooleanRef isInstagram;
    public final Ref.BooleanRef isTwitter;
    public final Ref.BooleanRef isYoutube;
    public final Ref.BooleanRef isLinkedIn;

    /**
     * Stores the ten captured values as they are; nothing is checked until a change arrives.
     */
    public SocialIconVisibilityListener(Ref.BooleanRef iconWithName, RadioGroup group, Ref.BooleanRef isFacebook,
                                        RadioButton noOption, Custom_VidAct2_Editor editor, RadioButton yesOption,
                                        Ref.BooleanRef isInstagram, Ref.BooleanRef isTwitter, Ref.BooleanRef isYoutube,
                                        Ref.BooleanRef isLinkedIn) {
        this.iconWithName = iconWithName;
        this.group = group;
        this.isFacebook = isFacebook;
        this.noOption = noOption;
        this.editor = editor;
        this.yesOption = yesOption;
        this.isInstagram = isInstagram;
        this.isTwitter = isTwitter;
        this.isYoutube = isYoutube;
        this.isLinkedIn = isLinkedIn;
    }

    /**
     * Called by the RadioGroup on each change of its checked button. The radioGroup argument is
     * the one searched, and the stored group field is not read.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Local copies of the fields; the checks and branches below reach the same objects whether
        // they go through these or through the fields.
        Ref.BooleanRef facebook = isFacebook;
        RadioButton noButton = noOption;
        Custom_VidAct2_Editor editorActivity = editor;
        RadioButton yesButton = yesOption;
        Ref.BooleanRef instagram = isInstagram;
        Ref.BooleanRef twitter = isTwitter;
        Ref.BooleanRef youtube = isYoutube;
        Ref.BooleanRef linkedIn = isLinkedIn;
        Bitmap bitmap = Custom_VidAct2_Editor.bitmap;


        // Each check throws NullPointerException if a captured reference is null, before any view
        // changes.
        Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
        Intrinsics.checkNotNullParameter(facebook, "$isFacebook");
        Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        Intrinsics.checkNotNullParameter(instagram, "$isInstagram");
        Intrinsics.checkNotNullParameter(twitter, "$isTwitter");
        Intrinsics.checkNotNullParameter(youtube, "$isYoutube");
        Intrinsics.checkNotNullParameter(linkedIn, "$isLinkedIn");
        // RadioGroup reports -1 when its check is cleared; findViewById then returns null and the
        // check below throws.
        View checkedView = radioGroup.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(checkedView, "findViewById(...)");
        RadioButton checkedRadio = (RadioButton) checkedView;

        // Initial value: true only when the yes button is the one checked. Enabled platforms below
        // overwrite it.
        iconWithName.element = Intrinsics.areEqual(yesButton, checkedRadio);
        // Facebook pairs fbIcon with statusText. Example: with Facebook enabled and no checked,
        // the icon is shown, the text is hidden and iconWithName is set to false.
        if (isFacebook.element && Intrinsics.areEqual(checkedRadio, noButton)) {
            ImageView fbIcon = editorActivity.fbIcon;
            // A missing view is skipped rather than failing, so the remaining platforms are still
            // updated.
            if (fbIcon != null)
                fbIcon.setVisibility(View.VISIBLE);

            View statusText = editorActivity.statusText;
            if (statusText != null)
                statusText.setVisibility(View.GONE);

            iconWithName.element = false;
        }
        else if (facebook.element && Intrinsics.areEqual(checkedRadio, yesButton)) {
            ImageView fbIcon = editorActivity.fbIcon;
            if (fbIcon != null) {
                fbIcon.setVisibility(View.VISIBLE);
            }

            View statusText = editorActivity.statusText;
            if (statusText != null) {
                statusText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView fbIcon = editorActivity.fbIcon;
            if (fbIcon != null) {
                fbIcon.setVisibility(View.GONE);
            }

            View statusText = editorActivity.statusText;
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }
        }

        // Same three outcomes as the block above with the operands swapped, so for any input it
        // sets the same visibilities and the same iconWithName.
        if (Intrinsics.areEqual(checkedRadio, noButton) && facebook.element) {
            ImageView fbIcon = editorActivity.fbIcon;
            if (fbIcon != null) {
                fbIcon.setVisibility(View.VISIBLE);
            }

            View statusText = editorActivity.statusText;
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (Intrinsics.areEqual(checkedRadio, yesButton) && facebook.element) {
            ImageView fbIcon = editorActivity.fbIcon;
            if (fbIcon != null) {
                fbIcon.setVisibility(View.VISIBLE);
            }

            View statusText = editorActivity.statusText;
            if (statusText != null) {
                statusText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView fbIcon = editorActivity.fbIcon;
            if (fbIcon != null) {
                fbIcon.setVisibility(View.GONE);
            }

            View statusText = editorActivity.statusText;
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }
        }


        // Instagram pairs instaIcon with counterText and follows the same rules as Facebook.
        // Example: with Instagram enabled and yes checked, both views are shown and iconWithName
        // becomes true.
        if (instagram.element && Intrinsics.areEqual(checkedRadio, noButton)) {
            ImageView instaIcon = editorActivity.instaIcon;
            if (instaIcon != null) {
                instaIcon.setVisibility(View.VISIBLE);
            }

            View counterText = editorActivity.counterText;
            if (counterText != null) {
                counterText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (instagram.element && Intrinsics.areEqual(checkedRadio, yesButton)) {
            ImageView instaIcon = editorActivity.instaIcon;
            if (instaIcon != null) {
                instaIcon.setVisibility(View.VISIBLE);
            }

            View counterText = editorActivity.counterText;
            if (counterText != null) {
                counterText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView instaIcon = editorActivity.instaIcon;
            if (instaIcon != null) {
                instaIcon.setVisibility(View.GONE);
            }

            View counterText = editorActivity.counterText;
            if (counterText != null) {
                counterText.setVisibility(View.GONE);
            }
        }

        // Repeats the Instagram decision above, and the outcome is unchanged.
        if (Intrinsics.areEqual(checkedRadio, noButton) && instagram.element) {
            ImageView instaIcon = editorActivity.instaIcon;
            if (instaIcon != null) {
                instaIcon.setVisibility(View.VISIBLE);
            }

            View counterText = editorActivity.counterText;
            if (counterText != null) {
                counterText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (Intrinsics.areEqual(checkedRadio, yesButton) && instagram.element) {
            ImageView instaIcon = editorActivity.instaIcon;
            if (instaIcon != null) {
                instaIcon.setVisibility(View.VISIBLE);
            }

            View counterText = editorActivity.counterText;
            if (counterText != null) {
                counterText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView instaIcon = editorActivity.instaIcon;
            if (instaIcon != null) {
                instaIcon.setVisibility(View.GONE);
            }

            View counterText = editorActivity.counterText;
            if (counterText != null) {
                counterText.setVisibility(View.GONE);
            }
        }


        // Twitter pairs twitterIcon with labelText. With Twitter disabled, both are hidden
        // regardless of the radio choice.
        if (twitter.element && Intrinsics.areEqual(checkedRadio, noButton)) {
            ImageView twitterIcon = editorActivity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }

            View labelText = editorActivity.labelText;
            if (labelText != null) {
                labelText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        } else if (twitter.element && Intrinsics.areEqual(checkedRadio, yesButton)) {
            ImageView twitterIcon = editorActivity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }

            View labelText = editorActivity.labelText;
            if (labelText != null) {
                labelText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = false;
        } else {
            ImageView twitterIcon = editorActivity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.GONE);
            }

            View labelText = editorActivity.labelText;
            if (labelText != null) {
                labelText.setVisibility(View.GONE);
            }
        }

        // This pass sets Twitter's final visibilities. When Twitter is enabled, it leaves
        // iconWithName false for no and true for yes.
        if (Intrinsics.areEqual(checkedRadio, noButton) && twitter.element) {
            ImageView twitterIcon = editorActivity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }

            View labelText = editorActivity.labelText;
            if (labelText != null) {
                labelText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (Intrinsics.areEqual(checkedRadio, yesButton) && twitter.element) {
            ImageView twitterIcon = editorActivity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }

            View labelText = editorActivity.labelText;
            if (labelText != null) {
                labelText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView twitterIcon = editorActivity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.GONE);
            }

            View labelText = editorActivity.labelText;
            if (labelText != null) {
                labelText.setVisibility(View.GONE);
            }
        }


        // YouTube pairs youtubeIcon with counterText2. Example: with YouTube enabled and no
        // checked, the icon is shown, counterText2 is hidden and iconWithName becomes false.
        if (youtube.element && Intrinsics.areEqual(checkedRadio, noButton)) {
            ImageView youtubeIcon = editorActivity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }

            View counterText2 = editorActivity.counterText2;
            if (counterText2 != null) {
                counterText2.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (youtube.element && Intrinsics.areEqual(checkedRadio, yesButton)) {
            ImageView youtubeIcon = editorActivity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }

            View counterText2 = editorActivity.counterText2;
            if (counterText2 != null) {
                counterText2.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView youtubeIcon = editorActivity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.GONE);
            }

            View counterText2 = editorActivity.counterText2;
            if (counterText2 != null) {
                counterText2.setVisibility(View.GONE);
            }
        }

        // Repeat of the YouTube decision, with the same outcome.
        if (Intrinsics.areEqual(checkedRadio, noButton) && youtube.element) {
            ImageView youtubeIcon = editorActivity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }

            View counterText2 = editorActivity.counterText2;
            if (counterText2 != null) {
                counterText2.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (Intrinsics.areEqual(checkedRadio, yesButton) && youtube.element) {
            ImageView youtubeIcon = editorActivity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }

            View counterText2 = editorActivity.counterText2;
            if (counterText2 != null) {
                counterText2.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView youtubeIcon = editorActivity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.GONE);
            }

            View counterText2 = editorActivity.counterText2;
            if (counterText2 != null) {
                counterText2.setVisibility(View.GONE);
            }
        }


        // LinkedIn pairs linkedinIcon with headerText and is evaluated last, so when it is enabled
        // its choice becomes the final iconWithName.
        if (linkedIn.element && Intrinsics.areEqual(checkedRadio, noButton)) {
            ImageView linkedinIcon = editorActivity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }

            View headerText = editorActivity.headerText;
            if (headerText != null) {
                headerText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (linkedIn.element && Intrinsics.areEqual(checkedRadio, yesButton)) {
            ImageView linkedinIcon = editorActivity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }

            View headerText = editorActivity.headerText;
            if (headerText != null) {
                headerText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            ImageView linkedinIcon = editorActivity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.GONE);
            }

            View headerText = editorActivity.headerText;
            if (headerText != null) {
                headerText.setVisibility(View.GONE);
            }
        }

        // This is the final block: with every platform disabled, all five icons and texts end
        // hidden and iconWithName keeps its initial value.
        if (Intrinsics.areEqual(checkedRadio, noButton) && linkedIn.element) {
            ImageView linkedinIcon = editorActivity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }

            View headerText = editorActivity.headerText;
            if (headerText != null) {
                headerText.setVisibility(View.GONE);
            }

            iconWithName.element = false;
        }
        else if (Intrinsics.areEqual(checkedRadio, yesButton) && linkedIn.element) {
            ImageView linkedinIcon = editorActivity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }

            View headerText = editorActivity.headerText;
            if (headerText != null) {
                headerText.setVisibility(View.VISIBLE);
            }

            iconWithName.element = true;
        } else {
            // Example: with LinkedIn disabled while Facebook is enabled and yes is checked,
            // LinkedIn's views are hidden here, Facebook's stay shown, and iconWithName stays
            // true.
            ImageView linkedinIcon = editorActivity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.GONE);
            }

            View headerText = editorActivity.headerText;
            if (headerText != null) {
                headerText.setVisibility(View.GONE);
            }
        }
    }
}
