/*
 * Nullable id, name and image for one custom category, all defaulting to null.
 */
package app.model

data class CustomCategoryItem(
    val custom_cateogry_id: String? = null,
    val name: String? = null,
    val custom_image: String? = null
)
