/*
 * Fills the schedule-post screen's account picker from a linked-accounts response. The work
 * happens when status is true and data is present. Six lists are checked in a fixed order:
 * Facebook pages, Facebook profiles, LinkedIn pages, LinkedIn profiles, Twitter profiles,
 * Instagram profiles. Each one that is non-null and non-empty is stored in its activity field and
 * appended to allAccounts. A new SocialAccountAdapter over allAccounts is then set on
 * socialRecyclerView. Whenever status is non-null, the loading dialog is hidden at the end.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SocialAccountAdapter;
import app.model.SocialLinkedItem;
import app.model.SocialLinkedListItem;
import app.model.SocialLinkedListResponse;

import com.obbelio.app.activity.SchedulePostActivity;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchedulePostDataCallback extends Lambda implements Function1 {
    public final SchedulePostActivity activity;

    public SchedulePostDataCallback(SchedulePostActivity schedulePostActivity) {
        super(1);
        this.activity = schedulePostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SchedulePostActivity schedulePostActivity = this.activity;
        SocialLinkedListResponse it = (SocialLinkedListResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        // A null status throws here, outside the try, so the loading dialog stays visible.
        Intrinsics.checkNotNull(status);
        // A false status skips straight to hiding the dialog and leaves the lists and the adapter
        // as they were.
        if (status.booleanValue()) {
            // Any exception inside is swallowed: accounts appended before it stay in allAccounts,
            // and the adapter may not be replaced.
            try {
                if (it.getData() != null) {
                    SocialLinkedListItem data = it.getData();
                    Intrinsics.checkNotNull(data);
                    Collection facebookPageList = data.getFacebookPages();
                    // A null or empty list leaves the activity's field for that list untouched
                    // rather than clearing it.
                    if (!(facebookPageList == null || facebookPageList.isEmpty())) {
                        SocialLinkedListItem data2 = it.getData();
                        Intrinsics.checkNotNull(data2);
                        ArrayList<SocialLinkedItem> facebookPages = data2.getFacebookPages();
                        schedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(facebookPages, "<set-?>");
                        schedulePostActivity.facebookPages = facebookPages;
                        // allAccounts is only appended to here, never reset. Example: 2 pages and
                        // 3 profiles give 5 entries, and the same response arriving again gives
                        // 10.
                        schedulePostActivity.allAccounts.addAll(schedulePostActivity.facebookPages);
                    }
                    SocialLinkedListItem data3 = it.getData();
                    Intrinsics.checkNotNull(data3);
                    Collection facebookProfileList = data3.getFacebookProfiles();
                    if (!(facebookProfileList == null || facebookProfileList.isEmpty())) {
                        SocialLinkedListItem data4 = it.getData();
                        Intrinsics.checkNotNull(data4);
                        ArrayList<SocialLinkedItem> facebookProfiles = data4.getFacebookProfiles();
                        schedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(facebookProfiles, "<set-?>");
                        schedulePostActivity.facebookProfiles = facebookProfiles;
                        schedulePostActivity.allAccounts.addAll(schedulePostActivity.facebookProfiles);
                    }
                    SocialLinkedListItem data5 = it.getData();
                    Intrinsics.checkNotNull(data5);
                    Collection linkedInPageList = data5.getLinkedInPages();
                    if (!(linkedInPageList == null || linkedInPageList.isEmpty())) {
                        SocialLinkedListItem data6 = it.getData();
                        Intrinsics.checkNotNull(data6);
                        ArrayList<SocialLinkedItem> linkedInPages = data6.getLinkedInPages();
                        schedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(linkedInPages, "<set-?>");
                        schedulePostActivity.linkedInPages = linkedInPages;
                        schedulePostActivity.allAccounts.addAll(schedulePostActivity.linkedInPages);
                    }
                    SocialLinkedListItem data7 = it.getData();
                    Intrinsics.checkNotNull(data7);
                    Collection linkedInProfileList = data7.getLinkedInProfiles();
                    if (!(linkedInProfileList == null || linkedInProfileList.isEmpty())) {
                        SocialLinkedListItem data8 = it.getData();
                        Intrinsics.checkNotNull(data8);
                        ArrayList<SocialLinkedItem> linkedInProfiles = data8.getLinkedInProfiles();
                        schedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(linkedInProfiles, "<set-?>");
                        schedulePostActivity.linkedInProfiles = linkedInProfiles;
                        schedulePostActivity.allAccounts.addAll(schedulePostActivity.linkedInProfiles);
                    }
                    SocialLinkedListItem data9 = it.getData();
                    Intrinsics.checkNotNull(data9);
                    Collection twitterProfileList = data9.getTwitterProfiles();
                    if (!(twitterProfileList == null || twitterProfileList.isEmpty())) {
                        SocialLinkedListItem data10 = it.getData();
                        Intrinsics.checkNotNull(data10);
                        ArrayList<SocialLinkedItem> twitterProfiles = data10.getTwitterProfiles();
                        schedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(twitterProfiles, "<set-?>");
                        schedulePostActivity.twitterProfiles = twitterProfiles;
                        schedulePostActivity.allAccounts.addAll(schedulePostActivity.twitterProfiles);
                    }
                    SocialLinkedListItem data11 = it.getData();
                    Intrinsics.checkNotNull(data11);
                    Collection instagramProfileList = data11.getInstagramProfiles();
                    if (!(instagramProfileList == null || instagramProfileList.isEmpty())) {
                        SocialLinkedListItem data12 = it.getData();
                        Intrinsics.checkNotNull(data12);
                        ArrayList<SocialLinkedItem> instagramProfiles = data12.getInstagramProfiles();
                        schedulePostActivity.getClass();
                        Intrinsics.checkNotNullParameter(instagramProfiles, "<set-?>");
                        schedulePostActivity.instagramProfiles = instagramProfiles;
                        schedulePostActivity.allAccounts.addAll(schedulePostActivity.instagramProfiles);
                    }
                    // A new adapter is built after all six appends, so it is given the combined
                    // list.
                    schedulePostActivity.socialSelection = new SocialAccountAdapter(schedulePostActivity, schedulePostActivity.allAccounts);
                    // If socialRecyclerView is null, this throws after socialSelection was already
                    // replaced, and the catch below swallows it.
                    Intrinsics.checkNotNull(schedulePostActivity.socialRecyclerView);
                    schedulePostActivity.socialRecyclerView.setAdapter(schedulePostActivity.socialSelection);
                }
            } catch (Exception unused) {
            }
        }
        // Runs for both a true and a false status, and also after a swallowed exception.
        schedulePostActivity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
