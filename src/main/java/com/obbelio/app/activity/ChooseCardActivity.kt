/*
 * Shows a carousel of nine fixed card images in a ViewPager and opens PDFActvity for the tapped
 * card, passing that card's id under the "cardid" extra. onCreate binds the views and attaches
 * button listeners, then fills cards before giving the pager its adapter, because CardPagerAdapter
 * reads cards by page position. Page position and card id differ, so the list order alone decides
 * which id each page sends.
 */
package com.obbelio.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obbelio.app.ObbeLio
import com.obbelio.app.BaseActivity
import com.obbelio.app.R
import app.listeners.ActionClickListener3
import app.listeners.CarouselPageTransformer
import app.listeners.ChooseCardClickListener
import app.model.PlanListItem
import app.network2.PageChangeForwarder

class ChooseCardActivity : BaseActivity() {

    lateinit var backButton: ImageView
    lateinit var contactButton: Button
    lateinit var payButton: Button
    lateinit var cardPager: ViewPager

    companion object {
        @JvmField
        val INITIAL_PAGE = 0

        // Builds an android.resource:// URI for a drawable, using the package of ObbeLio
        @JvmStatic
        fun getDrawableUri(resourceId: Int): String {
            val appPackage = ObbeLio::class.java.`package`
            return Uri.parse(
                "android.resource://" + appPackage?.name + '/' + resourceId
            ).toString()
        }
    }

    /**
     * Page position is the index in this list, so position 3 holds card "5" and position 8 holds
     * card "11". Entries are nullable in type, but the adapter unwraps them with !!, so every
     * entry must be non-null.
     */
    val cards: ArrayList<PlanListItem?> = ArrayList<PlanListItem?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_card)
        backButton = findViewById<ImageView>(R.id.pdf_back2)
        cardPager = findViewById<ViewPager>(R.id.CardviewPager)
        val postImage = findViewById<ImageView>(R.id.post)
        contactButton = findViewById<Button>(R.id.contact_btn)
        payButton = findViewById<Button>(R.id.pay_btn)
        contactButton.setOnClickListener(ChooseCardClickListener(this, 0))
        payButton.setOnClickListener(ActionClickListener3(2, this))

        // The first and sixth constructor arguments and the drawable all carry the card number.
        // The adapter shows only image_drawble, and the click listener sends only id.
        cards.add(PlanListItem("1", "", "", "", "", "1", image = getDrawableUri(R.drawable.card1), image_drawble = R.drawable.card1))
        cards.add(PlanListItem("2", "", "", "", "", "2", image = getDrawableUri(R.drawable.card2), image_drawble = R.drawable.card2))
        cards.add(PlanListItem("3", "", "", "", "", "3", image = getDrawableUri(R.drawable.card3), image_drawble = R.drawable.card3))
        cards.add(PlanListItem("5", "", "", "", "", "5", image = getDrawableUri(R.drawable.card5), image_drawble = R.drawable.card5))
        cards.add(PlanListItem("6", "", "", "", "", "6", image = getDrawableUri(R.drawable.card6), image_drawble = R.drawable.card6))
        cards.add(PlanListItem("7", "", "", "", "", "7", image = getDrawableUri(R.drawable.card7), image_drawble = R.drawable.card7))
        cards.add(PlanListItem("8", "", "", "", "", "8", image = getDrawableUri(R.drawable.card8), image_drawble = R.drawable.card8))
        cards.add(PlanListItem("9", "", "", "", "", "9", image = getDrawableUri(R.drawable.card9), image_drawble = R.drawable.card9))
        cards.add(PlanListItem("11", "", "", "", "", "11", image = getDrawableUri(R.drawable.card11), image_drawble = R.drawable.card11))

        // The adapter is set after all nine items are added, so getCount reports 9 from the start.
        cardPager.setAdapter(CardPagerAdapter())
        // Turning off child clipping lets neighbouring cards draw outside the pager's bounds. The
        // spacing_small dimension sets the gap between pages.
        cardPager.setClipChildren(false)
        cardPager.setPageMargin(cardPager.getResources().getDimensionPixelOffset(R.dimen.spacing_small))
        // A limit of 3 keeps up to three pages on each side of the current one instantiated, so up
        // to seven card views can exist at once.
        cardPager.setOffscreenPageLimit(3)
        cardPager.setPageTransformer(false, CarouselPageTransformer(this))
        cardPager.addOnPageChangeListener(
            PageChangeForwarder {
                AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
            }
        )

        backButton.setOnClickListener(ChooseCardClickListener(this, 1))
    }

    inner class CardPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return cards.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToRoot is false because the view is added to the container explicitly below.
            val view: View = LayoutInflater.from(this@ChooseCardActivity)
                .inflate(R.layout.item_premium, container, false)
            val cardView = view.findViewById<View>(R.id.iv_plan) as ImageView
            // This throws if the entry or its image_drawble is null.
            val card: PlanListItem = cards[position]!!
            cardView.setImageResource(card.image_drawble!!)
            cardView.setOnClickListener(CardClickListener(cardView, this@ChooseCardActivity, position))
            container.addView(view)
            // The page view is its own key object, which isViewFromObject and destroyItem rely on.
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // This is an identity check, which holds because instantiateItem returns the inflated
            // view itself.
            return view === `object`
        }

        inner class CardClickListener(
            private val planView: View,
            private val activity: ChooseCardActivity,
            private val index: Int
        ) : View.OnClickListener {
            /**
             * The index is fixed when the page is instantiated. Tapping position 6 sends "8" as
             * the "cardid" extra.
             */
            override fun onClick(v: View?) {
                val cardView = planView as ImageView
                val i = Intent(activity.applicationContext, PDFActvity::class.java).apply {
                    putExtra("cardid", activity.cards[index]?.id)
                }
                activity.startActivity(i)
            }
        }
    }
}
