package com.obbelio.app.activity

/**
 * One shared (String) -> Unit that ignores its argument.
 */
internal object StringIgnoreLambda : (String) -> Unit {
    override fun invoke(value: String) {
        // no-op
    }
}
