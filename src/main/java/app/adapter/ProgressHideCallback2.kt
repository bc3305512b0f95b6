/*
 * When invoked, hides the custom progress dialog of the owning SectionAdapter2's activity by
 * casting that adapter's context to BaseActivity.
 */
package app.adapter

import com.obbelio.app.BaseActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ProgressHideCallback2(private val owner: SectionAdapter2) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        (this.owner.context as BaseActivity).setCustomDialogVisible(false)
    }
}
