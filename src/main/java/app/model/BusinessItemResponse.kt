/*
 * Carries a list of businesses, the current one, an untyped frame list, and optional light and
 * dark frame lists.
 */
package app.model

data class BusinessItemResponse (
    val data: ArrayList<BusinessInfo>,
    val status: Boolean? = false,
    val message: String? = null,
    val frameList: ArrayList<Any>,
    val current_business: BusinessInfo,
    val light_frames: ArrayList<DynamicFrameListItem>? = null,
    val dark_frames: ArrayList<DynamicFrameListItem>? = null
    )
