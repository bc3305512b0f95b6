/*
 * Holds one post entry with its content, thumbnail size and type details, and a selection flag
 * that can change after construction.
 */
package app.model

/**
 * Every field is nullable and has a default, so any subset may be passed when constructing.
 */
data class CategoryItem (
    val post_id: Int? = 0,
    val post_category_id: Int? = 0,
    val post_is_deleted: Int? = 0,
    val post_content: String? = null,
    val post_mode: String? = null,
    val is_json: Int? = 0,
    val image_thumbnail_url: String? = null,
    var is_selected: Boolean? = false,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    var image_type: Int? = null,
    var language_id: Int? = null,
    var image_size_id: Int? = 0

)
