/*
 * Handles the dynamic frame list response for the logo frame editor. After a check on the
 * response, it clears the template list, stores the returned frame data in the session preferences
 * and reads it back as the page model. For normal businesses it then refreshes the frames and
 * updates which of the light and dark buttons is highlighted. The custom loading dialog is turned
 * on during the refresh and off at the end on every path.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.d_2;

import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public final class LogoFrameLoadCallback2 extends Lambda implements Function1 {
    public final CustomLogoFrameEditorActivity activity;

    @Override
    public final Object invoke(Object obj) {
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        // Everything up to the final dialog hide depends on this check. When it fails, the method
        // only hides the dialog.
        if (d_2.A(dynamicFrameListResponse, "it")) {
            Intrinsics.checkNotNull(this.activity.templates);
            // The list is cleared before the data check. A response that passes the check but has
            // null data therefore leaves templates empty.
            this.activity.templates.clear();
            if (dynamicFrameListResponse.getData() != null) {
                DynamicFrameListItem data = dynamicFrameListResponse.getData();
                // The data is saved under "dynamic_frame_data" and then read back under that same
                // key. pageModel holds the stored copy parsed from JSON, not the response object.
                SessionUtilsKt.saveJson(this.activity, data, "dynamic_frame_data");
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "context");
                SharedPreferences sharedPreferences = customLogoFrameEditorActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                customLogoFrameEditorActivity.pageModel = d_2.fromJson(DynamicFrameListItem.class, sharedPreferences.getString("dynamic_frame_data", null));
                // The dialog is shown here and hidden again when this method returns, since the
                // final call runs on every path.
                this.activity.setCustomDialogVisible(true);
                // Intrinsics.areEqual handles null, so a null frameType takes the dark branch.
                if (Intrinsics.areEqual(this.activity.frameType, "light")) {
                    // Only normal businesses touch the templates. Other business types just get
                    // the button highlight below.
                    if (Intrinsics.areEqual(this.activity.businessType, "normal")) {
                        if (Intrinsics.areEqual(this.activity.jsonType, "Custom")) {
                            Intrinsics.checkNotNull(this.activity.templates);
                            // Because the list was cleared above, this empty placeholder becomes
                            // entry 0. For example, a Custom JSON type leaves templates with size
                            // 1 before the frames refresh.
                            this.activity.templates.add(new DynamicFrameListItem("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        }
                        CustomLogoFrameEditorActivity customLogoFrameEditorActivity2 = this.activity;
                        if (customLogoFrameEditorActivity2.templates == null) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(customLogoFrameEditorActivity2, R.style.AlertDialogTheme);
                            alertDialogBuilder.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            CustomLogoFrameEditorActivity customLogoFrameEditorActivity3 = this.activity;
                            // The light branch builds these buttons with codes 1 and 2. The dark
                            // branch uses 2 and 3, so the listeners can tell which branch built
                            // the dialog.
                            alertDialogBuilder.setPositiveButton("Go To Business", new LogoDialogClickListener(customLogoFrameEditorActivity3, 1));
                            CustomLogoFrameEditorActivity customLogoFrameEditorActivity4 = this.activity;
                            alertDialogBuilder.setNegativeButton("Cancel", new LogoEditorDialogClickListener(customLogoFrameEditorActivity4, 2));
                            alertDialogBuilder.show();
                        } else {
                            customLogoFrameEditorActivity2.refreshFrames();
                        }
                    }
                    // The light branch highlights frameTextB and un-highlights darkButton. The
                    // else branch reverses both, so exactly one button appears selected after a
                    // load.
                    Intrinsics.checkNotNull(this.activity.frameTextB);
                    this.activity.frameTextB.setBackgroundResource(R.drawable.bg_frame_selected);
                    Intrinsics.checkNotNull(this.activity.darkButton);
                    this.activity.darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                } else {
                    if (Intrinsics.areEqual(this.activity.businessType, "normal")) {
                        if (Intrinsics.areEqual(this.activity.jsonType, "Custom")) {
                            Intrinsics.checkNotNull(this.activity.templates);
                            this.activity.templates.add(new DynamicFrameListItem("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        }
                        CustomLogoFrameEditorActivity customLogoFrameEditorActivity5 = this.activity;
                        if (customLogoFrameEditorActivity5.templates == null) {
                            AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(customLogoFrameEditorActivity5, R.style.AlertDialogTheme);
                            alertDialogBuilder2.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            CustomLogoFrameEditorActivity customLogoFrameEditorActivity6 = this.activity;
                            alertDialogBuilder2.setPositiveButton("Go To Business", new LogoDialogClickListener(customLogoFrameEditorActivity6, 2));
                            CustomLogoFrameEditorActivity customLogoFrameEditorActivity7 = this.activity;
                            alertDialogBuilder2.setNegativeButton("Cancel", new LogoEditorDialogClickListener(customLogoFrameEditorActivity7, 3));
                            alertDialogBuilder2.show();
                        } else {
                            customLogoFrameEditorActivity5.refreshFrames();
                        }
                    }
                    Intrinsics.checkNotNull(this.activity.frameTextB);
                    this.activity.frameTextB.setBackgroundResource(R.drawable.bg_frame_deselected);
                    Intrinsics.checkNotNull(this.activity.darkButton);
                    this.activity.darkButton.setBackgroundResource(R.drawable.bg_frame_selected);
                }
                this.activity.getClass();
            }
        }
        // This also runs when the response check fails, so the dialog is hidden on every path.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public LogoFrameLoadCallback2(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        super(1);
        this.activity = customLogoFrameEditorActivity;
    }
}
