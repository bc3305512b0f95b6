/*
 * Handles a tap for many different lists. It switches on the integer type code and casts the
 * untyped context to the adapter or activity that branch works on, so a code paired with the wrong
 * object fails with ClassCastException. Most branches change selection flags on the tapped item
 * and redraw, or pass the item to a listener the adapter holds. Codes 4 and 5 may instead fetch a
 * media list from the server and open MediaShowListActivity, and code 9 saves a chosen theme.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import app.media.adapters.MediaAdapter
import app.media.adapters.MediaAdapter2
import app.model.AllFrameListItem
import app.model.BusinessImageListModel
import app.model.GreetingsPost
import app.model.ImageSizes
import app.model.LogoCategoryList
import app.model.SectionItemBusiness
import app.model.SectionItemGreetings
import app.model.ShareItem
import app.model.SocialLinkedItem
import app.model.ThemeItem
import app.network2.ApiClient
import com.obbelio.app.BaseActivity as AppBaseActivity
import com.obbelio.app.activity.CustomFrameActivityNew
import com.obbelio.app.activity.MediaShowListActivity
import com.obbelio.app.eprofile.SelectYourThemeActivity
import app.eprofile.handlers.SelectThemeCancelCallback
import app.eprofile.handlers.SelectThemeResultCallback
import app.eprofile.handlers.SelectThemeStringCallback
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * position is the row index captured when the listener is built, type picks the branch below, and
 * context is the adapter or activity that owns the data.
 */
