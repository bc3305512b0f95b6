/*
 * Describes one linked social account or page: its profile and page details, access tokens and
 * selection state. Serializable lets instances go through Java serialization, and every field is a
 * String, Int or Boolean.
 */
package app.model

import java.io.Serializable

/**
 * Only is_selected, status and type_social are var, so callers can change them after construction;
 * the other fields stay fixed.
 */
data class SocialLinkedItem(
    val id: Int? = 0,
    val type:String? = null,
    val profile_name:String? = null,
    val profile_photo:String? = null,
    val profile_id: String? = null,
    val profile_urn:String? = null,
    val auth_token: String? = null,
    val access_token_twitter: String? = null,
    val access_token_secret_twitter: String? = null,
    val profile_added: String? = null,
    val organization_id: String? = null,
    val page_id: String? = null,
    val page_name: String? = null,
    val page_photo: String? = null,
    var is_selected: Boolean? = false,
    var status: Boolean? = false,
    var type_social: String? = null
): Serializable
