/*
 * Wraps referral data, a status and a message, with referral_code carried at this top level beside
 * data.
 */
package app.model

data class ReferralResponse(
    val data: ReferralAllData? = null,
    val status: Boolean? = false,
    val message: String? = null,
    val referral_code: String? = null
) {
    override fun toString(): String {
        return "ReferralResponse(data=$data, status=$status, message=$message, referral_code=$referral_code)"
    }
}
