/*
 * Handles a choice in the business dialog. Option 0 works with the saved business profile, and any
 * other option with the saved political profile. Each path reads a JSON string from the
 * "com.obbelio.app.session" preferences, parses it with d_2.fromJson, and takes one of three
 * branches. With no profile, the fragment shows its add-business dialog. With an empty
 * favourite_frames string, the frame list opens. Otherwise the matching editor opens. After
 * whichever branch runs, the passed dialog is dismissed.
 */
package app.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.d_2;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessEditorClickListener implements View.OnClickListener {
    /**
     * This is the dialog closed at the end of every click. It is checked non-null before any work
     * starts.
     */
    public final Dialog dialog;
    public final HomeFragment sheet;
    /**
     * 0 selects the business profile; every other value selects the political profile.
     */
    public final int option;

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0: {
                HomeFragment homeFragment = this.sheet;
                Dialog dialog = this.dialog;
                BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The saved profile is read as a string from the
                // current_business key and mapped to BusinessInfo.
                SharedPreferences prefs = homeFragment.requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                // A missing key gives fromJson a null string, and the null check below treats a
                // null result as no saved business.
                BusinessInfo businessInfo = d_2.fromJson(BusinessInfo.class, prefs.getString("current_business", null));
                if (businessInfo == null) {
                    // The argument matches the profile kind: 0 here for business, 1 in the
                    // political branch.
                    homeFragment.showAddBusinessDialog(0);
                } else if (Intrinsics.areEqual(businessInfo.getFavourite_frames(), "")) {
                    Intent intent = new Intent(homeFragment.requireActivity(), ChooseFrameListActivity.class);
                    intent.putExtra("business_type", "Business");
                    // This path uses plain startActivity, while the editor path uses
                    // startActivityForResult with -1. Neither delivers a result.
                    homeFragment.requireActivity().startActivity(intent);
                } else {
                    ComponentActivity requireActivity = homeFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    Intent intent2 = new Intent(requireActivity, ChooseEditorFrameActivityNew.class);
                    // The editor is started with the light frame type and "normal" as the business
                    // type, which separates it from the political path.
                    intent2.putExtra("user_frame_type", "light");
                    intent2.putExtra("user_business_type", "normal");
                    requireActivity.startActivityForResult(intent2, -1, null);
                }
                // This runs after all three branches, so the dialog closes even when only the
                // add-business dialog was requested.
                dialog.dismiss();
                break;
            }

            default: {
                HomeFragment homeFragment2 = this.sheet;
                Dialog dialog2 = this.dialog;
                BottomSheetDialog bottomSheetDialog2 = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                SharedPreferences prefs = homeFragment2.requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                // The political path reads its own key, current_political_business, so the two
                // profiles are stored independently.
                PoliticalBusinessItem itemId = d_2.fromJson(PoliticalBusinessItem.class, prefs.getString("current_political_business", null));
                if (itemId == null) {
                    homeFragment2.showAddBusinessDialog(1);
                } else if (Intrinsics.areEqual(itemId.getFavourite_frames(), "")) {
                    Intent intent3 = new Intent(homeFragment2.requireActivity(), ChooseFrameListActivity.class);
                    // The frame list is told "Photo" here, against "Business" in option 0. That
                    // value is the only difference between the two frame-list launches.
                    intent3.putExtra("business_type", "Photo");
                    homeFragment2.requireActivity().startActivity(intent3);
                } else {
                    ComponentActivity requireActivity2 = homeFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    Intent intent4 = new Intent(requireActivity2, Custom_VidAct2_Editor.class);
                    intent4.putExtra("user_frame_type", "light");
                    // This launches a different editor class from option 0, marked with
                    // user_business_type "political".
                    intent4.putExtra("user_business_type", "political");
                    requireActivity2.startActivityForResult(intent4, -1, null);
                }
                dialog2.dismiss();
                break;
            }
        }
    }

    public BusinessEditorClickListener(HomeFragment homeFragment, Dialog dialog, int selectID) {
        this.option = selectID;
        this.sheet = homeFragment;
        this.dialog = dialog;
    }
}
