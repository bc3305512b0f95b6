/*
 * Groups a required sticker list with an id, name and order number; only is_selected is mutable,
 * defaulting to false.
 */
package app.model

data class StickerListItem (  val id: Int? = 0,
                              val name: String? = null,
                              val order_number: Int? = 0,
                              val stickers:
                             ArrayList<StickerItem>,var is_selected : Boolean? = false
                            )
