package app.model

/**
 * The signed-in user as login, register and profile answer it.
 */
data class UserDataItem(
    val id: Int? = 0,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val designation: String? = null,
    val profile_image: String? = null,
    val country_id: Int? = 0
)
