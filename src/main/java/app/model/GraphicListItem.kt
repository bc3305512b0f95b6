/*
 * Groups a list of GraphicItem entries under a named, ordered entry; only graphics has no default,
 * so it must always be passed.
 */
package app.model

data class GraphicListItem(
    val id: Int? = 0,
    val name: String? = null,
    val order_number: Int? = 0,
    val graphics: ArrayList<GraphicItem>,
    var is_selected: Boolean? = false
)
