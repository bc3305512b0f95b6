/*
 * Wraps a nullable sticker list, a status defaulting to false and a message.
 */
package app.model

import java.util.ArrayList

data class StickersResponse(val data:ArrayList<StickerListItem>?, val status:Boolean? = false, val message:String?=null) {
}
