/*
 * Carries a list of UploadImage with a status flag and a message.
 */
package app.model

data class LoadJsonDataResponse(
    val data: ArrayList<UploadImage>?=null,
    val status: Boolean?=false,
    val message: String?=null
)
