/*
 * Pairs a PoliticalBusinessItem payload with a status that defaults to false and an optional
 * message.
 */
package app.model

data class SetFavoriteFrameResponse2(
    val status: Boolean? = false,
    val message: String? = null,
    val data: PoliticalBusinessItem? = null
) {
    override fun toString(): String {
        return "SetFavoriteFrameResponsePolitical(status=$status, message=$message, data=$data)"
    }
}
