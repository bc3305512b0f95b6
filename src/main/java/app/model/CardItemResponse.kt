/*
 * Carries an optional card list along with an error flag and a message.
 */
package app.model

data class CardItemResponse(
    var cards: ArrayList<CardItem>? = null,
    var error: Boolean = false,
    var message: String? = null
)
