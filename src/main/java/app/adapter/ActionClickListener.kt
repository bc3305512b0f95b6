/*
 * Routes one click to the action picked by the integer kind given at construction, casting target
 * to the one type that kind expects, so a kind paired with any other target type fails at the
 * cast. Kinds 0 to 2 read the row position from the clicked view's tag, report the tapped item to
 * the adapter's listener, mark only that row selected and redraw the whole list. Kinds 3 to 5
 * start an activity or go back, and kinds 6 to 10 hand the view to a method on the target. Any
 * other kind does nothing.
 */
package app.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.media.adapters.AudioAdapter
import app.vellatec.AudioCutterFragment
import com.obbelio.app.activity.BusinessCategoryViewAllActivity
import com.obbelio.app.eprofile.SelectYourThemeActivity
import com.obbelio.app.eprofile.SelectYourThemeWithoutLoginActivity
import com.obbelio.app.videopost.activities.CatDataActivity
import com.obbelio.app.videopost.activities.MusicSelectionActivity
import com.obbelio.app.videopost.activities.SelectImageOneByOne

class ActionClickListener(val kind: Int,val target: Any):View.OnClickListener {

    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                val ad = target as BusinessHomeAdapter
                // The tag must hold the Int position stored when the row was bound, as
                // BusinessHomeAdapter does; a missing or non-Int tag throws here.
                val po = v.tag as Int
                val item = ad.items[po]
                ad.listener(item, po)
                // Rewrites every row so exactly one is default; e.g. with three rows and a tap on
                // position 1 the flags become "no", "yes", "no", which the next bind turns into
                // checked and unchecked radio images.
                for (i in 0 until ad.items.size) {
                    val item = ad.items[i]
                    item.is_Default = if (i == po) "yes" else "no"
                    ad.items[i] = item
                }
                // A full refresh is needed because the previously selected row changes look too,
                // not only the tapped one.
                ad.notifyDataSetChanged()
                return
            }
            1 -> {
                val ad = target as SocialAdapter
                val po = v.tag as Int
                val item = ad.items!![po]
                ad.listener!!.onSocialIconSelected(po, item)
                for (i in 0 until ad.items!!.size) {
                    val item = ad.items!![i]
                    // Same single-selection rule as kind 0, but as a Boolean; items and each entry
                    // must be non-null or the !! throws.
                    item!!.is_selected = i == po
                    ad.items!![i] = item
                }
                ad.notifyDataSetChanged()
                return
            }
            2 -> {
                val ad = target as StickerAdapter2
                val po = v.tag as Int
                val item = ad.items!![po]
                ad.listener.onLogoSelected(item)
                for (i in 0 until ad.items!!.size) {
                    val item = ad.items!![i]
                    item!!.is_selected = i == po
                    ad.items!![i] = item
                }
                ad.notifyDataSetChanged()
                return
            }
            3 -> {
                val ad = target as SearchCategoryAdapter2
                val intent = Intent(ad.context, BusinessCategoryViewAllActivity::class.java)
                // The id is sent as a String, while the subcategory id goes in as stored.
                intent.putExtra("category_id", ad.itemId.toString())
                intent.putExtra("category_name", ad.categoryName)
                intent.putExtra("sub_category_id", ad.subCategoryId)
                ad.context.startActivity(intent, null)
                return
            }
            4 -> {
                val ad = target as SelectYourThemeActivity
                val url = ad.previewUrl!!

                val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // With no app able to handle the URL the start throws ActivityNotFoundException,
                // so the user gets a toast instead of a crash; previewUrl itself must already be
                // non-null.
                try {
                    ad.startActivity(launchBrowser)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(ad, "Couldn't launch the url", Toast.LENGTH_LONG).show()
                }
                return
            }
            5 -> {
                val ad: ComponentActivity = target as SelectYourThemeWithoutLoginActivity
                ad.onBackPressed()
                return
            }
            6 -> {
                return (target as CatDataActivity).handleBackClick(v)
            }
            7 -> {
                return (target as MusicSelectionActivity).handleBackClick(v)
            }
            8 -> {
                return (target as SelectImageOneByOne).handleBackClick(v)
            }
            9 -> {
                return (target as AudioAdapter.AudioViewHolder).dispatchClick(v)
            }
            10 -> {
                return (target as AudioCutterFragment).onCutterCancelClicked(v)
            }
        }
    }
}
