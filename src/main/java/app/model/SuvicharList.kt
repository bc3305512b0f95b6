/*
 * Pairs a thumbnail and a full image string with a mutable selection flag that defaults to false.
 */
package app.model

import java.io.Serializable

data class SuvicharList(
    val thumbnail_image: String? = null,
    val image: String? = null,
    var is_selected: Boolean? = false
) : Serializable
