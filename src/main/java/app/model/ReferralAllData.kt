/*
 * Groups the referral, pending withdrawal and payment detail responses into one bundle whose parts
 * may each be null.
 */
package app.model

data class ReferralAllData(val referralData :ReferralModel? = null,
                           val pendingWithdraw :PendingWithdrawResponse? = null,
                           val paymentDetail :PaymentDetailsResponse? = null,
)
