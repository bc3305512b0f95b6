/*
 * Carries a serializable message, a status that defaults to false and an optional social linked
 * list item.
 */
package app.model

import java.io.Serializable

data class SocialLinkedListResponse(
    val message: String? = null,
    var status: Boolean? = false,
    var data: SocialLinkedListItem? = null,
) : Serializable
