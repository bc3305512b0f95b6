package m5

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.obbelio.app.utils.Constants

// The rows of the help and support dialog (Constants.showHelpSupportDialog). The support number and
// address are native-lib's settings; without an app for the intent nothing happens.

private fun Context.startOrIgnore(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

/** Writes a mail to the support address. */
class EmailClickListener(val context: Context, val layout: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        context.startOrIgnore(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.emailFromJNI())))
    }
}

/** Opens the dialer with the support number. */
class CallClickListener(val activity: Context, val layout: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startOrIgnore(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.numberFromJNI())))
    }
}

/** Opens a WhatsApp chat with the support number. */
class WhatsAppClickListener(val activity: Context, val layout: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startOrIgnore(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + Constants.numberFromJNI())))
    }
}

/** Closes the dialog. */
class CloseClickListener(val view: View, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
