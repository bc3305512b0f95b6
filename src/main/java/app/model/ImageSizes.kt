/*
 * Describes one image size; is_selected is its only var, so selection can change in place.
 */
package app.model

import java.io.Serializable

data class ImageSizes(
    val height: Int? = 0,
    val width: Int? = 0,
    val id: Int? = 0,
    val display_name: String? = "",
    var is_selected : Boolean? = false
) : Serializable
