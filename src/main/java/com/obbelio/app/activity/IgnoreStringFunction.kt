/*
 * A function object that takes a string and does nothing with it.
 */
package com.obbelio.app.activity

object IgnoreStringFunction : Function1<String, Unit> {
    override fun invoke(it: String) {
        // intentionally empty
    }
}
