/*
 * Serializable social icon entry with one id per network, a type string and a mutable is_selected
 * flag.
 */
package app.model

import java.io.Serializable

data class SocialIconItem(
    val fb_id: Int? = 0,
    val insta_id: Int? = 0,
    val linkedin_id: Int? = 0,
    val twitter_id: Int? = 0,
    val youtube_id: Int? = 0,
    val type: String? = null,
    var is_selected: Boolean? = false
) : Serializable
