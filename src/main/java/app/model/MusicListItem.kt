/*
 * Groups music items under an entry with a name and an order number; is_selected is its only
 * mutable field.
 */
package app.model

data class MusicListItem(
    val id: Int? = 0,
    val name: String? = null,
    val order_number: Int? = 0,
    val musics: ArrayList<MusicItem>,
    var is_selected: Boolean? = false
)
