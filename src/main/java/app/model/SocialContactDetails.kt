/*
 * Holds icon, text and url string lists, each defaulting to an empty list.
 */
package app.model

data class SocialContactDetails (var icon: ArrayList<String> = arrayListOf(),
                                 var text: ArrayList<String> = arrayListOf(),
                                 var url: ArrayList<String> = arrayListOf()
)
