/*
 * Carries light and dark frame lists, a single frame item, and date strings.
 */
package app.model

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class DynamicFrameListResponse (
    val light_frames : ArrayList<DynamicFrameListItem>? = null,
    val dark_frames : ArrayList<DynamicFrameListItem>? = null,

    val status: Boolean? = false,

    val data : DynamicFrameListItem? = null,

    val favourite_frames: String? = null,

    val date: String? = null,
    val current_date: String? = null,
    val message: String? = null,
)
