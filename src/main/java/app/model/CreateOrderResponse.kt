/*
 * Holds the reply to an order-creation call: an optional message, a success flag that defaults to
 * false, and optional order data.
 */
package app.model

data class CreateOrderResponse(
    val message: String? = null,
    val status: Boolean? = false,
    val data: CreateOrderData? = null
)
