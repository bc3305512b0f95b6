/*
 * Wraps a nullable list of graphic items with status and message.
 */
package app.model

data class GraphicsResponse (
    val data :ArrayList<GraphicListItem>?,
val status: Boolean?=false,
val message: String?=null,
        )
