/*
 * Handles a click in a HomeFragment dialog, running either the political flow (type 0) or the
 * normal business flow (any other type). Each flow reads the current business stored as JSON in
 * the session preferences. With none stored it asks the fragment for its add-business dialog. With
 * an empty favourite-frames string it opens the frame list, and otherwise it opens an editor. The
 * dialog is dismissed after whichever of the three paths runs.
 */
package app.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.d_2;

import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessFrameChooserClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment owner;
    public final Dialog dialog;

    public BusinessFrameChooserClickListener(final HomeFragment owner, final Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final HomeFragment owner = this.owner;
                final Dialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Context requireActivity = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                SharedPreferences sharedPreferences = requireActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // Reads the key current_political_business, the same key BusinessStatusHandler
                // writes with this item type.
                PoliticalBusinessItem fromJson = d_2.fromJson(PoliticalBusinessItem.class, sharedPreferences.getString("current_political_business", null));
                if (fromJson == null) {
                    // This flow passes 1 and the normal flow passes 0.
                    owner.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(fromJson.getFavourite_frames(), "")) {
                    Intent intent = new Intent(owner.requireActivity(), ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Photo");
                    owner.requireActivity().startActivity(intent);
                } else {
                    ComponentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Intent intent2 = new Intent(activity, ChooseEditorFrameActivityNew.class);
                    intent2.putExtra("user_frame_type", "light");
                    intent2.putExtra("user_business_type", "political");
                    // A negative request code such as -1 means no result is delivered back, so
                    // this behaves like a plain start.
                    activity.startActivityForResult(intent2, -1, null);
                }
                // Runs on all three paths, including when the add-business dialog was requested
                // instead of a screen.
                dialog.dismiss();
                return;
            }
            default: {
                final HomeFragment owner2 = this.owner;
                final Dialog dialog2 = this.dialog;

                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Context requireActivity2 = owner2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                SharedPreferences sharedPreferences2 = requireActivity2.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                // Same decision tree against current_business, but the frame list gets business
                // type Business and the editor is Custom_VidAct2_Editor with user_business_type
                // normal.
                BusinessInfo fromJson2 = d_2.fromJson(BusinessInfo.class, sharedPreferences2.getString("current_business", null));
                if (fromJson2 == null) {
                    owner2.showAddBusinessDialog(0);
                } else if (Intrinsics.areEqual(fromJson2.getFavourite_frames(), "")) {
                    Intent intent3 = new Intent(owner2.requireActivity(), ChooseFrameListActivity.class);
                    intent3.putExtra("business_type", "Business");
                    owner2.requireActivity().startActivity(intent3);
                } else {
                    ComponentActivity activity2 = owner2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                    Intent intent4 = new Intent(activity2, Custom_VidAct2_Editor.class);
                    intent4.putExtra("user_frame_type", "light");
                    intent4.putExtra("user_business_type", "normal");
                    activity2.startActivityForResult(intent4, -1, null);
                }
                dialog2.dismiss();
                return;
            }
        }
    }
}
