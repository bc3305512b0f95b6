package app.model

/**
 * Answer of generateReferralLink: the user's referral data.
 */
data class GenerateReferralResponse(
    val data: ReferralModel? = null,
    val status: Boolean? = false,
    val message: String? = null
)
