/*
 * Holds a status, a message, separate light and dark frame lists and one business item; all are
 * nullable and null by default, except status, which is false.
 */
package app.model

data class PoliticalBusinessUpdateResponse(

    val status : Boolean? = false,
    val message: String?=null,
    val light_frames : ArrayList<DynamicFrameListItem>? = null,
    val dark_frames : ArrayList<DynamicFrameListItem>? = null,
    val business : PoliticalBusinessItem? = null,

    )
