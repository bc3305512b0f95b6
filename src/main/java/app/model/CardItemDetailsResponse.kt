/*
 * Wraps one CardItem with an error flag and a message.
 */
package app.model

data class CardItemDetailsResponse(
    var cards: CardItem?=null,
    var error: Boolean=false,
    var message: String?=null,
)
