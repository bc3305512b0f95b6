/*
 * Describes one logo image with its category, size and type ids and its pixel dimensions.
 */
package app.model

/**
 * Numeric fields default to 0, and is_selected is the only var, so selection can change after
 * construction.
 */
data class LogoCategoryItem(
    val image: String? = null,
    val id: Int? = 0,
    val category_id: Int? = 0,
    val image_size_id: Int? = 0,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    val image_type: Int? = 0,
    var is_selected: Boolean? = false,
)
