/*
 * Base for the app's fragments. showProgress and hideProgress switch the host's custom dialog on
 * or off, but only while the fragment is attached. The host must be an AppBaseActivity, or the
 * cast throws.
 */
package app.business

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obbelio.app.BaseActivity as AppBaseActivity

abstract class BaseFragment : Fragment(), View.OnFocusChangeListener {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun showProgress() {
        if (activity != null)
            (requireActivity() as AppBaseActivity).setCustomDialogVisible(true)
    }

    fun hideProgress() {
        if (activity != null)
            (requireActivity() as AppBaseActivity).setCustomDialogVisible(false)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }
}
