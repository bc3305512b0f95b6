/*
 * Fills the schedule-post editor's account list from the linked social accounts response. Each of
 * six account groups in the data that is present and non-empty is stored in its own activity field
 * and appended to the shared mediaList in a fixed order. Every entry in mediaList is then marked
 * selected, and a new SocialAccountAdapter over mediaList is attached to socialRecycler.
 * Exceptions inside this work are swallowed, and the loading dialog is hidden on every normal
 * return, whether the call succeeded or not.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.EditSchedulePostActivity;

import app.adapter.SocialAccountAdapter;
import app.model.SocialLinkedItem;
import app.model.SocialLinkedListItem;
import app.model.SocialLinkedListResponse;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchedulePostLoadCallback extends Lambda implements Function1 {

    public final EditSchedulePostActivity activity;

    public SchedulePostLoadCallback(EditSchedulePostActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        
        SocialLinkedListResponse response = (SocialLinkedListResponse) object;
        Intrinsics.checkNotNullParameter(response, "it");

        Boolean isOk = response.getStatus();

        // A null status throws before the try, so neither the dialog nor the list is touched in
        // that case.
        Intrinsics.checkNotNull(isOk);

        if (isOk) {
            // Any exception from here on, such as a null or non-SocialLinkedItem entry met while
            // marking selection, silently abandons the rest of the setup; the dialog is still
            // hidden below, but the recycler may be left without the new adapter.
            try {
                // Null data skips the whole setup, leaving mediaList and the recycler as they
                // were.
                if (response.getData() != null) {

                    SocialLinkedListItem item = response.getData();
                    Intrinsics.checkNotNull(item);

                    Collection collection = item.getFacebookPages();
                    // size1 works as an empty flag in each block: 1 for a null or empty group and
                    // 0 for a group with items. For example, three Facebook pages give 0 and are
                    // added, while a null group gives 1 and is skipped.
                    int size1 = collection == null ? 1 : 0;

                    if (collection != null) {
                        size1 = !collection.isEmpty() ? 0 : 1;
                    }

                    if (size1 == 0) {
                        EditSchedulePostActivity activity = this.activity;
                                                          
                        SocialLinkedListItem dataItem = response.getData();
                        Intrinsics.checkNotNull(dataItem);

                        ArrayList<SocialLinkedItem> items = dataItem.getFacebookPages();
                        Intrinsics.checkNotNullParameter(items, "<set-?>");

                        // The group is stored in the activity field first and then appended from
                        // that field, so mediaList receives the same items the field now holds.
                        activity.reelsList = items;

                        // mediaList is only appended to in this method, so items from an earlier
                        // call stay in front of these.
                        activity.mediaList.addAll(activity.reelsList);
                    }

                    SocialLinkedListItem item2 = response.getData();
                    Intrinsics.checkNotNull(item2);

                    Collection collection2 = item2.getFacebookProfiles();
                    size1 = collection2 == null ? 1 : 0;

                    if (collection2 != null) {
                        size1 = !collection2.isEmpty() ? 0 : 1;
                    }

                    // Facebook profiles follow the pages, so they come after them in the adapter.
                    if (size1 == 0) {
                        EditSchedulePostActivity activity2 = this.activity;

                        SocialLinkedListItem item3 = response.getData();
                        Intrinsics.checkNotNull(item3);

                        ArrayList items2 = item3.getFacebookProfiles();
                        Intrinsics.checkNotNullParameter(items2, "<set-?>");

                        activity2.groupsList = items2;

                        activity2.mediaList.addAll(activity2.groupsList);
                    }

                    SocialLinkedListItem item4 = response.getData();
                    Intrinsics.checkNotNull(item4);

                    Collection collection3 = item4.getLinkedInPages();
                    size1 = collection3 == null ? 1 : 0;
                    
                    if (collection3 != null) {
                        size1 = !collection3.isEmpty() ? 0 : 1;
                    }

                    // LinkedIn pages come third, held in draftsList.
                    if (size1 == 0) {
                        EditSchedulePostActivity activity3 = this.activity;

                        SocialLinkedListItem item5 = response.getData();
                        Intrinsics.checkNotNull(item5);

                        ArrayList items3 = item5.getLinkedInPages();
                        Intrinsics.checkNotNullParameter(items3, "<set-?>");

                        activity3.draftsList = items3;
                        activity3.mediaList.addAll(activity3.draftsList);

                    }

                    SocialLinkedListItem item6 = response.getData();

                    Intrinsics.checkNotNull(item6);

                    Collection collection4 = item6.getLinkedInProfiles();
                    size1 = collection4 == null ? 1 : 0;

                    if (collection4 != null) {
                        size1 = !collection4.isEmpty() ? 0 : 1;
                    }

                    // LinkedIn profiles come fourth, held in postsList.
                    if (size1 == 0) {
                        EditSchedulePostActivity activity4 = this.activity;

                        SocialLinkedListItem item7 = response.getData();
                        Intrinsics.checkNotNull(item7);

                        ArrayList items5 = item7.getLinkedInProfiles();
                        Intrinsics.checkNotNullParameter(items5, "<set-?>");
                        activity4.postsList = items5;
                        activity4.mediaList.addAll(activity4.postsList);
                    }

                    SocialLinkedListItem item8 = response.getData();
                    Intrinsics.checkNotNull(item8);

                    Collection collection5 = item8.getTwitterProfiles();
                    size1 = collection5 == null ? 1 : 0;
                    
                    if (collection5 != null) {
                        size1 = !collection5.isEmpty() ? 0 : 1;
                    }

                    // Twitter profiles come fifth, held in storiesList.
                    if (size1 == 0) {
                        EditSchedulePostActivity activity5 = this.activity;

                        SocialLinkedListItem item9 = response.getData();
                        Intrinsics.checkNotNull(item9);

                        ArrayList socialItems = item9.getTwitterProfiles();
                        Intrinsics.checkNotNullParameter(socialItems, "<set-?>");
                        activity5.storiesList = socialItems;
                        activity5.mediaList.addAll(activity5.storiesList);
                    }

                    SocialLinkedListItem item10 = response.getData();
                    Intrinsics.checkNotNull(item10);

                    // collection5 is reused for the Instagram group, the last one appended, which
                    // is held in pagesList.
                    collection5 = item10.getInstagramProfiles();
                    size1 = collection5 == null ? 1 : 0;

                    if (collection5 != null) {
                        size1 = !collection5.isEmpty() ? 0 : 1;
                    }

                    if (size1 == 0) {
                        EditSchedulePostActivity activity6 = this.activity;

                        SocialLinkedListItem item11 = response.getData();
                        Intrinsics.checkNotNull(item11);

                        ArrayList items7 = item11.getInstagramProfiles();
                        Intrinsics.checkNotNullParameter(items7, "<set-?>");

                        activity6.pagesList = items7;
                        // activity here is the callback's field, because the block-local name from
                        // the first group is out of scope; it refers to the same activity object.
                        activity6.mediaList.addAll(activity.pagesList);
                    }

                    // size1 now holds the item count. With two Facebook pages and one Twitter
                    // profile added to an empty list it is 3, and all three are flagged selected,
                    // along with any items left from earlier calls.
                    size1 = this.activity.mediaList.size();

                    for (int i = 0; i < size1; ++i) {
                        Object item12 = this.activity.mediaList.get(i);
                        Intrinsics.checkNotNull(item12);
                        ((SocialLinkedItem) item12).set_selected(Boolean.TRUE);
                    }

                    EditSchedulePostActivity activity7 = this.activity;
                    // A new adapter is built on every successful pass, replacing the previous
                    // socialAdapter reference.
                    activity7.socialAdapter = new SocialAccountAdapter(activity7, activity7.mediaList);

                    RecyclerView recycler = this.activity.socialRecycler;
                    Intrinsics.checkNotNull(recycler);
                    recycler.setAdapter(this.activity.socialAdapter);
                }
            } catch (Exception e) {
            }
        }

        // Runs alike after a false status, after null data, after a swallowed exception and after
        // a full setup.
        this.activity.setCustomDialogVisible(false);

        return Unit.INSTANCE;
    }

}
