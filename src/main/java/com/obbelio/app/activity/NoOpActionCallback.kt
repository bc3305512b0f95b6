/*
 * Argument-less callback object that does nothing when invoked.
 */
package com.obbelio.app.activity

object NoOpActionCallback : () -> Unit {
    override fun invoke() = Unit
}
