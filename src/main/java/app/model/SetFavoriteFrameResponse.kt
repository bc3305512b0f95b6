/*
 * Holds a status, a message and the returned BusinessInfo; each is nullable, and status defaults
 * to false.
 */
package app.model

data class SetFavoriteFrameResponse(
    val status: Boolean? = false,
    val message: String? = null,
    val data: BusinessInfo? = null

)
