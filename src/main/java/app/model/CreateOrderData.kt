/*
 * Wraps a single nullable order id, which is null when absent.
 */
package app.model

data class CreateOrderData(
    val order_id: String? = null
)
