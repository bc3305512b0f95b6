/*
 * Single shared callback that accepts a String and ignores it.
 */
package com.obbelio.app.activity

/**
 * No-Op
 */
object NoOpStringCallback : (String) -> Unit {
    override fun invoke(
        value: String
    ) = Unit
}
