/*
 * Pairs a ShareItem page list with a profile_id that defaults to null.
 */
package app.model

data class SocialListItem(
    val pageList: ArrayList<ShareItem>,
    val profile_id: String? = null,
)
