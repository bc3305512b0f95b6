/*
 * Serializable envelope pairing an optional audio list payload with a status flag and a message.
 */
package app.model

import java.io.Serializable

data class AudioListResponse(
	val data: AudioListItem? = null,
	val status: Boolean? = false,
	val message: String? = null
): Serializable {
	override fun toString(): String {
		return "AudioListResponse(data=$data, status=$status, message=$message)"
	}
}
