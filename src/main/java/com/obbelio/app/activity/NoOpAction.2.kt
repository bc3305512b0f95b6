package com.obbelio.app.activity

/**
 * Zero-argument callback that does nothing, for places that require one.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
