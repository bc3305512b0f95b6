/*
 * Holds one required user record plus an optional status (false by default) and an optional
 * message.
 */
package app.model

data class ProfileResponse(

	val data: UserDataItem,

	val status: Boolean? = false,

	val message: String? = null
)
