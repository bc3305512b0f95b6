/*
 * Routes each tap to one action, chosen by the option number fixed at construction: opening a list
 * activity, running the e-profile login flow, building a business-type choice dialog, checking for
 * a saved business, dismissing a popup, or opening the premium screen. Every branch acts through
 * the HomeFragment host, using its preferences, dialogs, status text, showProgress and
 * openPremium. The listener holds no state of its own; it changes only host.pageIndex and the
 * is_save_card preference.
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
import com.obbelio.app.activity.AddBusinessPagerActivity
import com.obbelio.app.activity.ChooseCardActivity
import com.obbelio.app.activity.EProfileListActivity
import com.obbelio.app.activity.FestivalViewAllActivitty
import com.obbelio.app.activity.SuvicharListActivity
import app.db.BitmapUtil
import app.model.BusinessInfo
import app.network2.ApiClient
import app.session.helpers.ToastUtils

class ActionClickListener2(@JvmField val host: HomeFragment, @JvmField val option: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // b1 is declared without a value and set to host at the top of every branch, which
        // satisfies Kotlin's definite-assignment check on each path.
        val b1: HomeFragment;
        when (option) {
            0 -> { // suvichar
                b1 = host;
                val activity: ComponentActivity = b1.requireActivity();
                val intent = Intent(activity, SuvicharListActivity::class.java);
                // A negative request code means startActivityForResult delivers no result back, so
                // this and every later launch through requireActivity act as plain starts.
                activity.startActivityForResult(intent, -1, null)
            }
            1 -> { // festival
                b1 = host;
                val activity: ComponentActivity = b1.requireActivity();
                val intent = Intent(activity, FestivalViewAllActivitty::class.java);
                activity.startActivityForResult(intent, -1, null)
            }
            2 -> {
                b1 = host;
                val activity: ComponentActivity = b1.requireActivity();
                val intent = Intent(activity, FestivalViewAllActivitty::class.java);
                activity.startActivityForResult(intent, -1, null)
            }
            10 -> {
                b1 = host;
                val activity: ComponentActivity = b1.requireActivity();
                val intent = Intent(activity, SuvicharListActivity::class.java);
                activity.startActivityForResult(intent, -1, null);
            }
            3 -> {
                b1 = host;
                // pageIndex works as a tap guard: only a tap that finds it at 0 sets it to 1 and
                // starts the flow, so further taps do nothing until it is reset.
                if (b1.pageIndex == 0) {
                    b1.pageIndex = 1;
                    b1.preferences!!.putBoolean("is_save_card", false);
                    // d_2.z gets the host preferences and the is_eprofile_login key; true opens
                    // the e-profile list directly, and false sends the login request.
                    if (d_2.z(b1.preferences, "is_eprofile_login")) {
                        val activity: ComponentActivity = b1.requireActivity();
                        val intent = Intent(activity, EProfileListActivity::class.java);
                        activity.startActivityForResult(intent, -1, null);
                    } else {
                        b1.showProgress();
                        // userToken, userNumber and userName must all be non-null, or the !!
                        // throws before the request is queued.
                        val call = ApiClient.getRestApis().eprofilelogin(b1.userToken!!, b1.userNumber!!, b1.userName!!);
                        ApiClient.enqueue(
                            call,
                            BusinessSelectionCallback(b1),
                            DismissDialogAction(b1),
                            BusinessRetryCallback(b1)
                        )
                    }
                }
                // A reset is scheduled on every tap, guarded or not: a tap at 0 s blocks, a tap at
                // 1 s is ignored but schedules its own reset at 4 s, and the first reset at 3 s
                // already reopens the guard.
                ToastUtils.runDelayed(3000L) { b1.pageIndex = 0 };
            }
            4 -> {
                b1 = host;
                val dialog = Dialog(b1.requireActivity(), R.style.Theme_Dialog);
                dialog.requestWindowFeature(
                    1);
                // The camera row gets BusinessFrameChooserClickListener and the gallery row
                // BusinessEditorClickListener, both given this dialog and the value 1.
                dialog.setContentView(R.layout.dialog_business_type);
                val window = dialog.getWindow()!!;
                window.setBackgroundDrawable(ColorDrawable(0));
                val view1 = dialog.findViewById<View>(R.id.txt_title) as TextView;
                view1.setTypeface(BitmapUtil.loadRobotoTypeface(b1.requireActivity()));
                val view2 = dialog.findViewById<View>(R.id.linearCamera) as LinearLayout;
                view2.setOnClickListener(
                    BusinessFrameChooserClickListener(b1, dialog, 1))
                val view3 = dialog.findViewById<View>(R.id.linearGallery) as LinearLayout;
                view3.setOnClickListener(BusinessEditorClickListener(b1, dialog, 1));
                dialog.show();
            }
            5 -> {
                b1 = host;
                val context: Context = b1.requireActivity();
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                    "com.obbelio.app.session",
                    0
                );
                // The stored current_business string, or null when the key is absent, goes to
                // d_2.fromJson; a null result opens AddBusinessPagerActivity, any other result
                // ChooseCardActivity.
                if ((d_2.fromJson(BusinessInfo::class.java,
                        sharedPreferences.getString(
                            "current_business",
                            null
                        )
                    ) as BusinessInfo?) == null
                ) {
                    val activity: ComponentActivity = b1.requireActivity();
                    val intent = Intent(activity, AddBusinessPagerActivity::class.java);
                    activity.startActivityForResult(intent, -1, null);
                } else {
                    val intent = Intent(b1.getContext(), ChooseCardActivity::class.java);
                    b1.startActivity(intent)
                }

            }
            6 -> {
                b1 = host;
                // Options 6 and 7 need businessPopupDialog, and 8 and 9 politicalPopupDialog, to
                // be set, as !! throws on null.
                val popupDialog = b1.businessPopupDialog!!;
                popupDialog.dismiss();
            }
            7 -> {
                b1 = host;
                val popupDialog = b1.businessPopupDialog!!;
                popupDialog.dismiss();
                b1.openPremium(plan_type = "1", user_type="new");
            }
            8 -> {
                b1 = host;
                val popupDialog = b1.politicalPopupDialog!!;
                popupDialog.dismiss();
            }
            9 -> {
                b1 = host;
                val popupDialog = b1.politicalPopupDialog!!;
                popupDialog.dismiss();
                b1.openPremium(plan_type = "1", user_type="renewal");
            }
            else -> {
                b1 = host;
                val view1 = b1.businessStatusText!!;
                // Any option outside 0 to 10 lands here; premium opens only if the status text
                // exactly equals txt_buy_subscription, otherwise the tap does nothing.
                if (view1.getText().toString() == b1.getString(R.string.txt_buy_subscription)) {
                    b1.openPremium(plan_type = "1", user_type="new");
                }
            }
        }

    }
}
