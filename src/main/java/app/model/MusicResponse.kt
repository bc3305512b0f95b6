/*
 * Holds a MusicListItem list, a status and a message; data has no default.
 */
package app.model

data class MusicResponse(
    val data: ArrayList<MusicListItem>?,
    val status: Boolean? = false,
    val message: String? = null,
)
