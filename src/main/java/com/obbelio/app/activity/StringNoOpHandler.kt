/*
 * Takes a string as a callback and discards it without any effect.
 */
package com.obbelio.app.activity

object StringNoOpHandler : (String) -> Unit {
    override fun invoke(string: String) {}
}
