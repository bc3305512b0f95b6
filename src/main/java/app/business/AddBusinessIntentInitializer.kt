/*
 * Marks an intent to open at page index 1 by putting 1 under currentItem.
 */
package app.business

import android.content.Intent

object AddBusinessIntentInitializer : (Intent) -> (Unit) {
    override fun invoke(intent: Intent) {
        intent.putExtra("currentItem", 1);
    }
}
