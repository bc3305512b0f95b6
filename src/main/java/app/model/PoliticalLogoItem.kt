/*
 * One logo entry with an order number; only is_selected can change after construction.
 */
package app.model

data class PoliticalLogoItem(
    val id: Int? = null,
    val image: String? = null,
    val order_number: Int? = null,
    var is_selected : Boolean? = false
)
