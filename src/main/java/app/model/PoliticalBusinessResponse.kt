/*
 * Bundles status, message and frames; frameList and current_business lack defaults, so callers
 * must supply them.
 */
package app.model

data class PoliticalBusinessResponse(
    val status: Boolean? = false,
    val message: String? = null,
    val frameList: ArrayList<Any>,
    val current_business: PoliticalBusinessItem,
    val light_frames: ArrayList<DynamicFrameListItem>? = null,
    val dark_frames: ArrayList<DynamicFrameListItem>? = null
)
