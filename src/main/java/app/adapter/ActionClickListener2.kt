/*
 * Routes a row click to one of several adapters or a fragment, chosen by the integer type, with
 * position as the item index fixed when the listener was built. The business branches open
 * UpdateBusinessActivity with the picked item under "object" and a "type" extra of 0 or 1. The
 * list branches toggle or remove an item and then notify the adapter, and the media and audio
 * branches hand the click, with the clicked view, to static handleItemClick functions. The
 * festival branch stores the chosen category in shared preferences and fetches its sub-section
 * images while a progress dialog shows.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.edit
import app.business.HomeFragment
import app.media.adapters.MediaAdapter
import app.media.adapters.MediaFileAdapter
import app.media.adapters.MediaFolderAdapter
import app.vellatec.AudioCutterFragment
import app.network2.ApiClient
import com.obbelio.app.BaseActivity as AppBaseActivity
import com.obbelio.app.activity.UpdateBusinessActivity
import app.model.LanguagesItem
import app.model.SectionItemFestival
import app.model.ShareItem

// Shared click handler: type selects the adapter behind target, position the clicked item.
class ActionClickListener2(val position: Int, val type: Int, val target: Any) :
    View.OnClickListener {
    /**
     * target is cast to the class that type expects, and a mismatch throws ClassCastException.
     * Every type above 11, and any negative one, lands in the AudioCutterFragment branch.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BusinessAdapter).let { c ->
                val sheet = HomeFragment.businessBottomSheet
                // The bottom sheet must still be set when this runs, since !! throws on null; it
                // is cleared only after the activity has been started.
                sheet!!.dismiss()

                c.context.startActivity(
                    Intent(c.context, UpdateBusinessActivity::class.java).putExtra(
                        "object",
                        c.items[position]
                    ).putExtra(
                        "type", 0
                    ), null
                )
                HomeFragment.businessBottomSheet = null

            }

            1 -> (target as BusinessAdapter2).let { c ->
                c.context.startActivity(
                    Intent(c.context, UpdateBusinessActivity::class.java).putExtra(
                        "object",
                        c.businesses[position]
                    ).putExtra(
                        "type", 0
                    ), null
                )
            }

            // The list is mutated before notifying. The rows from the removed position onward are
            // then rebound so their click positions stay current.
            2 -> (target as SocialLinksAdapter).let { c ->
                c.socialItems.removeAt(position)
                c.notifyItemRemoved(position)
                // Example: five items left after removing index 2 gives a count of 5 - 2 = 3, so
                // indices 2 to 4 are rebound.
                c.notifyItemRangeChanged(position, c.socialItems.size - position)
            }

            3 -> (target as LanguageAdapter3).let { c ->

                var worker = c.languages[position] as LanguagesItem


                // The cast throws unless the entry is a LanguagesItem, and a null status throws
                // before it can be flipped.
                worker.status =
                    !(c.languages[position] as LanguagesItem).status!!
                c.notifyItemChanged(position)


                c.notifyDataSetChanged()
            }

            4 -> (target as BusinessHomeAdapter).let { c ->
                val sheet = HomeFragment.politicalBottomSheet
                sheet!!.dismiss()

                c.context.startActivity(
                    Intent(c.context, UpdateBusinessActivity::class.java).putExtra(
                        "object",
                        c.items[position]
                    ).putExtra(
                        "type", 1
                    ), null
                )

            }

            // Plans open the same editor with type 1, without dismissing any bottom sheet.
            5 -> (target as BusinessPlanAdapter).let { c ->
                c.context.startActivity(
                    Intent(c.context, UpdateBusinessActivity::class.java).putExtra(
                        "object",
                        c.plans[position]
                    ).putExtra(
                        "type", 1
                    ), null
                )
            }

            6 -> (target as ViewAllAdapter).let { c ->
                var fest: SectionItemFestival? = c.items[position]

                // Only festName "normal" goes to the callback; any other value starts the network
                // fetch below.
                if (c.festName=="normal"){
                    c.callback.onSectionItemClick(position,fest)
                }else{
                    var category=fest!!.post_category_id.toString()
                    // This local type holds festType and shadows the listener's type for the rest
                    // of the branch.
                    var type=c.festType
                    val prefs = c.context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
                    // A saved user_token is required here: token!! below throws when it is
                    // missing.
                    val token = prefs.getString("user_token", null)
                    (c.context as AppBaseActivity).setCustomDialogVisible(true)
                    prefs.edit {
                        putString("category_id",category)
                    }
                    var api = ApiClient.getRestApis()
                    var call =
                        api.getSubSectionImageFestival(token!!, "festival", category)
                    // An error answer or no answer hides the progress dialog, like the
                    // success handler.
                    ApiClient.enqueue(
                        call,
                        FestivalResponseHandler2(c,type),
                        { (c.context as AppBaseActivity).setCustomDialogVisible(false) },
                        { (c.context as AppBaseActivity).setCustomDialogVisible(false) }
                    )
                }
            }

            7-> (target as SectionsViewAllAdapter).let {
                // Items are read through target and the callback through it; both name the same
                // adapter.
                var section = target.items[position]

                it.callbacks.onItemSelected(position,section)
            }

            8 ->{
                (target as SocialPageAdapter).let {
                    (it.items[position] as ShareItem).status=
                        !(it.items[position] as ShareItem).status!!

                    // The listener is told before the adapter redraws, and it receives the item
                    // with its status already flipped.
                    it.listener.onShareItemClick(position,it.items[position])
                    it.notifyItemChanged(position)
                    it.notifyDataSetChanged()

                }
            }
            9->{
                // A non-null view is required here; a null v throws before the handler runs.
                MediaAdapter.handleItemClick(target as MediaAdapter, position, v!!)

            }
            10->{
                MediaFolderAdapter.handleItemClick(target as MediaFolderAdapter, position, v!!)

            }
            11->{
                MediaFileAdapter.handleItemClick(target as MediaFileAdapter, position, v!!)


            }
            else->{
                AudioCutterFragment.handleItemClick(target as AudioCutterFragment, position, v!!)
            }
        }

    }

}
