/*
 * Requires an image list; title defaults to null, while id and sizes default to zero.
 */
package app.model

data class CustomGreetingListResponse(
    val img_url:ArrayList<GreetingListItem>,
    val title : String?=null,
    val id: Int?=0,
    val image_height:Int? = 0,
    val image_width:Int? = 0
)
