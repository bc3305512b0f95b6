/*
 * Wraps audio data with a status flag and message; implements Serializable, all fields nullable.
 */
package app.model

import java.io.Serializable

data class GenerateAudioResponse(val data: AudioData? = null,
                                val status: Boolean? = false,
                                val message: String? = null):Serializable
