/*
 * Holds linked accounts, untyped data and an access token, with status the only field reassignable
 * after construction.
 */
package app.model

import java.io.Serializable

data class SocialLinkedListInstagramResponse(
   val message: String?=null,
   val access_token: String?=null,
   val data: ArrayList<Any>,
   val linkedAccounts: ArrayList<SocialLinkedItem>,
   var status: Boolean?=false
): Serializable
