/*
 * Carries one trending post's ids, content, type fields, media and color as nullable strings.
 */
package app.model

import java.io.Serializable

/**
 * Every field defaults to null, so it can be built with no arguments, and all fields are Strings,
 * so Java serialization works.
 */
data class HomeTrendingImageItem(
    val post_content: String? = null,
    val post_id: String? = null,
    val image_type: String? = null,
    val post_category_id: String? = null,
    val post_mode: String? = null,
    val post_type: String? = null,
    val id: String? = null,
    val image: String? = null,
    val video: String? = null,
    val color: String? = null
) : Serializable {
    /**
     * Replaces the generated toString, printing all ten fields in declaration order.
     */
    override fun toString(): String =
        "homeTrandingImageItem(post_content=$post_content, post_id=$post_id, image_type=$image_type, " +
            "post_category_id=$post_category_id, post_mode=$post_mode, post_type=$post_type, id=$id, " +
            "image=$image, video=$video, color=$color)"
}
