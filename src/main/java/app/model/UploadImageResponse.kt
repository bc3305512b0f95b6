/*
 * Envelope whose data must be supplied at construction, while status and message fall back to
 * defaults.
 */
package app.model

data class UploadImageResponse(
    val data: UploadImage,
    val status: Boolean? = false,
    val message: String? = null
) {
    override fun toString(): String {
        return "UploadImageResponse(data=$data, status=$status, message=$message)"
    }
}
