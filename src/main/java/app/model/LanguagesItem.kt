/*
 * Describes one Serializable language option, whose mutable status and is_selected flags both
 * default to false.
 */
package app.model

import java.io.Serializable

data class LanguagesItem(
    val language: String? = null,
    val id: String? = null,
    val image: String? = null,
    var status: Boolean? = false,
    var is_selected: Boolean? = false,
    val display_name: String? = ""
) : Serializable
