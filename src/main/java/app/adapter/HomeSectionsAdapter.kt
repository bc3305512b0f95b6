/*
 * Renders a list of SectionItem entries as image cards and, when one is tapped, loads that
 * section's sub-images from the REST API and opens HomeTrandingsActivityType with them.
 * onBindViewHolder sizes each card from the screen width in pixels and the section's image width
 * or height, builds a Glide request for the picture, and picks a click listener by section type.
 * Click handlers show the host activity's progress dialog, write a category id into the
 * "com.obbelio.app.session" preferences, and start a request either inline or through
 * fetchSubSectionImages; each network callback hides the dialog again. The context must be an
 * AppCompatActivity that is also the app's BaseActivity, because both casts are made.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.GreetingsResponse
import app.model.SectionItem
import app.model.SectionTrendingBusinessResponse
import app.model.SectionTrendingFestivalResponse
import app.network2.ApiClient
import app.session.helpers.hide
import app.session.helpers.show
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.obbelio.app.BaseActivity as AppBaseActivity
import com.obbelio.app.R
import com.obbelio.app.activity.HomeTrandingsActivityType
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView

/**
 * festName is forwarded unchanged as the "fest_name" extra of every screen this adapter opens;
 * sections may be null, which getItemCount reports as zero items.
 */
