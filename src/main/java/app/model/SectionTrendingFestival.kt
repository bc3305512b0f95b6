/*
 * Describes one post item with its content, video, thumbnail, mode and image dimensions, plus a
 * mutable selection flag.
 */
package app.model

import java.io.Serializable

/**
 * Because it implements java.io.Serializable, each field type must also be serializable. Here
 * String, Int and Boolean all are.
 */
data class SectionTrendingFestival(
    val post_id: String? = null,
    val post_category_id: String? = null,
    val post_language_id: String? = null,
    val post_content: String? = null,
    val video: String? = null,
    val post_mode: String? = null,
    val image_thumbnail_url: String? = null,
    var is_selected: Boolean? = false,
    val is_json: Int? = 0,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    val image_size_id: Int? = 0,
    var image_type: String? = null

) : Serializable
