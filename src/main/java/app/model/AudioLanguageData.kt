/*
 * Holds one audio language option.
 */
package app.model

import java.io.Serializable

/**
 * Implements Serializable; all fields are nullable, and the var ones can still change after
 * construction.
 */
data class AudioLanguageData(
    val language_id: Int? = 0,
    val language_name: String? = null,
    var business_name: String? = "",
    var name: String? = "",
    var is_selected: Boolean? = false,
    var audio: String? = null,
    var voice_id: String? = "",
    var voice_db_id: String? = ""
) : Serializable
