/*
 * Serializable media entry made of nullable strings plus an is_json integer; only the selection
 * flag and the audio list are mutable.
 */
package app.model

import java.io.Serializable

data class VideoLanguageItem(
    val id: String? = null,
    val image: String? = null,
    val image_thumbnail_url: String? = null,
    val post_mode: String? = null,
    val video: String? = null,
    val type: String? = null,
    val color: String? = null,
    val is_json: Int? = 0,
    var isIs_selected: Boolean = false,
    var audio: ArrayList<PersonalizedAudioList>? = arrayListOf()
): Serializable
