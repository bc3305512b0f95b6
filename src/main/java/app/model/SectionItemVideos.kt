/*
 * Describes one video template entry, with its media and template JSON kept as nullable strings.
 */
package app.model

import java.io.Serializable

/**
 * Numeric fields default to 0 and strings to null; no_of_image is a String, not a number.
 */
data class SectionItemVideos(
    val id: Int? = 0,
    val videoposter_category_id: Int? = 0,
    val template_type: String? = null,
    val no_of_image: String? = null,
    val title: String? = null,
    val thumb: String? = null,
    val video: String? = null,
    val zip: String? = null,
    val template_json: String? = null,
    val type: String? = null
) : Serializable