class ItemClickListener2(val position: Int, val type: Int, val context : Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = context as FrameListAdapter

                // A frame can always be deselected, but a new one can be selected only while at
                // most four are already selected, which caps the total at five. With four
                // selected, the tap selects a fifth; with five selected, a tap on an unselected
                // frame shows the toast.
                if ((adapter.frames[position] as AllFrameListItem).is_selected!! || adapter.getSelectedItems().size <= 4) {
                    (adapter.frames[position] as AllFrameListItem).is_selected = !(adapter.frames[position] as AllFrameListItem).is_selected!!
                    adapter.notifyItemChanged(position)
                    // The full refresh follows the single-row one, so every row is rebound, not
                    // just the tapped frame.
                    adapter.notifyDataSetChanged()
                }else {
                    Toast.makeText(adapter.context, "You can select maximum 5 number of frames.", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val adapter = context as LanguageAdapter2
                // Here the row index comes from the view's tag: position goes to the listener
                // unchanged, while the tagged index picks the ImageSizes item and the new
                // selection.
                val index = view?.tag as Int

                adapter.languageClickListener.onImageSizeSelected(position, (adapter.languages[index] as ImageSizes))

                // Marks exactly one size as selected: the loop visits every index and sets
                // is_selected only where it equals the tagged index, clearing all the others.
                for (i in 0..adapter.languages.size-1) {
                    (adapter.languages[i] as ImageSizes).is_selected = i == index
                    adapter.languages[i] = (adapter.languages[i] as ImageSizes)
                }
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val adapter = context as SocialLinksAdapter

                // removeAt uses the captured position directly and throws
                // IndexOutOfBoundsException if the list has already shrunk below it.
                adapter.socialItems.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Every row from here down is rebound, so its listener captures the shifted position.
                adapter.notifyItemRangeChanged(position, adapter.socialItems.size - position)
            }
            3 -> {
                val adapter = context as LogoListAdapter

                // As in code 1, the tag gives the index of the LogoCategoryList item, while the
                // listener also receives position.
                val index = view?.tag as Int

                adapter.listener!!.onItemClick(position, (adapter.items[index] as LogoCategoryList))

                for (i in 0..adapter.items.size-1) {
                    adapter.items[i] = adapter.items[i]
                }
                adapter.notifyDataSetChanged()
            }
            4 -> {
                val adapter = context as SectionAdapter2

                val element = adapter.items[position] as SectionItemBusiness?

                if(adapter.title == "normal") {
                    adapter.listener!!.onItemClick(position, element)
                }else {
                    val festivalId = element!!.buss_cat_post_id.toString()
                    val festivalTitle = adapter.subtitle
                    // The user token is read from the app's session preferences, and the !! at the
                    // request throws if no token is stored, after the dialog is shown but before
                    // anything is sent.
                    val sharedPrefs =
                        adapter.context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
                    val userToken2 =
                        sharedPrefs.getString("user_token", null)
                    (adapter.context as AppBaseActivity).setCustomDialogVisible(true)

                    val editor: SharedPreferences.Editor =
                        sharedPrefs.edit()
                    // The chosen category id is saved with apply, which writes in the background,
                    // before the request starts.
                    editor.putString("business_category_id", festivalId)
                    editor.apply()

                    val serviceApi = ApiClient.getRestApis()
                    // enqueue takes a result handler, an error handler that receives a message
                    // string, and a third callback that is empty here.
                    ApiClient.enqueue(
                        serviceApi.getSubSectionImageBusiness(
                            userToken2!!,
                            "business",
                            festivalId
                        ),
                        { r: Any? ->
                            if (r is BusinessImageListModel) {

                                val response = r as BusinessImageListModel;
                                if (adapter.context is AppBaseActivity) {
                                    (adapter.context as AppBaseActivity).setCustomDialogVisible(false)
                                }
                                // Only a status of "success" opens the list. The media rows go to
                                // MediaShowListActivity as a parcelable list, with the section
                                // type, category id and heading as extras.
                                if (response.status == "success") {
                                    val subCatgories = response.data;

                                    val intent1 = Intent()
                                    intent1.setClass(adapter.context, MediaShowListActivity::class.java)
                                    intent1.putExtra("section_type", "business")
                                    intent1.putExtra("category_id", festivalId)
                                    intent1.putExtra("cat_heading", festivalTitle)
                                    intent1.putParcelableArrayListExtra(
                                        "media",
                                        subCatgories as ArrayList<out Parcelable?>?
                                    )

                                    adapter.context.startActivity(intent1)

                                } else {
                                    Toast.makeText(
                                        adapter.context,
                                        response.message.toString(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        },
                        { error: String ->
                            (adapter.context as AppBaseActivity).setCustomDialogVisible(false)
                            // The error path hides the progress dialog and shows the message as a
                            // toast.
                            Toast.makeText(adapter.context, error.toString(), Toast.LENGTH_SHORT)
                                .show()
                        },
                        { })
                }
            }
            5 -> {
                val adapter = context as SectionsAdapter

                val element = adapter.items[position] as SectionItemGreetings?

                if(adapter.heading == "normal") {
                    adapter.host.onItemClick(position, element)
                }else {
                    val festivalId = element!!.custom_cateogry_id.toString()
                    val festivalTitle = adapter.subheading
                    val sharedPrefs =
                        adapter.context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE)
                    val userToken2 =
                        sharedPrefs.getString("user_token", null)
                    (adapter.context as AppBaseActivity).setCustomDialogVisible(true)

                    val serviceApi = ApiClient.getRestApis()
                    ApiClient.enqueue(
                        serviceApi.getSubSectionImageGreetings(
                            userToken2!!,
                            "greeting",
                            festivalId
                        ),
                        { r: Any? ->
                            if (r is BusinessImageListModel) {

                                val response = r as BusinessImageListModel;
                                if (adapter.context is AppBaseActivity) {
                                    (adapter.context as AppBaseActivity).setCustomDialogVisible(false)
                                }
                                if (response.status == "success") {
                                    val subCatgories = response.data;

                                    val intent1 = Intent()
                                    intent1.setClass(adapter.context, MediaShowListActivity::class.java)
                                    intent1.putExtra("section_type", "greetings")
                                    intent1.putExtra("category_id", festivalId)
                                    intent1.putExtra("cat_heading", festivalTitle)
                                    intent1.putParcelableArrayListExtra(
                                        "media",
                                        subCatgories as ArrayList<out Parcelable?>?
                                    )

                                    adapter.context.startActivity(intent1)

                                } else {
                                    Toast.makeText(
                                        adapter.context,
                                        response.message.toString(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        },
                        { error: String ->
                            (adapter.context as AppBaseActivity).setCustomDialogVisible(false)
                            Toast.makeText(adapter.context, error.toString(), Toast.LENGTH_SHORT)
                                .show()
                        },
                        { })
                }
            }
            6 -> {
                val adapter = context as SocialAccountAdapter

                (adapter.items[position] as SocialLinkedItem).is_selected = !(adapter.items[position] as SocialLinkedItem).is_selected!!
                adapter.listener.onItemClick(position, (adapter.items[position] as SocialLinkedItem))
                adapter.notifyItemChanged(position)
                adapter.notifyDataSetChanged()
            }
            7 -> {
                val adapter = context as SocialPageAdapter

                (adapter.items[position] as ShareItem).status = !(adapter.items[position] as ShareItem).status!!
                adapter.listener.onItemClick(position, (adapter.items[position] as ShareItem))
                adapter.notifyItemChanged(position)
                adapter.notifyDataSetChanged()
            }
            8 -> {
                val adapter = context as TrendingAdapter

                // Opens CustomFrameActivityNew for the tapped greetings post and passes its
                // category id as a string extra.
                val intent = Intent(
                    adapter.context,
                    CustomFrameActivityNew::class.java
                ).apply {
                    putExtra(
                        "custom_category_id",
                        (adapter.items[position] as GreetingsPost).custom_cateogry_id.toString()
                    )
                }
                adapter.context.startActivity(intent, null)
            }
            9 -> {
                val adapter = context as SelectYourThemeActivity

                // Selects only the theme at position, then builds a new pager adapter so the pager
                // shows the updated flags and scrolls to that theme.
                for (i in 0..adapter.themes.size-1) {
                    (adapter.themes[i] as ThemeItem).is_selected = i == position
                    adapter.themes[i] = (adapter.themes[i] as ThemeItem)
                }
                adapter.themePagerAdapter = adapter.ThemePagerAdapter()
                adapter.themeViewPager!!.adapter = adapter.themePagerAdapter
                adapter.themeViewPager!!.currentItem = position
                adapter.themePagerAdapter!!.notifyDataSetChanged()

                // The indicator is attached again after the adapter swap and refreshed, so its
                // dots follow the pager's new adapter.
                adapter.dotsIndicator!!.setViewPager(adapter.themeViewPager)
                adapter.dotsIndicator!!.refreshDots()

                val themeName = (adapter.themes[position] as ThemeItem).theme_name!!

                // The progress dialog is shown before either request, and both requests report
                // through the same three callbacks built from the activity.
                adapter.setCustomDialogVisible(true)

                val serviceApi = ApiClient.getEProfileApiService()
                if(adapter.userToken2 != "") {
                    // userToken2 holds the path of the picked image here
                    var file = File(adapter.userToken2!!)
                    val req = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", RequestBody.Companion, file)
                    val body = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "image", req)

                    ApiClient.enqueue(
                        serviceApi.savethemeWithImage(
                            adapter.userToken!!,
                            adapter.cardId!!,
                            themeName,
                            adapter.selectedThemeType!!,
                            adapter.selectedColor!!,
                            adapter.hasSelectedTheme!!,
                            "",
                            body),
                        SelectThemeResultCallback(adapter),
                        SelectThemeStringCallback(adapter),
                        SelectThemeCancelCallback(adapter))
                }else {
                    ApiClient.enqueue(
                        serviceApi.savetheme(
                            adapter.userToken!!,
                            adapter.cardId!!,
                            themeName,
                            adapter.selectedThemeType!!,
                            adapter.selectedColor!!,
                            adapter.hasSelectedTheme!!
                        ),
                        SelectThemeResultCallback(adapter),
                        SelectThemeStringCallback(adapter),
                        SelectThemeCancelCallback(adapter))

                }

            }
            10 -> {
                val adapter = context as MediaAdapter
                adapter.onItemClicked(position, view)
            }
            else -> {
                // Code 10 goes to MediaAdapter. Every other code not matched above, including any
                // value above 10 or below 0, goes to MediaAdapter2.
                val adapter = context as MediaAdapter2
                adapter.onItemClicked(position, view)
            }
        }
    }
}
