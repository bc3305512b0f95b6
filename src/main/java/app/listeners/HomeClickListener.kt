/*
 * Handles clicks for the home screen, with the mode fixed at construction choosing the action.
 * Mode 0 pauses the video player and steps the stories view back. Mode 1 opens the festival list
 * screen. Any other mode starts post creation, which first loads the current business from session
 * preferences. Without a business, a dialog asks the user to add business details. With one, a
 * camera/gallery chooser dialog opens, and its row listeners get 0 or 1 depending on the
 * activity's mediaKind.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.db.BitmapUtil
import app.model.BusinessInfo
import com.obbelio.app.R
import com.obbelio.app.activity.FestivalViewAllActivitty
import com.obbelio.app.activity.HomeTrandingsActivity

class HomeClickListener(
    val mode: Int,
    val activity: HomeTrandingsActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val i1 = HomeTrandingsActivity.START_INDEX
                activity.videoView!!.pausePlayer()
                activity.storiesView!!.reverse()
            }
            1 -> {
                val i1 = HomeTrandingsActivity.START_INDEX
                // A negative request code means onActivityResult is never called for this launch,
                // so it behaves as a plain start.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        FestivalViewAllActivitty::class.java
                    ),
                    -1,
                    null
                )
            }
            else -> {
                val i1 = HomeTrandingsActivity.START_INDEX
                // The business is read from the "current_business" entry of the
                // "com.obbelio.app.session" preferences. Creating a post needs a non-null
                // result.
                val businessInfo = androidx.activity.result.d_2.fromJson(
                    BusinessInfo::class.java,
                    activity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
                        .getString("current_business", null)
                ) as BusinessInfo?
                if (businessInfo == null) {
                    // Builds the custom prompt shown when no business is stored; the post flow
                    // stops here until one is added.
                    val builder: AlertDialog.Builder
                    builder = AlertDialog.Builder(
                        activity, R.style.AlertDialogTheme
                    )
                    val from = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val inflate = from.inflate(
                        R.layout.custom_add_busines_dialog, null as ViewGroup?
                    )
                    val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
                    val tvMessage = inflate.findViewById<TextView>(R.id.tvMessage)
                    val btnOk = inflate.findViewById<Button>(R.id.btnOk)
                    val btnCancel = inflate.findViewById<Button>(R.id.btnCancel)
                    tvTitle.setText("Sorry!!")
                    tvMessage.setText("For making post please add your business details first.")
                    // Cancelable, so back or an outside tap closes the prompt without adding a
                    // business.
                    builder.setView(inflate).setCancelable(true)
                    val alertDialog = builder.create()
                    alertDialog.apply {
                        // The listeners are attached after create() so that the cancel listener
                        // can hold this dialog, and before show(). OK hands the activity to
                        // HomeTrendingsClickListener in mode 2.
                        btnCancel.setOnClickListener(
                            DialogDismissClickListener2(this, 2)
                        )
                        btnOk.setOnClickListener(
                            HomeTrendingsClickListener(
                                2,
                                activity
                            )
                        )
                        show()
                    }
                } else if (activity.mediaKind == 0) {
                    // mediaKind 0 wires the chooser rows with mode 0. The else branch builds the
                    // same dialog with mode 1 and first pauses the video player.
                    val dialog1: Dialog
                    dialog1 = Dialog(activity, R.style.Theme_Dialog)
                    dialog1.apply {
                        // FEATURE_NO_TITLE must be requested before
                        // setContentView, or the platform throws.
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(R.layout.dialog_business_type)
                        (androidx.appcompat.widget.r0_2.e(
                            window, 0, this, R.id.txt_title,
                            "null cannot be cast to non-null type android.widget.TextView"
                        ) as TextView)
                            .setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                        // The camera row goes to FrameChooserClickListener and the gallery row to
                        // HomeDialogClickListener, and both also receive dialog1.
                        val linearCamera: LinearLayout = findViewById(R.id.linearCamera)
                        linearCamera.setOnClickListener(
                            FrameChooserClickListener(
                                activity,
                                dialog1,
                                0
                            )
                        )
                        val linearGallery: LinearLayout = findViewById(R.id.linearGallery)
                        linearGallery.setOnClickListener(
                            HomeDialogClickListener(
                                activity,
                                dialog1,
                                0
                            )
                        )
                        show()
                    }
                } else {
                    // Only the non-zero mediaKind branch pauses the video player before opening
                    // the chooser.
                    activity.videoView!!.pausePlayer()
                    val dialog: Dialog
                    dialog = Dialog(activity, R.style.Theme_Dialog)
                    dialog.apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(R.layout.dialog_business_type)
                        val proTitle = (androidx.appcompat.widget.r0_2.e(
                            window, 0, this, R.id.txt_title,
                            "null cannot be cast to non-null type android.widget.TextView"
                        ) as TextView)
                        proTitle.setTypeface(BitmapUtil.loadRobotoTypeface(activity))
                        // Same wiring as the mediaKind 0 branch, but both row listeners get mode
                        // 1.
                        val linearCamera2: LinearLayout = findViewById(R.id.linearCamera)
                        linearCamera2.setOnClickListener(
                            FrameChooserClickListener(
                                activity,
                                dialog,
                                1
                            )
                        )
                        val linearGallery2: LinearLayout = findViewById(R.id.linearGallery)
                        linearGallery2.setOnClickListener(
                            HomeDialogClickListener(
                                activity,
                                dialog,
                                1
                            )
                        )
                        show()
                    }
                }
            }
        }
    }
}
