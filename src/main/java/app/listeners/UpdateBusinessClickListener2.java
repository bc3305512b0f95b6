/*
 * Click handler for the business update screen that picks one of nine actions by the type fixed at
 * construction. Types 0 to 4 set the activity's change flags, set isDirty, reset one static temp
 * flag, and then either fetch political logos or request gallery permission. Types 5 to 8 and the
 * default act only while a label shows its remove text. They empty a stored path, clear an image
 * view, show an add view, and reset a static status to 0. The flags set here are state the
 * activity reads later, so the order of clicks decides which target the next image goes to.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.session.helpers.ViewExtensionsKt;
import com.obbelio.app.R;
import com.obbelio.app.activity.UpdateBusinessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateBusinessClickListener2 implements View.OnClickListener {
    public final int type;
    public final UpdateBusinessActivity activity;

    /**
     * Any int is accepted; every value outside 0 to 8, such as 9 or -1, runs the right-image
     * removal in the default branch.
     */
    public UpdateBusinessClickListener2(UpdateBusinessActivity updateBusinessActivity, int i) {
        this.type = i;
        this.activity = updateBusinessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UpdateBusinessActivity this$0 = this.activity;
                String str = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Type 0 sets every flag it touches to false, resets partyLogoIsTemp, and then
                // fetches political logos rather than opening the gallery.
                Boolean bool = Boolean.FALSE;
                this$0.politicalWatermarkChanged = bool;
                this$0.politicalWatermarkDarkChanged = bool;
                this$0.politicalLogoDarkChanged = bool;
                this$0.leftChanged = bool;
                this$0.rightChanged = bool;
                UpdateBusinessActivity.partyLogoIsTemp = bool;
                this$0.isDirty = false;
                this$0.fetchPoliticalLogos();
                return;
            case 1:
                UpdateBusinessActivity this$02 = this.activity;
                String str2 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Type 1 differs from type 0 only in setting politicalWatermarkChanged to true and
                // resetting politicalWatermarkIsTemp instead of partyLogoIsTemp.
                this$02.politicalWatermarkChanged = Boolean.TRUE;
                Boolean bool2 = Boolean.FALSE;
                this$02.politicalWatermarkDarkChanged = bool2;
                this$02.politicalLogoDarkChanged = bool2;
                this$02.leftChanged = bool2;
                this$02.rightChanged = bool2;
                UpdateBusinessActivity.politicalWatermarkIsTemp = bool2;
                this$02.isDirty = false;
                this$02.fetchPoliticalLogos();
                return;
            case 2:
                UpdateBusinessActivity this$03 = this.activity;
                String str3 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Boolean bool3 = Boolean.FALSE;
                this$03.politicalWatermarkChanged = bool3;
                // Type 2 sets only leftChanged to true among the flags it touches. Like types 0
                // and 1, it leaves isDirty false.
                this$03.leftChanged = Boolean.TRUE;
                this$03.rightChanged = bool3;
                UpdateBusinessActivity.leftImageIsTemp = bool3;
                this$03.politicalWatermarkDarkChanged = bool3;
                this$03.politicalLogoDarkChanged = bool3;
                this$03.isDirty = false;
                // Unlike types 0 and 1, the image here comes from the gallery, reached through the
                // permission request.
                this$03.requestGalleryPermission();
                return;
            case 3:
                UpdateBusinessActivity this$04 = this.activity;
                String str4 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Boolean bool4 = Boolean.FALSE;
                // Types 3 and 4 work on the non-political watermark and dark-logo flags. They
                // leave leftChanged, rightChanged and politicalWatermarkChanged as they were.
                this$04.watermarkChanged = bool4;
                this$04.watermarkDarkChanged = bool4;
                this$04.logoDarkChanged = bool4;
                UpdateBusinessActivity.logoIsTemp = bool4;
                this$04.politicalWatermarkDarkChanged = bool4;
                this$04.politicalLogoDarkChanged = bool4;
                // Types 3 and 4 are the only types in this listener that set isDirty to true.
                this$04.isDirty = true;
                this$04.requestGalleryPermission();
                return;
            case 4:
                UpdateBusinessActivity this$05 = this.activity;
                String str5 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Type 4 is type 3 with watermarkChanged set to true and watermarkIsTemp reset
                // instead of logoIsTemp.
                this$05.watermarkChanged = Boolean.TRUE;
                Boolean bool5 = Boolean.FALSE;
                this$05.watermarkDarkChanged = bool5;
                this$05.logoDarkChanged = bool5;
                UpdateBusinessActivity.watermarkIsTemp = bool5;
                this$05.politicalWatermarkDarkChanged = bool5;
                this$05.politicalLogoDarkChanged = bool5;
                this$05.isDirty = true;
                this$05.requestGalleryPermission();
                return;
            case 5:
                UpdateBusinessActivity this$06 = this.activity;
                String str6 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The label text acts as the state. Only the remove string triggers a clear, so a
                // tap while the add string shows does nothing. A null label throws.
                TextView textView = this$06.addLogoDarkText;
                Intrinsics.checkNotNull(textView);
                // Compares against the string resource, so both sides follow the same locale.
                if (Intrinsics.areEqual(textView.getText().toString(), this$06.getString(R.string.lbl_remove_busienss_logo_dark))) {
                    this$06.logoDarkPath = "";
                    AppCompatImageView appCompatImageView = this$06.logoDarkImage;
                    Intrinsics.checkNotNull(appCompatImageView);
                    // Resource id 0 removes the drawable from the view.
                    appCompatImageView.setImageResource(0);
                    AppCompatImageView appCompatImageView2 = this$06.logoDarkLayout;
                    Intrinsics.checkNotNull(appCompatImageView2);
                    // Unlike types 6 and 8 and the default, this type leaves the label showing the
                    // remove text. A later tap therefore passes the check again and repeats the
                    // clear.
                    ViewExtensionsKt.show(appCompatImageView2);
                    UpdateBusinessActivity.watermarkDarkStatus = 0;
                    return;
                }
                return;
            case 6:
                UpdateBusinessActivity this$07 = this.activity;
                String str7 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                TextView textView2 = this$07.addWatermarkDarkText;
                Intrinsics.checkNotNull(textView2);
                // Same rule as type 5: only the remove label triggers the clear. Here the label is
                // also switched back to the add text in the link colour, so a second tap finds the add text
                // and does nothing.
                if (Intrinsics.areEqual(textView2.getText().toString(), this$07.getString(R.string.lbl_remove_watermark_dark))) {
                    this$07.watermarkDarkPath = "";
                    AppCompatImageView appCompatImageView3 = this$07.watermarkDarkImage;
                    Intrinsics.checkNotNull(appCompatImageView3);
                    appCompatImageView3.setImageResource(0);
                    AppCompatImageView appCompatImageView4 = this$07.watermarkDarkLayout;
                    Intrinsics.checkNotNull(appCompatImageView4);
                    ViewExtensionsKt.show(appCompatImageView4);
                    UpdateBusinessActivity.logoDarkStatus = 0;
                    TextView textView3 = this$07.addWatermarkDarkText;
                    Intrinsics.checkNotNull(textView3);
                    textView3.setText(this$07.getString(R.string.lbl_add_watermark_dark));
                    TextView textView4 = this$07.addWatermarkDarkText;
                    Intrinsics.checkNotNull(textView4);
                    textView4.setTextColor(this$07.getColor(R.color.business_add_link));
                    return;
                }
                return;
            case 7:
                UpdateBusinessActivity this$08 = this.activity;
                String str8 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                TextView textView5 = this$08.partyLogoDarkText;
                Intrinsics.checkNotNull(textView5);
                // Type 7 follows the same steps as type 5 for the party dark logo, also leaving
                // its label unchanged.
                if (Intrinsics.areEqual(textView5.getText().toString(), this$08.getString(R.string.lbl_remove_party_logo_dark))) {
                    this$08.partyLogoDarkPath = "";
                    AppCompatImageView appCompatImageView5 = this$08.politicalLogoDarkImage;
                    Intrinsics.checkNotNull(appCompatImageView5);
                    appCompatImageView5.setImageResource(0);
                    AppCompatImageView appCompatImageView6 = this$08.politicalLogoDarkLayout;
                    Intrinsics.checkNotNull(appCompatImageView6);
                    ViewExtensionsKt.show(appCompatImageView6);
                    UpdateBusinessActivity.politicalLogoDarkStatus = 0;
                    return;
                }
                return;
            case 8:
                UpdateBusinessActivity this$09 = this.activity;
                String str9 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                TextView textView6 = this$09.partyWatermarkDarkText;
                Intrinsics.checkNotNull(textView6);
                // Type 8 checks the party label against the same remove string that type 6 uses,
                // and also resets that label to the add text in the link colour.
                if (Intrinsics.areEqual(textView6.getText().toString(), this$09.getString(R.string.lbl_remove_watermark_dark))) {
                    this$09.politicalWatermarkDarkPath = "";
                    AppCompatImageView appCompatImageView7 = this$09.politicalWatermarkDarkImage;
                    Intrinsics.checkNotNull(appCompatImageView7);
                    appCompatImageView7.setImageResource(0);
                    TextView textView7 = this$09.partyWatermarkDarkText;
                    Intrinsics.checkNotNull(textView7);
                    textView7.setText(this$09.getString(R.string.lbl_add_watermark_dark));
                    UpdateBusinessActivity.politicalWatermarkDarkStatus = 0;
                    AppCompatImageView appCompatImageView8 = this$09.politicalWatermarkDarkLayout;
                    Intrinsics.checkNotNull(appCompatImageView8);
                    ViewExtensionsKt.show(appCompatImageView8);
                    TextView textView8 = this$09.partyWatermarkDarkText;
                    Intrinsics.checkNotNull(textView8);
                    textView8.setTextColor(this$09.getColor(R.color.business_add_link));
                    return;
                }
                return;
            default:
                UpdateBusinessActivity this$010 = this.activity;
                String str10 = UpdateBusinessActivity.politicalCategoryId;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                TextView textView9 = this$010.partyRightText;
                Intrinsics.checkNotNull(textView9);
                // The default handles the right-side image. On the remove label, it also switches
                // the label back to the add text, so a second tap finds the add text and does
                // nothing.
                if (Intrinsics.areEqual(textView9.getText().toString(), this$010.getString(R.string.lbl_remove_right_image))) {
                    this$010.rightImagePath = "";
                    AppCompatImageView appCompatImageView9 = this$010.rightImage;
                    Intrinsics.checkNotNull(appCompatImageView9);
                    appCompatImageView9.setImageResource(0);
                    AppCompatImageView appCompatImageView10 = this$010.addRightImageButton;
                    Intrinsics.checkNotNull(appCompatImageView10);
                    ViewExtensionsKt.show(appCompatImageView10);
                    UpdateBusinessActivity.politicalRightStatus = 0;
                    TextView textView10 = this$010.partyRightText;
                    Intrinsics.checkNotNull(textView10);
                    textView10.setText(this$010.getString(R.string.add_right_side_image));
                    TextView textView11 = this$010.partyRightText;
                    Intrinsics.checkNotNull(textView11);
                    // Context.getColor(int) needs API level 23 or later.
                    textView11.setTextColor(this$010.getColor(R.color.business_add_link));
                    return;
                }
                return;
        }
    }
}
