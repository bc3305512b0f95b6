/*
 * Response data for adding a business: a status flag, the new business id, a message and optional
 * light and dark frame lists.
 */
package app.model

import java.util.ArrayList

data class AddBusinessResponse(
    val status: Boolean? = false,
    val business_id: Int? = 0,
    val message: String? = null,
    val light_frames: ArrayList<DynamicFrameListItem>? = null,
    val dark_frames: ArrayList<DynamicFrameListItem>? = null
) {
    // Text form keeps the spelling of the original response name.
    override fun toString(): String =
        "AddBussinessResponse(status=$status, business_id=$business_id, message=$message, " +
            "light_frames=$light_frames, dark_frames=$dark_frames)"
}
