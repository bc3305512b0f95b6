/*
 * Success callback for the linked social accounts request on the reschedule-post screen. When the
 * status is true and data is present, each of six account lists that is non-null and non-empty is
 * stored in a field of the activity and appended to its combined otherAccounts list. A new
 * SocialAccountAdapter over that combined list is then attached to the social recycler view.
 * Exceptions in that block are caught and dropped, and the loading dialog is hidden on every path
 * that returns normally.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SocialAccountAdapter;
import app.model.SocialLinkedItem;
import app.model.SocialLinkedListItem;
import app.model.SocialLinkedListResponse;

import com.obbelio.app.activity.ReschedulePostActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReschedulePostDataHandler extends Lambda implements Function1 {
    public final ReschedulePostActivity activity;

    public ReschedulePostDataHandler(ReschedulePostActivity reschedulePostActivity) {
        super(1);
        this.activity = reschedulePostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SocialLinkedListResponse socialLinkedListResponse = (SocialLinkedListResponse) obj;
        Intrinsics.checkNotNullParameter(socialLinkedListResponse, "it");
        Boolean status = socialLinkedListResponse.getStatus();
        // A null status throws here, before the dialog is hidden; false skips all list handling
        // but still hides the dialog.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // Any exception inside this block is caught and dropped, so a partial load can leave
            // otherAccounts filled without a new adapter attached.
            try {
                if (socialLinkedListResponse.getData() != null) {
                    SocialLinkedListItem data = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data);
                    // Each source list is checked for null or empty before use; an empty list
                    // leaves the matching activity field as it was.
                    Collection facebookPagesList = data.getFacebookPages();
                    if (facebookPagesList != null && !facebookPagesList.isEmpty()) {
                        ReschedulePostActivity reschedulePostActivity = this.activity;
                        SocialLinkedListItem current = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SocialLinkedItem> facebookPages = current.getFacebookPages();
                        // The getClass() result is discarded; the call only throws early if the
                        // activity reference is null.
                        reschedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(facebookPages, "<set-?>");
                        // Facebook pages are stored in youtubeAccounts, so otherAccounts is built
                        // in source order: Facebook pages, Facebook profiles, LinkedIn pages,
                        // LinkedIn profiles, Twitter, Instagram.
                        reschedulePostActivity.youtubeAccounts = facebookPages;
                        // addAll appends without clearing, so otherAccounts keeps entries from any
                        // earlier response handled by the same activity.
                        reschedulePostActivity.otherAccounts.addAll(reschedulePostActivity.youtubeAccounts);
                    }
                    SocialLinkedListItem data2 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data2);
                    Collection facebookProfilesList = data2.getFacebookProfiles();
                    if (facebookProfilesList != null && !facebookProfilesList.isEmpty()) {
                        ReschedulePostActivity reschedulePostActivity2 = this.activity;
                        SocialLinkedListItem current = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SocialLinkedItem> facebookProfiles = current.getFacebookProfiles();
                        reschedulePostActivity2.getClass();
                        Intrinsics.checkNotNullParameter(facebookProfiles, "<set-?>");
                        // Facebook profiles are stored in facebookAccounts before being appended.
                        reschedulePostActivity2.facebookAccounts = facebookProfiles;
                        reschedulePostActivity2.otherAccounts.addAll(reschedulePostActivity2.facebookAccounts);
                    }
                    SocialLinkedListItem data3 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data3);
                    Collection linkedInPagesList = data3.getLinkedInPages();
                    if (linkedInPagesList != null && !linkedInPagesList.isEmpty()) {
                        ReschedulePostActivity reschedulePostActivity3 = this.activity;
                        SocialLinkedListItem current = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SocialLinkedItem> linkedInPages = current.getLinkedInPages();
                        reschedulePostActivity3.getClass();
                        Intrinsics.checkNotNullParameter(linkedInPages, "<set-?>");
                        // LinkedIn pages are stored in pinterestAccounts.
                        reschedulePostActivity3.pinterestAccounts = linkedInPages;
                        reschedulePostActivity3.otherAccounts.addAll(reschedulePostActivity3.pinterestAccounts);
                    }
                    SocialLinkedListItem data4 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data4);
                    Collection linkedInProfilesList = data4.getLinkedInProfiles();
                    if (linkedInProfilesList != null && !linkedInProfilesList.isEmpty()) {
                        ReschedulePostActivity reschedulePostActivity4 = this.activity;
                        SocialLinkedListItem current = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SocialLinkedItem> linkedInProfiles = current.getLinkedInProfiles();
                        reschedulePostActivity4.getClass();
                        Intrinsics.checkNotNullParameter(linkedInProfiles, "<set-?>");
                        // LinkedIn profiles are stored in twitterAccounts.
                        reschedulePostActivity4.twitterAccounts = linkedInProfiles;
                        reschedulePostActivity4.otherAccounts.addAll(reschedulePostActivity4.twitterAccounts);
                    }
                    SocialLinkedListItem data5 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data5);
                    Collection twitterProfilesList = data5.getTwitterProfiles();
                    if (twitterProfilesList != null && !twitterProfilesList.isEmpty()) {
                        ReschedulePostActivity reschedulePostActivity5 = this.activity;
                        SocialLinkedListItem current = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SocialLinkedItem> twitterProfiles = current.getTwitterProfiles();
                        reschedulePostActivity5.getClass();
                        Intrinsics.checkNotNullParameter(twitterProfiles, "<set-?>");
                        // Twitter profiles are stored in linkedinAccounts.
                        reschedulePostActivity5.linkedinAccounts = twitterProfiles;
                        reschedulePostActivity5.otherAccounts.addAll(reschedulePostActivity5.linkedinAccounts);
                    }
                    SocialLinkedListItem data6 = socialLinkedListResponse.getData();
                    Intrinsics.checkNotNull(data6);
                    Collection instagramProfilesList = data6.getInstagramProfiles();
                    if (instagramProfilesList != null && !instagramProfilesList.isEmpty()) {
                        ReschedulePostActivity reschedulePostActivity6 = this.activity;
                        SocialLinkedListItem current = socialLinkedListResponse.getData();
                        Intrinsics.checkNotNull(current);
                        ArrayList<SocialLinkedItem> instagramProfiles = current.getInstagramProfiles();
                        reschedulePostActivity6.getClass();
                        Intrinsics.checkNotNullParameter(instagramProfiles, "<set-?>");
                        // Instagram profiles are stored in instagramAccounts, the last source
                        // appended.
                        reschedulePostActivity6.instagramAccounts = instagramProfiles;
                        reschedulePostActivity6.otherAccounts.addAll(reschedulePostActivity6.instagramAccounts);
                    }
                    ReschedulePostActivity reschedulePostActivity = this.activity;
                    // The adapter is rebuilt over otherAccounts as it now stands, even when every
                    // source list was empty.
                    reschedulePostActivity.socialAdapter = new SocialAccountAdapter(reschedulePostActivity, reschedulePostActivity.otherAccounts);
                    RecyclerView recycler_view = this.activity.socialRecycler;
                    // A null socialRecycler throws here and is caught, leaving the new adapter
                    // assigned to the activity but not attached.
                    Intrinsics.checkNotNull(recycler_view);
                    recycler_view.setAdapter(this.activity.socialAdapter);
                }
            } catch (Exception unused) {
            }
        }
        // Runs after both the success path and the status-false path.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
