/*
 * Groups images under cat_name; id defaults to 0, while images must be supplied.
 */
package app.model

data class PoliticalBusinessPhotos(
    val id: Int?=0,
    val cat_name: String? = null,
    val images: ArrayList<politicalPhotoItemList>,
)
