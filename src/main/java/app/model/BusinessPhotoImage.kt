/*
 * Describes one image with four nullable strings, each defaulting to null.
 */
package app.model

data class BusinessPhotoImage(
        val image_id: String? = null,
        val image_url: String? = null,
        val image_type: String? = null,
        val image_language_id: String? = null
)
