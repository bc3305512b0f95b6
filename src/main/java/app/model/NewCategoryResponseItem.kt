/*
 * Carries one post's content and its post, image-type and category ids, each nullable with a
 * default.
 */
package app.model

data class NewCategoryResponseItem(
    val post_content: String? = null,
    val post_id: Int? = 0,
    val image_type: Int? = 0,
    val post_category_id: Int? = 0
)
