/*
 * Single shared String consumer that discards its value and returns Unit.
 */
package com.obbelio.app.activity

object NoOpStringConsumer :
    (String) -> Unit {

    override fun invoke(
        value: String
    ) = Unit
}
