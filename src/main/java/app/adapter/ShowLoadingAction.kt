/*
 * Ignores its string and calls setCustomDialogVisible(false) on the adapter's context, cast to the
 * app BaseActivity.
 */
package app.adapter

import com.obbelio.app.BaseActivity as AppBaseActivity

internal class ShowLoadingAction(
    private val holder: HomeSectionsAdapter
) : (String) -> Unit {
    override fun invoke(it: String) {
        (holder.context as AppBaseActivity).setCustomDialogVisible(false)
    }
}
