/*
 * Handles taps for a second set of controls, picking one action by the option number given at
 * construction: opening the logo or daily-post lists, building the business-type choice dialog,
 * starting photo selection once a business is saved, dismissing a popup, or opening the premium
 * screen with a plan type and user type. Every branch works through the HomeFragment host, and the
 * listener keeps no state itself.
 */
package app.business

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.d_2
import com.obbelio.app.R
import com.obbelio.app.activity.CategoryViewAllActivitty
import com.obbelio.app.activity.CustomPhotoSelectionActivity
import com.obbelio.app.activity.SelectLogoListActivity
import app.db.BitmapUtil
import app.images.SelectedImages
import app.model.BusinessInfo

class OptionClickListener(@JvmField val host: HomeFragment, @JvmField val option: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val b1: HomeFragment;
        when (option) {
            0 -> { // logo
                b1 = host;
                val activity: ComponentActivity = b1.requireActivity();
                val intent = Intent(activity, SelectLogoListActivity::class.java);
                activity.startActivityForResult(intent, -1, null)
            }
            1 -> { // daily post
                b1 = host;
                val activity: ComponentActivity = b1.requireActivity();
                val intent = Intent(activity, CategoryViewAllActivitty::class.java);
                intent.putExtra("category_type", "daily_post");
                activity.startActivityForResult(intent, -1, null)
            }
            2 -> {
                b1 = host;
                b1.openPremium(plan_type = "1", user_type="renewal");
            }
            3 -> {
                b1 = host;
                val dialog = Dialog(b1.requireActivity(), R.style.Theme_Dialog);
                dialog.requestWindowFeature(
                    1);
                dialog.setContentView(R.layout.dialog_business_type);
                val window = dialog.getWindow()!!;
                window.setBackgroundDrawable(ColorDrawable(0));
                val view1 = dialog.findViewById<View>(R.id.txt_title) as TextView;
                view1.setTypeface(BitmapUtil.loadRobotoTypeface(b1.requireActivity()));
                // Here the camera row gets BusinessEditorClickListener and the gallery row
                // BusinessFrameChooserClickListener, both given the dialog and 0;
                // ActionClickListener2's option 4 builds the same layout with the two listeners
                // paired the other way round and 1.
                val view3 = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout;
                view3.setOnClickListener(BusinessEditorClickListener(b1, dialog, 0));
                val view4 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout;
                view4.setOnClickListener(
                    BusinessFrameChooserClickListener(b1, dialog, 0))
                dialog.show();
            }
            4 -> {
                b1 = host;
                val context: Context = b1.requireActivity();
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                    "com.obbelio.app.session",
                    Context.MODE_PRIVATE
                );
                // A null result from d_2.fromJson on the stored current_business string, including
                // when the key is missing, calls showAddBusinessDialog(0) instead of opening the
                // photo picker.
                if ((d_2.fromJson(BusinessInfo::class.java,
                        sharedPreferences.getString(
                            "current_business",
                            null
                        )
                    ) as BusinessInfo?) == null
                ) {
                    b1.showAddBusinessDialog(0);
                } else {
                    // SelectedImages.isActive is set to false before CustomPhotoSelectionActivity
                    // starts, so the flag is already reset when the picker opens.
                    SelectedImages.isActive = false;
                    val activity: ComponentActivity = b1.requireActivity();
                    val intent = Intent(activity, CustomPhotoSelectionActivity::class.java);
                    activity.startActivityForResult(intent, -1, null);
                }
            }
            5 -> {
                b1 = host;
                // Options 5 and 6 need businessPopupDialog, and 7 and 8 politicalPopupDialog, to
                // be non-null, since !! throws otherwise.
                val popupDialog = b1.businessPopupDialog!!;
                popupDialog.dismiss();
            }
            6 -> {
                b1 = host;
                val popupDialog = b1.businessPopupDialog!!;
                popupDialog.dismiss();
                // The popup and political-status actions pass plan type 2, while options 2 and 9
                // pass plan type 1, as ActionClickListener2 does.
                b1.openPremium(plan_type = "2", user_type="new");
            }
            7 -> {
                b1 = host;
                val popupDialog = b1.politicalPopupDialog!!;
                popupDialog.dismiss();
            }
            8 -> {
                b1 = host;
                val popupDialog = b1.politicalPopupDialog!!;
                popupDialog.dismiss();
                b1.openPremium(plan_type = "2", user_type="renewal");
            }
            9 -> {
                b1 = host;
                b1.openPremium(plan_type = "1", user_type="new");
            }
            else -> {
                b1 = host;
                val view = b1.politicalStatusText!!;
                // Any option outside 0 to 9 lands here; premium opens only if politicalStatusText
                // reads exactly txt_buy_subscription, and otherwise the tap does nothing.
                if (view.getText().toString() == b1.getString(R.string.txt_buy_subscription)) {
                    b1.openPremium(plan_type = "2", user_type="new");
                }

            }
        }
    }
}
