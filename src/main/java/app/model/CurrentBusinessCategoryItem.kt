/*
 * Describes one image entry with its links, type, language, size and selection flag. Every field
 * is nullable and has a default. is_selected is the only field that can change after construction.
 * Serializable allows instances to go through Java serialization.
 */
package app.model

import java.io.Serializable

data class CurrentBusinessCategoryItem(
    val image_id: String? = null,
    val image_url: String? = null,
    val image_thumbnail_url: String? = null,
    val image_type: String? = null,
    val is_json: Int? = 0,
    val post_mode: String? = null,
    val image_language_id: String? = null,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    var is_selected: Boolean? = false
) : Serializable {
    override fun toString(): String {
        return "CurrentBusinessCategoryItem(image_id=$image_id, image_url=$image_url, image_thumbnail_url=$image_thumbnail_url, image_type=$image_type, is_json=$is_json, post_mode=$post_mode, image_language_id=$image_language_id, image_height=$image_height, image_width=$image_width, is_selected=$is_selected)"
    }
}
