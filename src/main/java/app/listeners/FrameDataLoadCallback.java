/*
 * Receives a dynamic frame list response for the save editor and fills the frame picker from it.
 * When the response passes the d_2.A check and carries data, the item goes to saveJson and is then
 * read back from shared preferences into currentPageInfo. Frames for the current frameMode and
 * themeMode are loaded next: "normal" appends business frames to activity.frames, any other mode
 * replaces politicalFrameList. The light and dark buttons get their backgrounds and isEdited is
 * set. Then the frames are shown, or a dialog offers to go to business details. The custom dialog
 * is hidden at the end.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomSaveEditorActivity;

import androidx.activity.result.d_2;
import androidx.appcompat.app.AlertDialog;

import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.session.helpers.SessionUtilsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FrameDataLoadCallback extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public FrameDataLoadCallback(CustomSaveEditorActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for anything but a DynamicFrameListResponse; a null
        // response passes the cast.
        final DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        // If this test fails, nothing is loaded and control drops straight to hiding the dialog.
        if (d_2.A(dynamicFrameListResponse, "it") && dynamicFrameListResponse.getData() != null) {
            final DynamicFrameListItem dynamicFrameListItem = dynamicFrameListResponse.getData();
            SessionUtilsKt.saveJson(this.activity, dynamicFrameListItem, "dynamic_frame_data");
            final CustomSaveEditorActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            final SharedPreferences sharedPreferences = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            // The value is read under the same "dynamic_frame_data" key that saveJson was given;
            // if nothing is stored there, getString yields null and that null goes to
            // d_2.fromJson.
            activity.currentPageInfo = d_2.fromJson(DynamicFrameListItem.class, sharedPreferences.getString("dynamic_frame_data", null));
            // Only the exact string "normal" takes the business path; any other frameMode, null
            // included, takes the political path.
            if (Intrinsics.areEqual(this.activity.frameMode, "normal")) {
                // Any themeMode other than "light", null included, counts as dark.
                if (Intrinsics.areEqual(this.activity.themeMode, "light")) {
                    final ArrayList<DynamicFrameListItem> loadLightFrames = SessionUtilsKt.loadLightFrames(this.activity);
                    // Loaded frames are appended, so entries already in frames stay; a null result
                    // adds nothing, while a non-null result with frames still null makes
                    // checkNotNull throw.
                    if (loadLightFrames != null) {
                        final ArrayList<DynamicFrameListItem> frames = this.activity.frames;
                        Intrinsics.checkNotNull(frames);
                        frames.addAll(loadLightFrames);
                    }
                    final View lightButton = this.activity.lightButton;
                    Intrinsics.checkNotNull(lightButton);
                    lightButton.setBackgroundResource(R.drawable.bg_frame_selected);
                    final View darkButton = this.activity.darkButton;
                    Intrinsics.checkNotNull(darkButton);
                    darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                    // isEdited ends true after light frames and false after dark ones, on both
                    // paths.
                    this.activity.isEdited = true;
                }
                else {
                    final ArrayList<DynamicFrameListItem> loadDarkFrames = SessionUtilsKt.loadDarkFrames(this.activity);
                    if (loadDarkFrames != null) {
                        final ArrayList<DynamicFrameListItem> frames = this.activity.frames;
                        Intrinsics.checkNotNull(frames);
                        frames.addAll(loadDarkFrames);
                    }
                    final View lightButton = this.activity.lightButton;
                    Intrinsics.checkNotNull(lightButton);
                    lightButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                    final View darkButton = this.activity.darkButton;
                    Intrinsics.checkNotNull(darkButton);
                    darkButton.setBackgroundResource(R.drawable.bg_frame_selected);
                    this.activity.isEdited = false;
                    // Reaching this with frames null means loadDarkFrames returned null, since
                    // otherwise checkNotNull above would have thrown.
                    if (this.activity.frames == null) {
                        this.activity.loadCustomFrames();
                    }
                }
                // This check runs after any loadCustomFrames call, so it sees whatever state that
                // call leaves.
                if (this.activity.frames != null) {
                    this.activity.showBusinessFrames();
                }
                else {
                    // Positive button uses SaveEditorClickListener2 with 0, negative with 4; the
                    // dialog is the only outcome when frames stays null.
                    new AlertDialog.Builder(this.activity, R.style.AlertDialogTheme).setMessage("Kindly Add Some More Business Details to Get New Frames").setPositiveButton("Go To Business", new SaveEditorClickListener2(this.activity, 0)).setNegativeButton("Cancel", new SaveEditorClickListener2(this.activity, 4)).show();
                }
            }
            else {
                if (Intrinsics.areEqual(this.activity.themeMode, "light")) {
                    // Unlike the normal path, the loaded list replaces politicalFrameList
                    // outright, so a null result leaves it null.
                    this.activity.politicalFrameList = SessionUtilsKt.loadPoliticalLightFrames(this.activity);
                    final View lightButton = this.activity.lightButton;
                    Intrinsics.checkNotNull(lightButton);
                    lightButton.setBackgroundResource(R.drawable.bg_frame_selected);
                    final View darkButton = this.activity.darkButton;
                    Intrinsics.checkNotNull(darkButton);
                    darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                    this.activity.isEdited = true;
                }
                else {
                    this.activity.politicalFrameList = SessionUtilsKt.loadPoliticalDarkFrames(this.activity);
                    final View lightButton = this.activity.lightButton;
                    Intrinsics.checkNotNull(lightButton);
                    lightButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                    final View darkButton = this.activity.darkButton;
                    Intrinsics.checkNotNull(darkButton);
                    darkButton.setBackgroundResource(R.drawable.bg_frame_selected);
                    this.activity.isEdited = false;
                    // loadCustomFrames runs only in dark theme when the political list came back
                    // null; the light path goes straight to the check below.
                    if (this.activity.politicalFrameList == null) {
                        this.activity.loadCustomFrames();
                    }
                }
                if (this.activity.politicalFrameList != null) {
                    this.activity.showPoliticalFrames();
                }
                else {
                    // Same message and buttons as the business-frame dialog.
                    new AlertDialog.Builder(this.activity, R.style.AlertDialogTheme).setMessage("Kindly Add Some More Business Details to Get New Frames").setPositiveButton("Go To Business", new SaveEditorClickListener2(this.activity, 0)).setNegativeButton("Cancel", new SaveEditorClickListener2(this.activity, 4)).show();
                }
            }
        }
        // Runs whether or not data arrived, so the dialog closes even when the response is
        // rejected, unless an earlier step threw.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
