/*
 * Handles clicks on ContactUsDetailsActivity in one of two ways, chosen by kind. The save path
 * filters the adapter's social entries and joins their type names, URLs and texts into three
 * comma-separated strings. It then checks the network and posts these strings, along with the
 * contact input texts, through ApiClient.enqueue using three handlers built on the activity. The
 * add path appends a blank SocialEProfile of the selected social type to the activity's list and
 * notifies the adapter of one insertion at the end.
 */
package app.eprofile.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SocialLinksAdapter;

import com.obbelio.app.eprofile.ContactUsDetailsActivity;

import app.utils.NetworkUtils;

import app.session.helpers.SessionUtilsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.SocialTextMapper;
import app.listeners.SocialUrlMapper;
import app.listeners.TypeNameMapper;

import app.model.SocialEProfile;

import app.network2.ApiClient;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * kind 0 saves the contact details; any other value appends an empty social entry.
 */
public final class ContactUsClickListener implements View.OnClickListener {
    /**
     * Read on every click; only 0 has its own branch.
     */
    public final int kind;
    public final ContactUsDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ContactUsDetailsActivity contactUsDetailsActivity = this.activity;
                int i = ContactUsDetailsActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(contactUsDetailsActivity, "this$0");
                ArrayList arrayList = new ArrayList();
                SocialLinksAdapter contactDetailsHolder = contactUsDetailsActivity.contactDetailsHolder;
                // Throws if the adapter has not been set, before any entry is read.
                Intrinsics.checkNotNull(contactDetailsHolder);
                // Holds the entries to send, kept in adapter order.
                ArrayList arrayList2 = new ArrayList();
                // size is read once; the loop only reads socialItems and never changes it.
                int size = contactDetailsHolder.socialItems.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Entries with neither text nor URL are not sent
                    if (StringsKt.equals(contactDetailsHolder.socialItems.get(i2).getSocialText(), "", false)
                            && StringsKt.equals(contactDetailsHolder.socialItems.get(i2).getSocialUrl(), "", false)) {
                        continue;
                    }
                    arrayList2.add(contactDetailsHolder.socialItems.get(i2));
                }
                // All three strings come from the same filtered list, so the n-th value of each
                // belongs to the same entry. For example, two kept entries give "t1,t2" and the
                // matching URL and text pairs, and an empty list gives "". A limit of -1 means no
                // truncation, so "..." is never added.
                String typeNames = CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", TypeNameMapper.mapperInstance);
                String socialUrls = CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", SocialUrlMapper.SELECTOR);
                String socialTexts = CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", SocialTextMapper.SocialTextInstance);
                // Turned on before the network check; the offline branch turns it back off before
                // the no-internet dialog is shown.
                contactUsDetailsActivity.setCustomDialogVisible(true);
                if (!NetworkUtils.isNetworkAvailable(contactUsDetailsActivity)) {
                    contactUsDetailsActivity.setCustomDialogVisible(false);
                    SessionUtilsKt.showNoInternetDialog(contactUsDetailsActivity, EmptyCallback.INSTANCE);
                    // When offline, nothing is sent and the click ends here.
                    return;
                }
                // Throws on a null token or card id, after the custom dialog has already been
                // turned on.
                Intrinsics.checkNotNull(contactUsDetailsActivity.userToken);
                Intrinsics.checkNotNull(contactUsDetailsActivity.cardId);
                // The address field is read through getText().toString() directly, while the other
                // inputs go through the same helper.
                ApiClient.enqueue(ApiClient.getRestApis().updatecontactdetails(contactUsDetailsActivity.userToken, contactUsDetailsActivity.cardId, android.support.v4.media.b_2.textOf(contactUsDetailsActivity.mobileNumberInput), android.support.v4.media.b_2.textOf(contactUsDetailsActivity.whatsappNumberInput), android.support.v4.media.b_2.textOf(contactUsDetailsActivity.businessEmailInput), android.support.v4.media.b_2.textOf(contactUsDetailsActivity.businessWebsiteInput), contactUsDetailsActivity.businessAddressInput.getText().toString(), android.support.v4.media.b_2.textOf(contactUsDetailsActivity.businessAddressUrlInput), typeNames, socialUrls, socialTexts),
                        new ContactUsResponseHandler(contactUsDetailsActivity),
                        new ContactUsHideLoading(contactUsDetailsActivity),
                        new ContactUsHideLoadingAction(contactUsDetailsActivity));
                return;
            default:
                ContactUsDetailsActivity contactUsDetailsActivity2 = this.activity;
                int i5 = ContactUsDetailsActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(contactUsDetailsActivity2, "this$0");
                // The new entry takes the activity's currently selected social type, with empty
                // text and URL and false as the last argument.
                contactUsDetailsActivity2.socialItems.add(new SocialEProfile(contactUsDetailsActivity2.selectedSocialType, "", "", false));
                RecyclerView.Adapter adapter = contactUsDetailsActivity2.contactDetailsHolder;
                Intrinsics.checkNotNull(adapter);
                // The position is size() - 1 taken after the add, so a list that had 3 items
                // reports an insert at index 3 with a count of 1.
                adapter.notifyItemRangeInserted(contactUsDetailsActivity2.socialItems.size() - 1, 1);
                return;
        }
    }

    public ContactUsClickListener(ContactUsDetailsActivity contactUsDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = contactUsDetailsActivity;
    }
}
