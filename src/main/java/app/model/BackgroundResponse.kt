/*
 * Holds a nullable list of background items with a status and a message.
 */
package app.model

data class BackgroundResponse(
    val data: ArrayList<BackgroundListItem>?, val status: Boolean? = false, val message: String? = null
)
