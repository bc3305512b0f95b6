/*
 * Nullable category id, name and image fields, each defaulting to null.
 */
package app.model

data class GreetingsPost(
    val custom_cateogry_id: String? = null,
    val name: String? = null,
    val custom_image: String? = null
)
