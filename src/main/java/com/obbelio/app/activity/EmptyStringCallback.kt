/*
 * Shared singleton string callback that ignores every value it receives.
 */
package com.obbelio.app.activity

object EmptyStringCallback : kotlin.Function1<String, kotlin.Unit> {
    override fun invoke(data: String) {
        // no-op
    }
}
