/*
 * Handles a frame-list response for the new editor. When the response passes the check, it resets
 * both frame lists, persists the returned item, and rebuilds one list from frames stored in the
 * session according to theme and frame type. The item is saved as JSON under "dynamic_frame_data"
 * and read back into currentTemplate, so the editor holds the parsed stored copy. A theme of
 * "light" versus anything else picks the light or dark loader and decides which toggle button
 * looks selected. frameType "normal" fills templates and shows business frames, while any other
 * value fills businessFrames with political frames; when a loader yields null, a dialog pointing
 * to business details appears instead.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.d_2;
import androidx.appcompat.app.AlertDialog;
import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.session.helpers.SessionUtilsKt;
import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class DynamicFrameResultHandler extends Lambda implements Function1 {
    /**
     * Every list, flag, button and display call below goes through this activity. invoke assumes
     * templates, businessFrames, lightButton and darkButton are non-null and throws otherwise.
     */
    public final CustomPhotoFrameEditorActivityNew activity;

    public DynamicFrameResultHandler(CustomPhotoFrameEditorActivityNew activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        // Both lists are cleared only when this check passes; otherwise nothing changes except the
        // dialog visibility reset at the end.
        if (d_2.A(dynamicFrameListResponse, "it")) {
            ArrayList<DynamicFrameListItem> arrayList = activity.templates;
            Intrinsics.checkNotNull(arrayList);
            arrayList.clear();
            Intrinsics.checkNotNull(activity.businessFrames);
            activity.businessFrames.clear();
            // With a null data field the lists stay cleared and empty, and neither frames nor the
            // selection buttons are updated.
            if (dynamicFrameListResponse.getData() != null) {
                DynamicFrameListItem dynamicFrameListItem = dynamicFrameListResponse.getData();
                // Saving and then reading back the same key means currentTemplate comes from the
                // JSON just written, not from the item object itself.
                SessionUtilsKt.saveJson(activity, dynamicFrameListItem, "dynamic_frame_data");
                CustomPhotoFrameEditorActivityNew editorActivityNew = activity;
                Intrinsics.checkNotNullParameter(editorActivityNew, "context");
                SharedPreferences sharedPreferences = editorActivityNew.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editorActivityNew.currentTemplate = d_2.fromJson(DynamicFrameListItem.class, sharedPreferences.getString("dynamic_frame_data",null));
                activity.setCustomDialogVisible(true);
                // areEqual tolerates null, so a null themeMode, like any value other than "light",
                // takes the dark branch.
                if (Intrinsics.areEqual(activity.themeMode, "light")) {
                    if (Intrinsics.areEqual(activity.frameType,"normal")){
                        // Because the list was cleared above, the blank placeholder item lands at
                        // index 0 ahead of the loaded frames. Example: with "Custom" and three
                        // stored light frames, templates ends with four entries, the placeholder
                        // first.
                        if (Intrinsics.areEqual(activity.defaultCategory, "Custom")) {
                            ArrayList<DynamicFrameListItem> arrayList3 = activity.templates;
                            Intrinsics.checkNotNull(arrayList3);
                            arrayList3.add(new DynamicFrameListItem("","","","","","","","","","","","","","","","","","","","",
                                    "","","",new ArrayList(),new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        }
                        // The placeholder is added even when this loader returns null, so
                        // templates may hold just that one entry while the dialog is shown.
                        ArrayList<DynamicFrameListItem> arrayList4 = SessionUtilsKt.loadLightFrames(activity);
                        // A non-null list, even an empty one, counts as found: its frames are
                        // appended and showBusinessFrames runs rather than the dialog.
                        if (arrayList4 != null) {
                            Intrinsics.checkNotNull(activity.templates);
                            activity.templates.addAll(arrayList4);
                        }
                        if (arrayList4 == null) {
                            // Each of the four null cases builds the same message but hands the
                            // listeners a different pair of integers: 5 and 4 here, then 6 and 5,
                            // 7 and 6, and 8 and 7.
                            AlertDialog.Builder d = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            d.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            d.setPositiveButton("Go To Business", new DialogActionListener(activity,5));
                            d.setNegativeButton("Cancel", new NewEditorDialogClickListener(activity,4));
                            d.show();
                        } else activity.showBusinessFrames();

                    }
                    else{
                        // Any frameType other than "normal", null included, works on
                        // businessFrames instead of templates and uses the political loaders and
                        // showPoliticalFrames.
                        if (Intrinsics.areEqual(activity.defaultCategory, "Custom")) {
                            ArrayList<DynamicFrameListItem> arrayList3 = activity.businessFrames;
                            Intrinsics.checkNotNull(arrayList3);
                            arrayList3.add(new DynamicFrameListItem("","","","","","","","","","","","","","","","","","","","",
                                    "","","",new ArrayList(),new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        }
                        ArrayList<DynamicFrameListItem> arrayList4 = SessionUtilsKt.loadPoliticalLightFrames(activity);
                        if (arrayList4 != null) {
                            Intrinsics.checkNotNull(activity.businessFrames);
                            activity.businessFrames.addAll(arrayList4);
                        }
                        if (arrayList4 == null) {
                            AlertDialog.Builder d = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            d.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            d.setPositiveButton("Go To Business", new DialogActionListener(activity,6));
                            d.setNegativeButton("Cancel", new NewEditorDialogClickListener(activity,5));
                            d.show();
                        } else activity.showPoliticalFrames();

                    }
                    // The toggle state is applied whether or not frames were found, so the light
                    // button shows as selected and changeFrameFlag becomes true even when the
                    // dialog appears.
                    View view = activity.lightButton;
                    Intrinsics.checkNotNull(view);
                    view.setBackgroundResource(R.drawable.bg_frame_selected);
                    Intrinsics.checkNotNull(activity.darkButton);
                    activity.darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                    activity.changeFrameFlag = true;

                } else {
                    // This branch loads the dark frame sets in place of the light branch's, and
                    // marks the dark button and changeFrameFlag.
                    if (Intrinsics.areEqual(activity.frameType,"normal")){
                        if (Intrinsics.areEqual(activity.defaultCategory, "Custom")) {
                            ArrayList<DynamicFrameListItem> arrayList3 = activity.templates;
                            Intrinsics.checkNotNull(arrayList3);
                            arrayList3.add(new DynamicFrameListItem("","","","","","","","","","","","","","","","","","","","",
                                    "","","",new ArrayList(),new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        }
                        // Same order as the light path: the placeholder comes first when the
                        // category is "Custom", then the dark frames are appended after it.
                        ArrayList<DynamicFrameListItem> arrayList4 = SessionUtilsKt.loadDarkFrames(activity);
                        if (arrayList4 != null) {
                            Intrinsics.checkNotNull(activity.templates);
                            activity.templates.addAll(arrayList4);
                        }
                        if (arrayList4 == null) {
                            AlertDialog.Builder d = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            d.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            d.setPositiveButton("Go To Business", new DialogActionListener(activity,7));
                            d.setNegativeButton("Cancel", new NewEditorDialogClickListener(activity,6));
                            d.show();
                        } else activity.showBusinessFrames();

                    }
                    else{
                        if (Intrinsics.areEqual(activity.defaultCategory, "Custom")) {
                            ArrayList<DynamicFrameListItem> arrayList3 = activity.businessFrames;
                            Intrinsics.checkNotNull(arrayList3);
                            arrayList3.add(new DynamicFrameListItem("","","","","","","","","","","","","","","","","","","","",
                                    "","","",new ArrayList(),new ArrayList(), null, false, null, null, null, 0, null, false, 1, 0));
                        }
                        ArrayList<DynamicFrameListItem> arrayList4 = SessionUtilsKt.loadPoliticalDarkFrames(activity);
                        if (arrayList4 != null) {
                            Intrinsics.checkNotNull(activity.businessFrames);
                            activity.businessFrames.addAll(arrayList4);
                        }
                        if (arrayList4 == null) {
                            AlertDialog.Builder d = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            d.setMessage("Kindly Add Some More Business Details to Get New Frames");
                            d.setPositiveButton("Go To Business", new DialogActionListener(activity,8));
                            d.setNegativeButton("Cancel", new NewEditorDialogClickListener(activity,7));
                            d.show();
                        } else activity.showPoliticalFrames();

                    }
                    View view = activity.lightButton;
                    Intrinsics.checkNotNull(view);
                    view.setBackgroundResource(R.drawable.bg_frame_deselected);
                    view = activity.darkButton;
                    Intrinsics.checkNotNull(view);
                    view.setBackgroundResource(R.drawable.bg_frame_selected);
                    activity.changeFrameFlag = false;
                }
            }
        }
        // Runs on every path, including a failed check or null data, so the dialog made visible
        // above is hidden again before invoke returns.
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

}
