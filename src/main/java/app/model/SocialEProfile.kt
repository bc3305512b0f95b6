/*
 * Serializable social entry in which typeName is fixed, while the text, URL and selection flag can
 * change.
 */
package app.model

import java.io.Serializable

data class SocialEProfile(
    val typeName: String? = null, var socialText: String? = null, var socialUrl: String? = null, var is_selected: Boolean? = false
) : Serializable
