/*
 * Holds one image's id, url, type and language id, all as nullable strings.
 */
package app.model

data class politicalPhotoItemList(val image_id:String? = null, val image_url:String? = null, val image_type:String? = null, val image_language_id:String? = null)
