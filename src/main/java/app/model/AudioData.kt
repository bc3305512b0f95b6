/*
 * Holds a business name and its female-voice audio reference; the numeric fields default to 0 and
 * the strings to null.
 */
package app.model

data class AudioData(
    val id: Int?=0,
    val business_id: Int?=0,
    val business_type: Int?=0,
    val language_id: Int?=0,
    val business_name_female_voice_id: Int?=0,
    val business_name: String?=null,
    val business_name_female_audio: String?=null
    )
