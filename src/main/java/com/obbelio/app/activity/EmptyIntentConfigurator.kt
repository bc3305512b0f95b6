/*
 * Intent configurator that adds nothing, for launches that need no extras.
 */
package com.obbelio.app.activity

import android.content.Intent

object EmptyIntentConfigurator : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
