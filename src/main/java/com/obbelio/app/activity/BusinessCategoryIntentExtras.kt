/*
 * Adds the extra category_type with the value 2 to the intent it is given.
 */
package com.obbelio.app.activity

import android.content.Intent

object BusinessCategoryIntentExtras : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("category_type", 2)
    }
}
