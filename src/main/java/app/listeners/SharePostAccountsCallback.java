/*
 * Fills the account list of SharePostSocialActivity from a linked-accounts reply. When the status
 * is true and data is present, each of six account lists that is neither null nor empty is stored
 * in its own activity field and appended to scheduledItems. The fixed order is Facebook pages,
 * Facebook profiles, LinkedIn pages, LinkedIn profiles, Twitter profiles, Instagram profiles. A
 * new SocialAccountAdapter over scheduledItems is then kept as selectionState and attached to
 * socialRecycler. The custom dialog is hidden at the end.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SocialAccountAdapter;
import app.model.SocialLinkedItem;
import app.model.SocialLinkedListItem;
import app.model.SocialLinkedListResponse;
import com.obbelio.app.activity.SharePostSocialActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharePostAccountsCallback extends Lambda implements Function1 {
    public final SharePostSocialActivity activity;

    public SharePostAccountsCallback(SharePostSocialActivity sharePostSocialActivity) {
        super(1);
        this.activity = sharePostSocialActivity;
    }

    @Override
    public final Object invoke(Object o) {
        SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) o;
        Boolean status = socialLinkedListResponse.getStatus();
        // A null status throws here, outside the try, so the exception leaves invoke and the
        // dialog is not hidden.
        Intrinsics.checkNotNull(status);
        // A false status builds nothing and only hides the dialog below.
        if (status) {
            // Any Exception inside this block is dropped. Lists appended before the failure stay
            // in scheduledItems. If the recycler is null, the adapter is kept in selectionState
            // but never attached.
            try {
                // With no data, no field or list changes and no adapter is set.
                if (socialLinkedListResponse.getData() != null) {
                    SocialLinkedListItem data = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data);
                    ArrayList<SocialLinkedItem> facebookPages = data.getFacebookPages();
                    // The field is assigned only when the list has entries, so a null or empty
                    // list leaves videoItems as it was. The five blocks below repeat this with
                    // mentionItems, draftItems, hashtagItems, photoItems and feedItems.
                    if (!(facebookPages == null || facebookPages.isEmpty())) {
                        SharePostSocialActivity sharePostSocialActivity = this.activity;
                        SocialLinkedListItem data2 = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(data2);
                        sharePostSocialActivity.videoItems = data2.getFacebookPages();
                        List list = this.activity.scheduledItems;
                        SharePostSocialActivity sharePostSocialActivity2 = this.activity;
                        // scheduledItems is not emptied anywhere here, so a second reply appends
                        // its accounts after the ones already listed.
                        list.addAll(sharePostSocialActivity2.videoItems);
                    }
                    SocialLinkedListItem data3 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data3);
                    ArrayList<SocialLinkedItem> facebookProfiles = data3.getFacebookProfiles();
                    if (!(facebookProfiles == null || facebookProfiles.isEmpty())) {
                        SharePostSocialActivity sharePostSocialActivity3 = this.activity;
                        SocialLinkedListItem data4 = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(data4);
                        sharePostSocialActivity3.mentionItems = data4.getFacebookProfiles();
                        List list2 = this.activity.scheduledItems;
                        SharePostSocialActivity sharePostSocialActivity4 = this.activity;
                        list2.addAll(sharePostSocialActivity4.mentionItems);
                    }
                    SocialLinkedListItem data5 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data5);
                    ArrayList<SocialLinkedItem> linkedInPages = data5.getLinkedInPages();
                    if (!(linkedInPages == null || linkedInPages.isEmpty())) {
                        SharePostSocialActivity sharePostSocialActivity5 = this.activity;
                        SocialLinkedListItem data6 = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(data6);
                        sharePostSocialActivity5.draftItems = data6.getLinkedInPages();
                        List list3 = this.activity.scheduledItems;
                        SharePostSocialActivity sharePostSocialActivity6 = this.activity;
                        list3.addAll(sharePostSocialActivity6.draftItems);
                    }
                    SocialLinkedListItem data7 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data7);
                    ArrayList<SocialLinkedItem> linkedInProfiles = data7.getLinkedInProfiles();
                    // LinkedIn profiles go into hashtagItems and follow any LinkedIn pages in
                    // scheduledItems.
                    if (!(linkedInProfiles == null || linkedInProfiles.isEmpty())) {
                        SharePostSocialActivity sharePostSocialActivity7 = this.activity;
                        SocialLinkedListItem data8 = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(data8);
                        sharePostSocialActivity7.hashtagItems = data8.getLinkedInProfiles();
                        List list4 = this.activity.scheduledItems;
                        SharePostSocialActivity sharePostSocialActivity8 = this.activity;
                        list4.addAll(sharePostSocialActivity8.hashtagItems);
                    }
                    SocialLinkedListItem data9 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data9);
                    ArrayList<SocialLinkedItem> twitterProfiles = data9.getTwitterProfiles();
                    if (!(twitterProfiles == null || twitterProfiles.isEmpty())) {
                        SharePostSocialActivity sharePostSocialActivity9 = this.activity;
                        SocialLinkedListItem data10 = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(data10);
                        sharePostSocialActivity9.photoItems = data10.getTwitterProfiles();
                        List list5 = this.activity.scheduledItems;
                        SharePostSocialActivity sharePostSocialActivity10 = this.activity;
                        list5.addAll(sharePostSocialActivity10.photoItems);
                    }
                    SocialLinkedListItem data11 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data11);
                    ArrayList<SocialLinkedItem> instagramProfiles = data11.getInstagramProfiles();
                    // Instagram profiles are appended last, so they end the adapter's list.
                    if (!(instagramProfiles == null || instagramProfiles.isEmpty())) {
                        SharePostSocialActivity sharePostSocialActivity11 = this.activity;
                        SocialLinkedListItem data12 = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(data12);
                        sharePostSocialActivity11.feedItems = data12.getInstagramProfiles();
                        List list6 = this.activity.scheduledItems;
                        SharePostSocialActivity sharePostSocialActivity12 = this.activity;
                        list6.addAll(sharePostSocialActivity12.feedItems);
                    }
                    // Example: an empty scheduledItems, two Facebook pages, one Instagram profile
                    // and no other accounts give an adapter over three entries, the pages first
                    // and the profile last.
                    SocialAccountAdapter socialAccountAdapter = new SocialAccountAdapter(this.activity, this.activity.scheduledItems);
                    // selectionState holds the same adapter object that the recycler is given.
                    this.activity.selectionState = socialAccountAdapter;
                    RecyclerView socialRecycler = this.activity.socialRecycler;
                    Intrinsics.checkNotNull(socialRecycler);
                    socialRecycler.setAdapter(socialAccountAdapter);
                }
            } catch (Exception unused) {
            }
        }
        // Runs after success, after a dropped exception and when the status is false.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
