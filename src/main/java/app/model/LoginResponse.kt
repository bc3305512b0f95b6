/*
 * Holds a login reply with user items, a token and an OTP flag.
 */
package app.model

data class LoginResponse(
    val data: ArrayList<UserDataItem>,

    val status: Boolean? = false,

    val message: String? = null,

    val token: String? = null,
    val otp_required: Boolean? = false,
)
