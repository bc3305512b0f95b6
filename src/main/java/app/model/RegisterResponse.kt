/*
 * Registration reply: a non-null user list, status, message and nullable token.
 */
package app.model

data class RegisterResponse(
    val data: ArrayList<UserDataItem>,
    val status: Boolean? = false,
    val message: String? = null,
    val token: String? = null
)
