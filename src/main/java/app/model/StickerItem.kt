package app.model

import android.graphics.Bitmap

/**
 * Every field has a default, so StickerItem() builds; is_selected and bitmap can change.
 */
data class StickerItem (
    val id: Int? = 0,
    val category_id: Int? = 0,
    val image: String? = null,
    var is_selected: Boolean? = false,
    @Transient var bitmap: Bitmap? = null, // not part of the JSON (Gson skips it)
    )
