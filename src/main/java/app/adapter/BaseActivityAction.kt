/*
 * No-argument callback that hides the BaseActivity custom dialog behind the sections adapter's
 * context.
 */
package app.adapter

import com.obbelio.app.BaseActivity
import kotlin.jvm.internal.Lambda

class BaseActivityAction(val activity: SectionsAdapter) : Lambda<Unit>(0),Function0<Unit> {

    override fun invoke() {
        (activity.context as BaseActivity).setCustomDialogVisible(false)
    }
}