class HomeSectionsAdapter(
    @JvmField var context: Context,
    @JvmField var festName: String?,
    internal var sections: ArrayList<SectionItem>?
) :
    RecyclerView.Adapter<HomeSectionsAdapter.SectionViewHolder>() {
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // Bind is only requested for positions below getItemCount, so a null list never reaches
        // this line.
        val section = sections!![position]
        holder.tvTitle.text = section.name.toString()
        // Starts as null; each of the three layout paths chosen at the bottom assigns it, which is
        // what the non-null assertion before into() depends on.
        var requestBuilder:RequestBuilder<Drawable>?=null
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Any margin left out becomes 0. Margins change only when the view already has
        // MarginLayoutParams, and assigning layoutParams back makes the view request a new layout.
        fun View.setViewMargins(
            startMargin: Int? = null,
            topMargin: Int? = null,
            endMargin: Int? = null,
            bottomMargin: Int? = null
        ) {
            val layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
            layoutParams?.setMargins(
                startMargin ?: 0,
                topMargin ?: 0,
                endMargin ?: 0,
                bottomMargin ?: 0
            )
            this.layoutParams = layoutParams
        }


        // Widths and margins in these setup functions are raw pixel values; each one sets the
        // photo and the card alike so the image fills its card.
        fun setupHighResolutionLayout() {
            holder.ivPhoto.setViewMargins(20, 0, 20, 0)
            holder.materialCard.setViewMargins(20, 0, 20, 0)
            holder.ivPhoto.layoutParams.width = 320
            holder.materialCard.layoutParams.width = 320
        }

        fun setupPostcardLayout() {
            holder.ivPhoto.setViewMargins(5, 0, 5, 0)
            holder.materialCard.setViewMargins(5, 0, 5, 0)
            holder.ivPhoto.layoutParams.width = 210
            holder.materialCard.layoutParams.width = 210
        }

        fun setupTwoPostcardsLayout() {
            holder.ivPhoto.setViewMargins(5, 0, 5, 0)
            holder.materialCard.setViewMargins(5, 0, 5, 0)
            holder.ivPhoto.layoutParams.width = 240
            holder.materialCard.layoutParams.width = 240
        }

        fun setupWebVerticalLayout() {
            holder.ivPhoto.setViewMargins(20, 0, 20, 0)
            holder.materialCard.setViewMargins(20, 0, 20, 0)
            holder.materialCard.layoutParams.width = 210
            holder.ivPhoto.layoutParams.width = 210
        }

        // This is the only request without a thumbnail, and it scales with fitCenter; it is used
        // only when the screen is exactly 1080 px wide.
        fun handleGifLayout() {
            requestBuilder =Glide.with(context)
                .load(section.image_url)
                .fitCenter()
        }

        fun setupTabHorizontalLayout7InchAndroid7() {
            holder.ivPhoto.setViewMargins(25, 0, 25, 0)
            holder.materialCard.setViewMargins(25, 0, 25, 0)
            holder.ivPhoto.layoutParams.width = 365
            holder.materialCard.layoutParams.width = 365
        }

        fun setupTab5Horizontal7InchLayout2048() {
            holder.ivPhoto.setViewMargins(10, 0, 10, 0)
            holder.materialCard.setViewMargins(10, 0, 10, 0)
            holder.ivPhoto.layoutParams.width = 266
            holder.materialCard.layoutParams.width = 266
        }

        fun setupTab5Horizontal7InchLayout3508() {
            holder.ivPhoto.setViewMargins(5, 0, 5, 0)
            holder.materialCard.setViewMargins(5, 0, 5, 0)
            holder.ivPhoto.layoutParams.width = 173
            holder.materialCard.layoutParams.width = 173
        }

        fun setupTab5HorizontalLayout4k() {
            holder.ivPhoto.setViewMargins(0, 0, 0, 0)
            holder.materialCard.setViewMargins(0, 0, 0, 0)
            holder.ivPhoto.layoutParams.width = 246
            holder.materialCard.layoutParams.width = 246
        }

        fun setupTabDefaultLayout() {
            holder.ivPhoto.setViewMargins(10, 0, 10, 0)
            holder.materialCard.setViewMargins(10, 0, 10, 0)
            holder.ivPhoto.layoutParams.width = 246
            holder.materialCard.layoutParams.width = 246
        }

        fun setupPhoneWideLayout() {
            holder.ivPhoto.setViewMargins(20, 0, 20, 0)
            holder.materialCard.setViewMargins(20, 0, 20, 0)
            holder.ivPhoto.layoutParams.width = 185
            holder.materialCard.layoutParams.width = 185
        }

        fun setupPhoneTallLayout() {
            holder.ivPhoto.setViewMargins(20, 0, 20, 0)
            holder.materialCard.setViewMargins(20, 0, 20, 0)
            holder.ivPhoto.layoutParams.width = 136
            holder.materialCard.layoutParams.width = 136
        }

        fun setupPhoneDefaultLayout() {
            holder.ivPhoto.setViewMargins(5, 0, 5, 0)
            holder.materialCard.setViewMargins(5, 0, 5, 0)
            holder.ivPhoto.layoutParams.width = 136
            holder.materialCard.layoutParams.width = 136
        }


        // Width checks come before height checks, so a 1080x3840 image takes the width branch.
        // Example: screen 1440 px, image_width 2048 gives 365 px cards with 25 px margins;
        // image_height 3508 with another width gives 266 px.
        fun setupTabLayoutGreaterThan1080() {
            when {
                section.image_width == 1080 -> setupTabHorizontalLayout7InchAndroid7()
                section.image_width == 2048 -> setupTabHorizontalLayout7InchAndroid7()
                section.image_height == 3840 -> setupTab5HorizontalLayout4k()
                section.image_height == 3508 -> setupTab5Horizontal7InchLayout2048()
                else -> setupTabDefaultLayout()
            }
            // thumbnail(0.5f) shows a half-resolution version first while the full image loads.
            requestBuilder = Glide.with(context).load(section.image_url).thumbnail(0.5f)
        }

        // Example: screen 720 px, image_width 500 and image_height 3508 gives 173 px cards with 5
        // px margins; any size matching no branch gives 136 px.
        fun setupLayoutLessThan1080() {
            when {
                section.image_width == 1080 -> setupPhoneWideLayout()
                section.image_width == 2048 -> setupPhoneWideLayout()
                section.image_height == 3840 -> setupPhoneTallLayout()
                section.image_height == 3508 -> setupTab5Horizontal7InchLayout3508()
                else -> setupPhoneDefaultLayout()
            }
            requestBuilder = Glide.with(context).load(section.image_url).thumbnail(0.5f)
        }

        // Reached only when the screen width is exactly 1080 px.
        fun setupCommonLayouts() {
            when {
                section.image_width == 1080 -> setupHighResolutionLayout()
                section.image_width == 2048 -> setupHighResolutionLayout()
                section.image_height == 3840 -> setupWebVerticalLayout()
                section.image_height == 3508 -> setupTwoPostcardsLayout()
                else -> setupPostcardLayout()
            }
            handleGifLayout()
        }

        // Card size and margins depend on the screen width and the image dimensions
        when {
            // The three branches cover every width: below, above and exactly 1080.
            screenWidth < 1080 -> setupLayoutLessThan1080()
            screenWidth > 1080 -> setupTabLayoutGreaterThan1080()
            else -> setupCommonLayouts()
        }

        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still in progress.
        requestBuilder!!
            .placeholder(R.drawable.black_transparent_today_fest)
            .error(R.drawable.black_transparent_today_fest).into(holder.ivPhoto)

        // The listener is chosen at bind time from section.type; the lambdas capture this section,
        // so a recycled holder gets a fresh listener on every bind.
        val clickListener = when (section.type) {
            "festival" -> {
                View.OnClickListener {
                    val shared = context.getSharedPreferences(
                        "com.obbelio.app.session", Context.MODE_PRIVATE
                    )
                    // The token is read from preferences at tap time, not at bind time.
                    val token = shared.getString("user_token", null)!!
                    (context as AppBaseActivity).setCustomDialogVisible(true)

                    // Inline version of the festival request: it stores "category_id" and then
                    // calls the festival endpoint with the section's own type and id.
                    section.let {
                        val sharedPreferences = context.getSharedPreferences(
                            "com.obbelio.app.session", Context.MODE_PRIVATE
                        )
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putString("category_id", it.id.toString())
                        editor.apply()

                        val call = ApiClient.getRestApis()
                            .getSubSectionImageFestival(token, it.type.toString(), it.id.toString())

                        ApiClient.enqueue(
                            call,
                            { res: SectionTrendingFestivalResponse ->
                                (context as AppBaseActivity).setCustomDialogVisible(false)
                                // Only a true status opens the next screen; a false status just
                                // leaves the dialog hidden.
                                if (res.status!!) {
                                    // The response data is passed as a JSON string in the
                                    // "questions" extra, so the receiving activity has to parse it
                                    // back.
                                    val jsonInString = Gson().toJson(res.data)
                                    val browserIntent =
                                        Intent(context, HomeTrandingsActivityType::class.java)
                                    browserIntent.putExtra("questions", jsonInString)
                                    browserIntent.putExtra("fest_name", festName)
                                    browserIntent.putExtra("fest_type", it.type)
                                    context.startActivity(browserIntent)
                                }
                            },
                            {
                                (context as AppBaseActivity).setCustomDialogVisible(false)

                            },
                            {
                                (context as AppBaseActivity).setCustomDialogVisible(false)
                            }
                        )
                    }
                }
            }
            "story" -> {
                // Taps on story sections do nothing here; those sections only get the play icon
                // below.
                View.OnClickListener {
                }
            }
            "greeting" -> {
                View.OnClickListener {
                    (context as AppBaseActivity).setCustomDialogVisible(true)
                    // Get the category ID from the selected item
                    val type = section.type
                    val categoryId = section.id.toString()
                    // Greeting taps go straight to fetchSubSectionImages, which stores no category
                    // id for that type.
                    fetchSubSectionImages(type!!, categoryId, festName)
                }
            }
            else -> {
                // Covers "business" and any other type. The id is stored as "business_category_id"
                // before the call; for a type fetchSubSectionImages does not handle, it just hides
                // the dialog.
                View.OnClickListener {
                    (context as AppBaseActivity).setCustomDialogVisible(true)

                    val type = section.type
                    val categoryId = section.id.toString()

                    context.getSharedPreferences(
                        "com.obbelio.app.session", Context.MODE_PRIVATE
                    ).edit().apply {
                        putString("business_category_id", categoryId)
                        apply()
                    }

                    fetchSubSectionImages(type!!, categoryId, festName)
                }
            }
        }

        // Only the image reacts to taps; the title and card do not have a listener.
        holder.ivPhoto.setOnClickListener(clickListener)

        // Both branches are needed because holders are reused, and a holder that showed a story
        // would otherwise keep the play icon.
        if (section.type == "story") {
            holder.imgplayer.show()
        } else {
            holder.imgplayer.hide()
        }
    }

    /**
     * Inner class, so every holder keeps a reference to its adapter; the four view ids must exist
     * in item_sections_home.
     */
    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivPhoto: RoundedImageView = itemView.findViewById(R.id.ivphoto)
        val imgplayer: ImageView = itemView.findViewById(R.id.ic_play)
        val materialCard: MaterialCardView = itemView.findViewById(R.id.materialcard)
    }


    /**
     * Opens the dialog, then sends one of three type-specific requests. On success with a true
     * status, the response data goes into the "questions" extra as JSON, next to festName and
     * type, and HomeTrandingsActivityType is started. Success, error and failure callbacks all
     * hide the dialog.
     */
    fun fetchSubSectionImages(type: String, categoryId: String, festName: String?) {
        val sharedPreferences = context.getSharedPreferences(
            "com.obbelio.app.session", Context.MODE_PRIVATE
        )
        val token = sharedPreferences.getString("user_token", null)

        (context as AppBaseActivity).setCustomDialogVisible(true)

        // Example: type "greeting" with categoryId "7" calls getSubSectionImageGreetings(token,
        // "greeting", "7") and parses a GreetingsResponse; "business" and "festival" first store
        // the id under their own preference key.
        when (type) {
            "business" -> {
                // Save category ID to SharedPreferences
                val sharedPreferences = context.getSharedPreferences(
                    "com.obbelio.app.session", Context.MODE_PRIVATE
                )
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("business_category_id", categoryId)
                editor.apply()

                val call =
                    ApiClient.getRestApis().getSubSectionImageBusiness(token!!, type, categoryId)
                ApiClient.enqueue(call, { response: SectionTrendingBusinessResponse ->
                    (context as AppBaseActivity).setCustomDialogVisible(false)
                    if (response.status!!) {
                        val jsonInString = Gson().toJson(response.data)
                        val browserIntent =
                            Intent(context, HomeTrandingsActivityType::class.java).apply {
                                putExtra("questions", jsonInString)
                                putExtra("fest_name", festName)
                                putExtra("fest_type", type)
                            }
                        context.startActivity(browserIntent)
                    }
                },
                    { (context as AppBaseActivity).setCustomDialogVisible(false) },
                    { (context as AppBaseActivity).setCustomDialogVisible(false) })
            }

            "festival" -> {
                // Save category ID to SharedPreferences
                val sharedPreferences = context.getSharedPreferences(
                    "com.obbelio.app.session", Context.MODE_PRIVATE
                )
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("category_id", categoryId)
                editor.apply()

                val call =
                    ApiClient.getRestApis().getSubSectionImageFestival(token!!, type, categoryId)
                ApiClient.enqueue(call, { response: SectionTrendingFestivalResponse ->
                    (context as AppBaseActivity).setCustomDialogVisible(false)
                    if (response.status!!) {
                        val jsonInString = Gson().toJson(response.data)
                        val browserIntent =
                            Intent(context, HomeTrandingsActivityType::class.java).apply {
                                putExtra("questions", jsonInString)
                                putExtra("fest_name", festName)
                                putExtra("fest_type", type)
                            }
                        context.startActivity(browserIntent)
                    }
                },
                    { (context as AppBaseActivity).setCustomDialogVisible(false) },
                    { (context as AppBaseActivity).setCustomDialogVisible(false) })
            }

            "greeting" -> {
                val call =
                    ApiClient.getRestApis().getSubSectionImageGreetings(token!!, type, categoryId)
                ApiClient.enqueue(call, { response: GreetingsResponse ->
                    (context as AppBaseActivity).setCustomDialogVisible(false)
                    if (response.status!!) {
                        val jsonInString = Gson().toJson(response.data)
                        val browserIntent =
                            Intent(context, HomeTrandingsActivityType::class.java).apply {
                                putExtra("questions", jsonInString)
                                putExtra("fest_name", festName)
                                putExtra("fest_type", type)
                            }
                        context.startActivity(browserIntent)
                    }
                },
                    { (context as AppBaseActivity).setCustomDialogVisible(false) },
                    { (context as AppBaseActivity).setCustomDialogVisible(false) })
            }
            else -> (context as AppBaseActivity).setCustomDialogVisible(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {

        // Each item inflates item_sections_home; the holder looks up its child views once here,
        // not on every bind.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_sections_home, null)
        return SectionViewHolder(v)
    }

    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount(): Int = sections?.size ?: 0

}
