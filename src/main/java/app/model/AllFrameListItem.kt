/*
 * Holds one frame entry read from JSON, with each @SerializedName tying a field to its key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AllFrameListItem(
    @SerializedName("thumbnail_image")
    val thumbnail_image: String?=null,
    @SerializedName("id")
    val id: Int?=0,
    @SerializedName("is_new")
    val is_new: Int?=0,
    @SerializedName("is_selected")
    var is_selected: Boolean?=false
)
