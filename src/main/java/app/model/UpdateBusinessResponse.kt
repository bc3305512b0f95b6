/*
 * Carries a status, a message, light and dark DynamicFrameListItem lists and a BusinessInfo; every
 * field is nullable.
 */
package app.model

import java.util.ArrayList

data class UpdateBusinessResponse(
    val status: Boolean? = false,
    val message: String? = null,
    val light_frames: ArrayList<DynamicFrameListItem>? = null,
    val dark_frames: ArrayList<DynamicFrameListItem>? = null,
    val business: BusinessInfo? = null,
)
