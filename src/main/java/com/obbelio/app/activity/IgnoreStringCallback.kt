package com.obbelio.app.activity

// Receives a string result and ignores it
object IgnoreStringCallback : Function1<String, Unit> {
    /**
     * Empty body: used where a string callback is required but unused.
     */
    override fun invoke(value: String) {

    }
}
