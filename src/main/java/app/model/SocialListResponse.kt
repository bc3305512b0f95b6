/*
 * Wraps a status flag, message and one optional SocialListItem payload.
 */
package app.model

data class SocialListResponse(
    val message: String? = null,
    val status: Boolean? = false,
    val data: SocialListItem? = null
)
