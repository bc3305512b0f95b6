/*
 * Describes a graphic with its images; only is_selected is mutable, so selection can change.
 */
package app.model

data class GraphicItem(
    val id: Int? = 0,
    val graphic_id: Int? = 0,
    val image: String? = null,
    val thumbnail_image: String? = null,
    var is_selected: Boolean? = false
)
