package app.model

import java.io.Serializable

/**
 * One greeting or custom category post: its image, the banner frame over it and where the photo
 * and the banner sit (positions and sizes as text, read with toInt()). It travels as the
 * frame_contact_detail extra, hence Serializable.
 */
data class GreetingItem(
    val id: String? = null,
    val image: String? = null,
    val banner_image: String? = null,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    val image_size_id: Int? = 0,
    val type: String? = null,
    val post_mode: String? = null,
    val is_json: Int? = 0,
    val position_x: String? = null,
    val position_y: String? = null,
    val img_position_x: String? = null,
    val img_position_y: String? = null,
    val img_width: String? = null,
    val img_height: String? = null,
    var is_selected: Boolean? = false
) : Serializable
