/*
 * Wraps a required AllScheduleItem list with an optional message, a status defaulting to false,
 * and optional MetaResponse.
 */
package app.model

data class ScheduleHistoryListResponse(val data:ArrayList<AllScheduleItem>,val message:String? = null,val status :Boolean? = false
                                  ,val meta: MetaResponse?= null)
