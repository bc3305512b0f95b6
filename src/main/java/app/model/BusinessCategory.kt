/*
 * Holds one business category's name, image and id, plus a mutable selection flag that starts
 * false.
 */
package app.model

data class BusinessCategory(
    val category_name: String? = null,
    val category_image: String? = null,
    val id: String? = null,
    var is_selected: Boolean? = false,
)
