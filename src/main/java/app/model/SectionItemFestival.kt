/*
 * Holds one post's fields; nullable numbers default to zero and strings to null.
 */
package app.model

data class SectionItemFestival(
    val post_id: Int? = 0,
    val image_type: Int? = 0,
    val post_category_id: Int? = 0,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    val post_content: String? = null,
    val post_thumb: String? = null
)
