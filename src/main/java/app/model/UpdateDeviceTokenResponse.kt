/*
 * Carries an integer data value with a status and a message, which default to 0, false and null.
 */
package app.model

data class UpdateDeviceTokenResponse(
    val data: Int? = 0,
    val status: Boolean? = false,
    val message: String? = null
)
