/*
 * One music track entry with nullable ids, name, duration and audio strings, plus two mutable
 * selection flags.
 */
package app.model

data class MusicItem(val id: Int? = 0,
            val category_id: Int? = 0,
            val image: String? = null,
            val name: String? = null,
            val duration: String? = null,
            val audio: String? = null,
            var is_selected: Boolean? = false,
            var is_selected_new: Boolean? = false)
