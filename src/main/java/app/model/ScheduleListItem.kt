/*
 * Splits schedule entries into all, image and video lists; none has a default, so each list must
 * be passed.
 */
package app.model

data class ScheduleListItem(
    val all: ArrayList<AllScheduleItem>,
    val images: ArrayList<ImageScheduleItem>,
    val videos: ArrayList<VideosallScheduleItem>
)
