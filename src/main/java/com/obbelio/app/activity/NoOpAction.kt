/*
 * Shared zero-argument function whose invoke does nothing, usable as any () -> Unit.
 */
package com.obbelio.app.activity

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
