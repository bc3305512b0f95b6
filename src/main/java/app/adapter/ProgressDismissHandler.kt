package app.adapter

import com.obbelio.app.BaseActivity as AppBaseActivity
import kotlin.jvm.internal.Lambda

/**
 * Hides the loading dialog when the request fails.
 */
class ProgressDismissHandler(
    private val owner: SectionAdapter2
) : Lambda<Unit>(1),
    Function1<String, Unit> {

    /**
     * owner.context must be an AppBaseActivity, or the cast throws. The failure message is not
     * used; the only effect is closing the loading dialog.
     */
    override fun invoke(value: String) {
        (owner.context as AppBaseActivity).setCustomDialogVisible(false)
    }
}
