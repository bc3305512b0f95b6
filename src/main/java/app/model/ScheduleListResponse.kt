/*
 * Pairs one required schedule item with an optional message and status.
 */
package app.model

data class ScheduleListResponse(
    val data: ScheduleListItem,
    val message: String?=null,
    val status: Boolean?=false
)
