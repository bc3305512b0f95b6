/*
 * Holds an image reference with its width, height and id, which default to zero, while image,
 * user_id and json default to null.
 */
package app.model

data class UploadImage(
    val image: String?=null,
    val width: Int?=0,
    val height: Int?=0,
    val id: Int?=0,
    val user_id: String?=null,
    val json: String?=null
) {
    override fun toString(): String {
        return "UploadImage(image=$image, width=$width, height=$height, id=$id, user_id=$user_id, json=$json)"
    }
}
