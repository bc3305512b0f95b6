/*
 * Holds one image record; every field is a nullable string defaulting to null.
 */
package app.model

data class BusinessSubCatImages(
    val image_id: String? = null,
    val image_url: String? = null,
    val image_type: String? = null,
    val image_language_id: String? = null
)
