/*
 * Describes one image or video post entry with all fields nullable: the numeric fields default to
 * zero and the text fields default to null.
 */
package app.model

import java.io.Serializable

/**
 * Implementing Serializable lets instances be written and read with Java serialization.
 */
data class SectionTrendingBusiness(
    val image_id: String? = null,
    val image_url: String? = null,
    val image_thumbnail_url: String? = null,
    val image_type: String? = null,
    val image_language_id: String? = null,
    val post_mode: String? = null,
    val is_json: Int? = 0,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    val video: String?=null
) : Serializable
