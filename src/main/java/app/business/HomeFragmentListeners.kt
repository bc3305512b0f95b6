package app.business

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.model.AdvertItem
import com.obbelio.app.activity.HowToUseActivity
import com.obbelio.app.activity.LanguagesActivity
import com.obbelio.app.activity.ReferralActivity
import com.obbelio.app.activity.SearchActivity
import com.obbelio.app.utils.Constants
import java.util.TimerTask

// The tiles and header cards of HomeFragment. Each listener is built with the view it is set on
// and the fragment, as HomeFragment.onCreateView does.

/** Opens the app-language screen. */
class LanguageClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), LanguagesActivity::class.java))
    }
}

/** Opens the search screen. */
class HomeSearchClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), SearchActivity::class.java))
    }
}

/** Opens the how-to-use videos. */
class HowToUseClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), HowToUseActivity::class.java))
    }
}

/** Shows the help and support dialog, as the profile tab does. */
class SupportClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        Constants.showHelpSupportDialog(fragment.requireActivity())
    }
}

/** Any part of the business card opens the sheet of the user's businesses. */
class BusinessClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchBusinessList(fragment)
}

class BusinessLogoClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchBusinessList(fragment)
}

class BusinessDropDownClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchBusinessList(fragment)
}

class BusinessNameClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchBusinessList(fragment)
}

/** Any part of the political card opens the sheet of the user's political profiles. */
class PoliticalClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchPoliticalBusinessList(fragment)
}

class PoliticalLogoClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchPoliticalBusinessList(fragment)
}

class PoliticalDropDownClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchPoliticalBusinessList(fragment)
}

class PoliticalNameClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = HomeFragment.fetchPoliticalBusinessList(fragment)
}

/** The digital-card banner does what the digital-card tile does. */
class DigitalCardClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = ActionClickListener2(fragment, 5).onClick(v)
}

/** The multi-card banner opens the e-profile cards, as the e-profile tile does. */
class MultiCardClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = ActionClickListener2(fragment, 3).onClick(v)
}

/** Opens refer and earn. */
class EarnReferClickListener(val view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), ReferralActivity::class.java))
    }
}

/** A slide with a link opens it; one without does nothing. */
class SliderImageClickListener(val view: View, val item: AdvertItem, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!item.adv_link.isNullOrEmpty()) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.adv_link)))
        }
    }
}

/** Opens a WhatsApp chat with the slide's number. */
class SliderWhatsappClickListener(val view: View, val item: AdvertItem, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + item.adv_number)))
    }
}

/** Keeps the slider's current page, so the auto-scroll goes on from the page the user left. */
class PageChangeListener(val fragment: HomeFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.bannerCount = position
    }
}

/** Runs the slider's auto-scroll step on the handler's thread each time the Timer fires. */
class RefreshTask(val handler: Handler, val update: Runnable) : TimerTask() {
    override fun run() {
        handler.post(update)
    }
}
