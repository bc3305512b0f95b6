/*
 * Handles a tap on the add-business button: it opens AddBusinessPagerActivity from the fragment's
 * host activity, with the intent prepared by AddBusinessIntentInitializer.
 */
package app.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.obbelio.app.activity.AddBusinessPagerActivity

class AddPoliticalBusinessClickListener(
    private val layout: LinearLayout,
    private val fragment: BusinessListFragment2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity: Activity = fragment.requireActivity()
        val initializer: (Intent) -> Unit = AddBusinessIntentInitializer
        val intent = Intent(activity, AddBusinessPagerActivity::class.java)
        initializer(intent)
        // A negative request code makes this behave like startActivity, so no result comes back to
        // the activity.
        activity.startActivityForResult(intent, -1, null)
    }
}
