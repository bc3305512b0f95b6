/*
 * Holds one user's referral link, code, banner, earnings, balance, counts and minimum withdrawal;
 * numbers default to 0.
 */
package app.model

data class ReferralModel(
    val referral_link : String? = null,
    val total_earning: Int? = 0,
    val current_balance: Int? = 0,
    val total_referral_users: Int? = 0,
    val total_preminum_referral_users: Int? = 0,
    val banner: String? = "",
    val referral_code: String? = "",
    val user_id: Int? = 0,
    val minimum_withdraw_amount: Int? = 0
)
