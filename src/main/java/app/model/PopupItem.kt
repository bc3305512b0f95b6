/*
 * Serializable popup record whose four fields are all nullable and have defaults.
 */
package app.model

import java.io.Serializable

data class PopupItem(
    val image: String? = null,
    val user_type: String? = null,
    val id: Int? = 0,
    val type: String? = null
) : Serializable
