/*
 * Carries the fields of a text-to-speech request as mutable nullable strings, credentials
 * included, so a caller can set them one at a time. Serializable allows Java serialization.
 */
package app.model

import java.io.Serializable

data class VoiceApiRequest(
    var username: String? = null,
    var password: String? = null,
    var tts_title: String? = null,
    var ssml_mode: String? = null,
    var tts_engine: String? = null,
    var tts_format: String? = null,
    var tts_text: String? = null,
    var tts_resource_ids: String? = null,
    var synthesize_type: String? = null
) : Serializable {
    /**
     * The output includes every field in declaration order, password among them.
     */
    override fun toString(): String {
        return "VoiceApiRequest(username=$username, password=$password, tts_title=$tts_title, ssml_mode=$ssml_mode, tts_engine=$tts_engine, tts_format=$tts_format, tts_text=$tts_text, tts_resource_ids=$tts_resource_ids, synthesize_type=$synthesize_type)"
    }
}
