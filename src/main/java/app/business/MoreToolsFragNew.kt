package app.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obbelio.app.R

/**
 * The Tools tab: tiles for the tools of the home screen (logo, custom photo and video, image to
 * video, e-profile, digital card, daily posts, quotes, festivals). A tile does what the same tile
 * does on the home screen, through the home screen's own listeners, so it acts on the HomeFragment
 * that the Home tab keeps under its class name. My designs lays the saved designs (JsonListFragment)
 * over the tiles; Back returns to them.
 */
class MoreToolsFragNew : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_more_tools, container, false)
        val home = parentFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
        view.findViewById<View>(R.id.linearCreateLogo).setOnClickListener(OptionClickListener(home, 0))
        view.findViewById<View>(R.id.linearDailyPost).setOnClickListener(OptionClickListener(home, 1))
        view.findViewById<View>(R.id.linearCustomPhoto).setOnClickListener(OptionClickListener(home, 3))
        view.findViewById<View>(R.id.linearImageToVideo).setOnClickListener(OptionClickListener(home, 4))
        view.findViewById<View>(R.id.linearSuvichar).setOnClickListener(ActionClickListener2(home, 0))
        view.findViewById<View>(R.id.linearFestival).setOnClickListener(ActionClickListener2(home, 1))
        view.findViewById<View>(R.id.linearCreateeProfile).setOnClickListener(ActionClickListener2(home, 3))
        view.findViewById<View>(R.id.linearCustomVideo).setOnClickListener(ActionClickListener2(home, 4))
        view.findViewById<View>(R.id.linearDigitalCard).setOnClickListener(ActionClickListener2(home, 5))
        view.findViewById<View>(R.id.linearMyDesigns).setOnClickListener {
            parentFragmentManager.beginTransaction().hide(this).add(R.id.container, JsonListFragment()).addToBackStack(null).commit()
        }
        return view
    }
}
