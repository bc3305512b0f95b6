/*
 * Pairs mandatory contact details with optional social ones, each defaulting null.
 */
package app.model

data class ContactItemDetailsResponse (var mandatory: ContactDetails? = null,
                                  var optional: SocialContactDetails? = null)
