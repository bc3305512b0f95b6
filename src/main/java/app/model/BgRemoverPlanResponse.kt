/*
 * Describes one plan: is_selected is its only mutable field, and validity defaults to "Lifetime".
 */
package app.model

data class BgRemoverPlanResponse(
    val name: String? = null,
    val price: Int? = 0,
    val id: Int? = 0,
    val bg_credit: Int? = 0,
    val currency: String? = null,
    val validity: String? = "Lifetime",
    var is_selected: Boolean? = false
) {
}
