/*
 * Holds a frame-list reply that Gson maps through the serialized name on each field.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AllFrameListResponse(
    @SerializedName("status")
    val status: Boolean? = false,

    @SerializedName("frames")
    val frames: ArrayList<AllFrameListItem>,

    @SerializedName("message")
    val message: String? = null,
)
