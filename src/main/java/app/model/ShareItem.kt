package app.model

/**
 * One page (Facebook page, LinkedIn organisation) of a linked social account; status is whether
 * the post goes to it.
 */
data class ShareItem(
    val id: String? = null,
    val page_id: String? = null,
    val page_name: String? = null,
    val page_photo: String? = null,
    val name: String? = null,
    var status: Boolean? = false
)
