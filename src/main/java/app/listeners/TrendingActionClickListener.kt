/*
 * Handles clicks on a trending screen, choosing behavior from the action code given at
 * construction. Action 0 pauses the video player and reverses the stories view, and action 1 opens
 * the festival list. Action 2 is the posting path: it reads the current business from the session
 * preferences, and without one it shows a prompt whose OK button builds another instance of this
 * listener with action 3, which leads to the business setup screen. With a business present, it
 * picks one option dialog from isVideo, festType, the image size and isJson. Each dialog wires its
 * two rows to FrameChooserClickListener2 and DialogOptionClickListener2 with a mode code that
 * records which case was taken.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.d_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.r0_2
import app.db.BitmapUtil
import app.model.BusinessInfo
import com.obbelio.app.R
import com.obbelio.app.activity.AddBusinessPagerActivity
import com.obbelio.app.activity.FestivalViewAllActivitty
import com.obbelio.app.activity.HomeTrandingsActivityType

/**
 * Any action other than 0, 1 or 2 falls to the else branch, which is how action 3 from the
 * add-business prompt opens the business setup screen.
 */
class TrendingActionClickListener(val action: Int, val activity: HomeTrandingsActivityType) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Action 0 pauses playback before reversing the stories view; both views must be
                // non-null.
                activity.videoView!!.pausePlayer()
                activity.storiesView!!.reverse()
            }
            1 -> {
                val intent = Intent(activity, FestivalViewAllActivitty::class.java)
                activity.startActivityForResult(intent, -1, null)
            }
            2 -> {
                // The stored value may be absent; a null BusinessInfo leads to the add-business
                // prompt instead of any option dialog.
                val business = activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).getString("current_business", null)
                val businessInfo = d_2.fromJson(BusinessInfo::class.java, business) as BusinessInfo?
                if (businessInfo == null) {
                    val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    // "layout_inflater" is the platform's layout inflater service name, so the
                    // cast to LayoutInflater holds.
                    val systemService = activity.getSystemService("layout_inflater")
                    val inflate = (systemService as LayoutInflater).inflate(R.layout.custom_add_busines_dialog, null)
                    val textView = inflate.findViewById<View>(R.id.tvTitle) as TextView
                    val textView2 = inflate.findViewById<View>(R.id.tvMessage) as TextView
                    val button = inflate.findViewById<View>(R.id.btnOk) as Button
                    val button2 = inflate.findViewById<View>(R.id.btnCancel) as Button
                    textView.setText("Sorry!!")
                    textView2.setText("For making post please add your business details first.")
                    builder.setView(inflate).setCancelable(true)
                    val create = builder.create()
                    // Cancel gets a DialogDismissClickListener for this dialog, while OK gets a
                    // new TrendingActionClickListener with action 3, which finishes this activity
                    // and opens AddBusinessPagerActivity at page 0.
                    button2.setOnClickListener(DialogDismissClickListener(create, 3))
                    button.setOnClickListener(TrendingActionClickListener(3, activity))
                    create.show()
                } else if (activity.isVideo == 0) {
                    if (activity.festType == "business") {
                        // Square (1080x1080) or unsized templates always get the default option set
                        run sizeCheck@{
                            // Both dimensions must be non-null numeric strings, or !! or parseInt
                            // throws out of onClick. For example, 1080x1080 leaves the block and
                            // shows the dialog with code 0, and 1080x1920 with isJson "1" shows
                            // the code 2 dialog.
                            if (Integer.parseInt(activity.imageHeight!!) == 1080 && Integer.parseInt(activity.imageWidth!!) == 1080) {
                                return@sizeCheck
                            }
                            // Both dimensions must be 0 for this exit; 0x1080 does not match and
                            // goes on to the isJson check.
                            if (Integer.parseInt(activity.imageHeight!!) == 0 && Integer.parseInt(activity.imageWidth!!) == 0) {
                                return@sizeCheck
                            }
                            // Only a sized, non-square template with isJson not equal to "0" gets
                            // code 2; the return skips the default dialog below. With isJson "0"
                            // it falls through to code 0.
                            if (activity.isJson != "0") {
                                val dialog = Dialog(activity, R.style.Theme_Dialog)
                                // The no-title window has to be requested before
                                // setContentView.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog.setContentView(R.layout.dialog_business_type)
                                (r0_2.e(dialog.window, 0, dialog, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                                    .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                                (dialog.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog, 2))
                                (dialog.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog, 2))
                                dialog.show()
                                return
                            }
                        }
                        // Default business dialog with code 0, reached for square, unsized or
                        // non-JSON templates.
                        val dialog2 = Dialog(activity, R.style.Theme_Dialog)
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog2.setContentView(R.layout.dialog_business_type)
                        (r0_2.e(dialog2.window, 0, dialog2, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                            .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                        (dialog2.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog2, 0))
                        (dialog2.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog2, 0))
                        dialog2.show()
                    } else {
                        // Covers every festType except "business": festival and greeting have
                        // their own checks, and any other value reaches the generic code 6 dialog
                        // after the block.
                        run typeCheck@{
                            if (activity.festType == "festival") {
                                // A square or unsized festival template exits typeCheck and gets
                                // the generic code 6 dialog below.
                                if (Integer.parseInt(activity.imageHeight!!) == 1080 && Integer.parseInt(activity.imageWidth!!) == 1080) {
                                    return@typeCheck
                                }
                                if (Integer.parseInt(activity.imageHeight!!) == 0 && Integer.parseInt(activity.imageWidth!!) == 0) {
                                    return@typeCheck
                                }
                                // A sized, non-square festival template with JSON gets code 4;
                                // without JSON it also falls through to code 6.
                                if (activity.isJson != "0") {
                                    val dialog3 = Dialog(activity, R.style.Theme_Dialog)
                                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog3.setContentView(R.layout.dialog_business_type)
                                    (r0_2.e(dialog3.window, 0, dialog3, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                                        .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                                    (dialog3.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog3, 4))
                                    (dialog3.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog3, 4))
                                    dialog3.show()
                                    return
                                }
                            } else if (activity.festType == "greeting") {
                                // Leaving this inner block skips only the JSON dialog, so square
                                // or unsized greetings get the code 5 dialog below, not the
                                // generic one.
                                run greetingSizeCheck@{
                                    if (Integer.parseInt(activity.imageHeight!!) == 1080 && Integer.parseInt(activity.imageWidth!!) == 1080) {
                                        return@greetingSizeCheck
                                    }
                                    if (Integer.parseInt(activity.imageHeight!!) == 0 && Integer.parseInt(activity.imageWidth!!) == 0) {
                                        return@greetingSizeCheck
                                    }
                                    // For example, a 1080x1350 greeting with isJson "1" shows the
                                    // code 1 dialog and returns.
                                    if (activity.isJson != "0") {
                                        val dialog5 = Dialog(activity, R.style.Theme_Dialog)
                                        dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        dialog5.setContentView(R.layout.dialog_business_type)
                                        (r0_2.e(dialog5.window, 0, dialog5, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                                            .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                                        (dialog5.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog5, 1))
                                        (dialog5.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog5, 1))
                                        dialog5.show()
                                        return
                                    }
                                }
                                // Every greeting that is not a sized JSON template ends here with
                                // code 5, square and unsized ones included.
                                val dialog6 = Dialog(activity, R.style.Theme_Dialog)
                                dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog6.setContentView(R.layout.dialog_business_type)
                                (r0_2.e(dialog6.window, 0, dialog6, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                                    .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                                (dialog6.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog6, 5))
                                (dialog6.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog6, 5))
                                dialog6.show()
                                // This return keeps the generic code 6 dialog from also opening
                                // for greetings.
                                return
                            }
                        }
                        // Reached for non-JSON or square or unsized festivals and for unknown
                        // festType values.
                        val dialog7 = Dialog(activity, R.style.Theme_Dialog)
                        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog7.setContentView(R.layout.dialog_business_type)
                        (r0_2.e(dialog7.window, 0, dialog7, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                            .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                        (dialog7.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog7, 6))
                        (dialog7.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog7, 6))
                        dialog7.show()
                    }
                } else {
                    // The video branch pauses the video view before showing the option
                    // dialog.
                    activity.videoView!!.pausePlayer()
                    // Video items always get code 3, whatever their festType, size or isJson.
                    val dialog8 = Dialog(activity, R.style.Theme_Dialog)
                    dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog8.setContentView(R.layout.dialog_business_type)
                    (r0_2.e(dialog8.window, 0, dialog8, R.id.txt_title, "null cannot be cast to non-null type android.widget.TextView") as TextView)
                        .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                    (dialog8.findViewById<View>(R.id.linearCamera) as LinearLayout).setOnClickListener(FrameChooserClickListener2(activity, dialog8, 3))
                    (dialog8.findViewById<View>(R.id.linearGallery) as LinearLayout).setOnClickListener(DialogOptionClickListener2(activity, dialog8, 3))
                    dialog8.show()
                }
            }
            else -> {
                // The intent asks the pager for page 0.
                val intent2 = Intent(activity, AddBusinessPagerActivity::class.java)
                intent2.putExtra("currentItem", 0)
                // finish only schedules this activity to close, so the launch on the next line
                // still goes out; the request code of -1 means no result comes back.
                activity.finish()
                activity.startActivityForResult(intent2, -1, null)
            }
        }
    }
}
