package app.model

/**
 * All six lists are required and non-null; pass empty lists for a network with no profiles.
 */
data class SocialLinkedListItem (
        var twitterProfiles: ArrayList<BusinessListSuccessCallback>,
        var linkedInProfiles: ArrayList<BusinessListSuccessCallback>,
        var facebookProfiles: ArrayList<BusinessListSuccessCallback>,
        var instagramProfiles: ArrayList<BusinessListSuccessCallback>,
        var linkedInPages: ArrayList<BusinessListSuccessCallback>,
        var facebookPages: ArrayList<BusinessListSuccessCallback>
) {

}
