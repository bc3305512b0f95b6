/*
 * Handles a dynamic-frame response for the photo frame editor by rebuilding its frame lists, then
 * showing them or asking the user to add business details. When the response passes the first
 * check and carries data, the data goes to saveJson and the editor's currentItem is parsed from
 * the session preferences. Then one list is rebuilt: businessFrames for frameType "normal" and
 * coloredFrames otherwise, filled by the light or dark loader that fontFamily selects. A list
 * holding only its leading blank item leads to an alert, and a longer one is displayed. The labels
 * and frameChanged are set next, and the custom dialog is turned off on every path.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public final class FrameResultHandler extends Lambda implements Function1 {

    /**
     * Editor whose lists, labels and flags this handler rewrites directly. invoke must therefore
     * run on the main thread, because it changes views and shows dialogs.
     */
    public final CustomPhotoFrameEditorActivity activity;

    public FrameResultHandler(CustomPhotoFrameEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the callback delivers anything other than a
        // DynamicFrameListResponse.
        DynamicFrameListResponse it = (DynamicFrameListResponse) obj;
        CustomPhotoFrameEditorActivity activity = FrameResultHandler.this.activity;
        // When this condition is false, nothing is cleared or rebuilt, and control goes straight
        // to turning the custom dialog off.
        if (androidx.activity.result.d_2.A(it, "it")) {
            Intrinsics.checkNotNull(activity.businessFrames);
            // Both lists are emptied on every accepted response, but only one is refilled below.
            // The other list stays empty until a later call fills it.
            activity.businessFrames.clear();
            Intrinsics.checkNotNull(activity.coloredFrames);
            activity.coloredFrames.clear();

            if (it.getData() != null) {
                // The data goes to saveJson under the key dynamic_frame_data. The same key is read
                // back from the session preferences just below.
                SessionUtilsKt.saveJson(
                    activity,
                    it.getData(),
                    "dynamic_frame_data"
                );
                CustomPhotoFrameEditorActivity context5 = activity;
                Intrinsics.checkNotNullParameter(context5, "context");
                // If the key is missing, json is null when parsed.
                SharedPreferences pref = context5.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(...)");
                String json = pref.getString("dynamic_frame_data", null);
                // currentItem is replaced by whatever is parsed from that string, even when the
                // list branches below end in an alert.
                context5.currentItem = androidx.activity.result.d_2.fromJson(DynamicFrameListItem.class, json);

                // Set visible here and set back to false at the end of invoke, whichever branch
                // runs.
                activity.setCustomDialogVisible(true);
                // The "light" branch fills the lists with the light frames, any other value with
                // the dark ones; they also differ in which label is highlighted and in frameChanged.
                if (Intrinsics.areEqual(activity.fontFamily, "light")) {
                    // frameType "normal" rebuilds businessFrames from loadLightFrames. Any other
                    // value, including null, rebuilds coloredFrames from loadPoliticalLightFrames.
                    if (Intrinsics.areEqual(activity.frameType, "normal")) {
                        Intrinsics.checkNotNull(activity.businessFrames);
                        // A blank item with empty strings and empty lists always goes in first.
                        // The list size is therefore the loaded frame count plus one.
                        activity.businessFrames.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList6 = SessionUtilsKt.loadLightFrames(activity);
                        // A null loader result adds nothing, which leaves only the blank item.
                        if (arrayList6 != null) {
                            Intrinsics.checkNotNull(activity.businessFrames);
                            activity.businessFrames.addAll(arrayList6);
                        }
                        // Size 1 means no frames were loaded. For example, a null or empty loader
                        // result gives size 1 and the alert, while three loaded frames give size 4
                        // and showBusinessFrames.
                        if (activity.businessFrames.size() <= 1) {
                            AlertDialog.Builder build = new AlertDialog.Builder(activity, com.obbelio.app.R.style.AlertDialogTheme);
                            build.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            // Each of the four branches passes its own pair of listener kinds: 5
                            // and 3 here, then 6 and 4, 7 and 5, and 8 and 6 below.
                            build.setPositiveButton("Go To Business", new CustomPhotoFrameEditorDialogListener(activity, 5));
                            build.setNegativeButton("Cancel", new PhotoFrameDialogListener(activity, 3));
                            build.show();
                        } else {
                            activity.showBusinessFrames();
                        }
                    } else {
                        Intrinsics.checkNotNull(activity.coloredFrames);
                        activity.coloredFrames.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList9 = SessionUtilsKt.loadPoliticalLightFrames(activity);
                        if (arrayList9 != null) {
                            Intrinsics.checkNotNull(activity.coloredFrames);
                            activity.coloredFrames.addAll(arrayList9);
                        }
                        // Same size rule as for the business list: one entry means only the blank
                        // item is present.
                        if (activity.coloredFrames.size() <= 1) {
                            AlertDialog.Builder build2 = new AlertDialog.Builder(activity, com.obbelio.app.R.style.AlertDialogTheme);
                            build2.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            build2.setPositiveButton("Go To Business", new CustomPhotoFrameEditorDialogListener(activity, 6));
                            build2.setNegativeButton("Cancel", new PhotoFrameDialogListener(activity, 4));
                            build2.show();
                        } else {
                            activity.showPoliticalFrames();
                        }
                    }
                    // checkNotNull throws if either label view is null, before any background is
                    // changed.
                    Intrinsics.checkNotNull(activity.infoText);
                    activity.infoText.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_selected);
                    Intrinsics.checkNotNull(activity.captionText);
                    activity.captionText.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_deselected);
                    activity.frameChanged = Boolean.TRUE;
                } else {
                    // Same split on frameType as in the light branch, but the lists are filled
                    // from loadDarkFrames or loadPoliticalDarkFrames.
                    if (Intrinsics.areEqual(activity.frameType, "normal")) {
                        Intrinsics.checkNotNull(activity.businessFrames);
                        activity.businessFrames.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList12 = SessionUtilsKt.loadDarkFrames(activity);
                        if (arrayList12 != null) {
                            Intrinsics.checkNotNull(activity.businessFrames);
                            activity.businessFrames.addAll(arrayList12);
                        }
                        if (activity.businessFrames.size() <= 1) {
                            AlertDialog.Builder build3 = new AlertDialog.Builder(activity, com.obbelio.app.R.style.AlertDialogTheme);
                            build3.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            build3.setPositiveButton("Go To Business", new CustomPhotoFrameEditorDialogListener(activity, 7));
                            build3.setNegativeButton("Cancel", new PhotoFrameDialogListener(activity, 5));
                            build3.show();
                        } else {
                            activity.showBusinessFrames();
                        }
                    } else {
                        Intrinsics.checkNotNull(activity.coloredFrames);
                        activity.coloredFrames.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList15 = SessionUtilsKt.loadPoliticalDarkFrames(activity);
                        if (arrayList15 != null) {
                            Intrinsics.checkNotNull(activity.coloredFrames);
                            activity.coloredFrames.addAll(arrayList15);
                        }
                        if (activity.coloredFrames.size() <= 1) {
                            AlertDialog.Builder build4 = new AlertDialog.Builder(activity, com.obbelio.app.R.style.AlertDialogTheme);
                            build4.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            build4.setPositiveButton("Go To Business", new CustomPhotoFrameEditorDialogListener(activity, 8));
                            build4.setNegativeButton("Cancel", new PhotoFrameDialogListener(activity, 6));
                            build4.show();
                        } else {
                            activity.showPoliticalFrames();
                        }
                    }
                    Intrinsics.checkNotNull(activity.infoText);
                    activity.infoText.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_deselected);
                    Intrinsics.checkNotNull(activity.captionText);
                    activity.captionText.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_selected);
                    activity.frameChanged = Boolean.FALSE;
                }
            }
        }
        // Runs on every path, including when the response fails the first check or carries no
        // data. The custom dialog is therefore always turned off before Unit is returned.
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
