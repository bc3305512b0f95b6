/*
 * Failure handler for a SectionsAdapter request: it ignores the message and hides the custom
 * dialog of the adapter's context, which must be the app's BaseActivity.
 */
package app.adapter

import com.obbelio.app.BaseActivity as AppBaseActivity
import kotlin.jvm.internal.Lambda

// Lambda for failure
class ProgressHideCallback(private val host: SectionsAdapter) :
    Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(msg: String) {
        (host.context as AppBaseActivity).setCustomDialogVisible(false)
    }
}
