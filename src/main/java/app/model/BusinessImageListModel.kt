package app.model

/**
 * A list answer whose status is the text "success" on success; data holds the listed media.
 */
data class BusinessImageListModel(
    val status: String? = null,
    val message: String? = null,
    val data: ArrayList<Any>? = null
)
