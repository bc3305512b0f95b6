package app.model

/**
 * One background category of getBackground with its backgrounds.
 */
data class BackgroundListItem(
    val name: String? = null,
    val backgrounds: ArrayList<BackgroundItem> = ArrayList(),
    var is_selected: Boolean? = false
)
