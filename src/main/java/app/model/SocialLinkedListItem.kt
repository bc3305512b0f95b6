/*
 * Groups linked social accounts into six required mutable lists, keeping profiles and pages apart
 * for each network.
 */
package app.model

data class SocialLinkedListItem (
        var twitterProfiles: ArrayList<SocialLinkedItem>,
        var linkedInProfiles: ArrayList<SocialLinkedItem>,
        var facebookProfiles: ArrayList<SocialLinkedItem>,
        var instagramProfiles: ArrayList<SocialLinkedItem>,
        var linkedInPages: ArrayList<SocialLinkedItem>,
        var facebookPages: ArrayList<SocialLinkedItem>
) {

}
