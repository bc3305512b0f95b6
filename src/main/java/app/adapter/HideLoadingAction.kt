/*
 * Hides the custom dialog on the adapter's context, cast to the app BaseActivity.
 */
package app.adapter

import com.obbelio.app.BaseActivity as AppBaseActivity

internal class HideLoadingAction(
    private val holder: HomeSectionsAdapter
) : () -> Unit {
    override fun invoke() {
        (holder.context as AppBaseActivity).setCustomDialogVisible(false)
    }
}
