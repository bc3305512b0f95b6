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

/**
 * Receives the frame-list response, rebuilds the business and colored frame lists from stored
 * frames, and switches the editor's frame tab and highlight state.
 */
public final class FrameResultHandler extends Lambda implements Function1 {

    public final CustomPhotoFrameEditorActivity activity;

    public FrameResultHandler(CustomPhotoFrameEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicFrameListResponse it = (DynamicFrameListResponse) obj;
        CustomPhotoFrameEditorActivity activity = FrameResultHandler.this.activity;
        // Everything below runs only when this check on the response passes; the loading dialog is
        // hidden at the end either way.
        if (androidx.activity.result.d_2.A(it, "it")) {
            // Both lists are emptied before refilling, so a repeated response never stacks a
            // second copy of the frames.
            ArrayList<DynamicFrameListItem> arrayList = activity.businessFrames;
            Intrinsics.checkNotNull(arrayList);
            arrayList.clear();
            ArrayList<DynamicFrameListItem> arrayList2 = activity.coloredFrames;
            Intrinsics.checkNotNull(arrayList2);
            arrayList2.clear();

            // With no data nothing is saved, the lists stay empty and no tab is shown.
            if (it.getData() != null) {
                // The data is stored under "dynamic_frame_data" and then read back under that same
                // key, so currentItem reflects what was just saved.
                SessionUtilsKt.saveJson(
                    activity,
                    it.getData(),
                    "dynamic_frame_data"
                );
                CustomPhotoFrameEditorActivity context5 = activity;
                Intrinsics.checkNotNullParameter(context5, "context");
                // Mode 0 is Context.MODE_PRIVATE; if the key is missing, json is null when parsed.
                SharedPreferences pref = context5.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(...)");
                String json = pref.getString("dynamic_frame_data", null);
                context5.currentItem = (DynamicFrameListItem) androidx.activity.result.d_2.k(DynamicFrameListItem.class, json);

                // Shown while the lists are rebuilt and hidden again once this method returns.
                activity.setCustomDialogVisible(true);
                // The "light" and other branches fill the same lists the same way; they differ
                // only in which label is highlighted and in the frameChanged value.
                if (Intrinsics.areEqual(activity.fontFamily, "light")) {
                    if (Intrinsics.areEqual(activity.frameType, "normal")) {
                        ArrayList<DynamicFrameListItem> arrayList5 = activity.businessFrames;
                        Intrinsics.checkNotNull(arrayList5);
                        // A blank entry goes in first, so it always sits at position 0, ahead of
                        // the loaded frames.
                        arrayList5.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList6 = SessionUtilsKt.loadLightFrames(activity);
                        // A null result adds nothing, leaving the list with just the blank entry.
                        if (arrayList6 != null) {
                            ArrayList<DynamicFrameListItem> arrayList7 = activity.businessFrames;
                            Intrinsics.checkNotNull(arrayList7);
                            arrayList7.addAll(arrayList6);
                        }
                        if (activity.businessFrames.size() <= 1) {
                            AlertDialog.Builder build = new AlertDialog.Builder(activity, com.obbelio.app.R.style.AlertDialogTheme);
                            build.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            // Each dialog gets its own listener kind number, which picks that
                            // listener's action.
                            build.setPositiveButton("Go To Business", new CustomPhotoFrameEditorDialogListener(activity, 5));
                            build.setNegativeButton("Cancel", new PhotoFrameDialogListener(activity, 3));
                            build.show();
                        } else {
                            activity.showBusinessFrames();
                        }
                    } else {
                        ArrayList<DynamicFrameListItem> arrayList8 = activity.coloredFrames;
                        Intrinsics.checkNotNull(arrayList8);
                        arrayList8.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList9 = SessionUtilsKt.loadPoliticalLightFrames(activity);
                        if (arrayList9 != null) {
                            ArrayList<DynamicFrameListItem> arrayList10 = activity.coloredFrames;
                            Intrinsics.checkNotNull(arrayList10);
                            arrayList10.addAll(arrayList9);
                        }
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
                    // In the "light" branch the info label is marked selected and the caption
                    // label deselected.
                    View view = activity.infoText;
                    Intrinsics.checkNotNull(view);
                    view.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_selected);
                    View view2 = activity.captionText;
                    Intrinsics.checkNotNull(view2);
                    view2.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_deselected);
                    // TRUE here and FALSE in the other branch; later code can read this to tell
                    // which branch ran.
                    activity.frameChanged = Boolean.TRUE;
                } else {
                    if (Intrinsics.areEqual(activity.frameType, "normal")) {
                        ArrayList<DynamicFrameListItem> arrayList11 = activity.businessFrames;
                        Intrinsics.checkNotNull(arrayList11);
                        arrayList11.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList12 = SessionUtilsKt.loadLightFrames(activity);
                        if (arrayList12 != null) {
                            ArrayList<DynamicFrameListItem> arrayList13 = activity.businessFrames;
                            Intrinsics.checkNotNull(arrayList13);
                            arrayList13.addAll(arrayList12);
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
                        ArrayList<DynamicFrameListItem> arrayList14 = activity.coloredFrames;
                        Intrinsics.checkNotNull(arrayList14);
                        arrayList14.add(new DynamicFrameListItem(
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", new ArrayList(), new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        ArrayList<DynamicFrameListItem> arrayList15 = SessionUtilsKt.loadPoliticalLightFrames(activity);
                        if (arrayList15 != null) {
                            ArrayList<DynamicFrameListItem> arrayList16 = activity.coloredFrames;
                            Intrinsics.checkNotNull(arrayList16);
                            arrayList16.addAll(arrayList15);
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
                    // The reverse of the "light" branch: the caption label is marked selected.
                    View view3 = activity.infoText;
                    Intrinsics.checkNotNull(view3);
                    view3.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_deselected);
                    View view4 = activity.captionText;
                    Intrinsics.checkNotNull(view4);
                    view4.setBackgroundResource(com.obbelio.app.R.drawable.bg_frame_selected);
                    activity.frameChanged = Boolean.FALSE;
                }
            }
        }
        // Runs on every path, including a failed check or null data, so the loading dialog never
        // stays up.
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
