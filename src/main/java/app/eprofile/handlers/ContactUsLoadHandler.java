/*
 * Fills the contact details screen from a CardItemDetailsResponse. When the response has no error
 * flag and carries a card, the card's social_options string is stripped of slashes and parsed into
 * mandatory contact fields and parallel optional lists. These fill the text fields and the
 * socialItems list. If social_options or the optional icon list is empty, one blank row for the
 * selected social type is added instead. A new SocialLinksAdapter over socialItems is then stored
 * on the activity and set on its RecyclerView, and the overlay is hidden either way.
 */
package app.eprofile.handlers;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SocialLinksAdapter;
import com.obbelio.app.eprofile.ContactUsDetailsActivity;
import app.model.CardItem;
import app.model.CardItemDetailsResponse;
import app.model.ContactDetails;
import app.model.ContactItemDetailsResponse;
import app.model.SocialContactDetails;
import app.model.SocialEProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ContactUsLoadHandler extends Lambda implements Function1 {
    public final ContactUsDetailsActivity activity;

    public ContactUsLoadHandler(ContactUsDetailsActivity contactUsDetailsActivity) {
        super(1);
        this.activity = contactUsDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CardItemDetailsResponse cardItemDetailsResponse = (CardItemDetailsResponse) obj;
        Intrinsics.checkNotNullParameter(cardItemDetailsResponse, "it");
        // An error flag or a missing card skips all view updates and leaves the RecyclerView's
        // adapter unchanged.
        if (!cardItemDetailsResponse.getError() && cardItemDetailsResponse.getCards() != null) {
            CardItem cards = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards);
            ContactUsDetailsActivity contactUsDetailsActivity;
            SocialLinksAdapter socialLinksAdapter;
            // An empty social_options takes the last else branch. Null is not equal to the empty
            // string, so it comes here and fails the null check below.
            if (!Intrinsics.areEqual(cards.getSocial_options(), "")) {
                CardItem cards2 = cardItemDetailsResponse.getCards();
                Intrinsics.checkNotNull(cards2);
                String social_options = cards2.getSocial_options();
                Intrinsics.checkNotNull(social_options);
                // Unescape "\/" sequences before parsing the stored JSON
                ContactItemDetailsResponse contactResponse = androidx.activity.result.d_2.fromJson(ContactItemDetailsResponse.class,
                        StringsKt.replace(StringsKt.replace(social_options, "/", "", true), "\\", "/", true));
                // The mandatory block may be absent; in that case the six contact fields keep
                // whatever text they already had.
                if (contactResponse.getMandatory() != null) {
                    TextView mobileNumberInput = this.activity.mobileNumberInput;
                    Intrinsics.checkNotNull(mobileNumberInput);
                    ContactDetails mandatory = contactResponse.getMandatory();
                    Intrinsics.checkNotNull(mandatory);
                    mobileNumberInput.setText(mandatory.getMobile());
                    TextView whatsappNumberInput = this.activity.whatsappNumberInput;
                    Intrinsics.checkNotNull(whatsappNumberInput);
                    ContactDetails mandatory2 = contactResponse.getMandatory();
                    Intrinsics.checkNotNull(mandatory2);
                    whatsappNumberInput.setText(mandatory2.getWhatsapp());
                    TextView businessEmailInput = this.activity.businessEmailInput;
                    Intrinsics.checkNotNull(businessEmailInput);
                    ContactDetails mandatory3 = contactResponse.getMandatory();
                    Intrinsics.checkNotNull(mandatory3);
                    businessEmailInput.setText(mandatory3.getEmail());
                    TextView businessWebsiteInput = this.activity.businessWebsiteInput;
                    Intrinsics.checkNotNull(businessWebsiteInput);
                    ContactDetails mandatory4 = contactResponse.getMandatory();
                    Intrinsics.checkNotNull(mandatory4);
                    businessWebsiteInput.setText(mandatory4.getWebsite());
                    TextView businessAddressInput = this.activity.businessAddressInput;
                    Intrinsics.checkNotNull(businessAddressInput);
                    ContactDetails mandatory5 = contactResponse.getMandatory();
                    Intrinsics.checkNotNull(mandatory5);
                    businessAddressInput.setText(mandatory5.getAddress());
                    TextView businessAddressUrlInput = this.activity.businessAddressUrlInput;
                    Intrinsics.checkNotNull(businessAddressUrlInput);
                    ContactDetails mandatory6 = contactResponse.getMandatory();
                    Intrinsics.checkNotNull(mandatory6);
                    businessAddressUrlInput.setText(mandatory6.getAddress_url());
                }
                SocialContactDetails optional = contactResponse.getOptional();
                // Unlike the mandatory block, the optional block must be present; a missing one
                // throws NullPointerException.
                Intrinsics.checkNotNull(optional);
                // icon, text and url are parallel lists: entry i of each makes one row, and the
                // icon list's size sets the row count.
                if (!optional.getIcon().isEmpty()) {
                    SocialContactDetails optional2 = contactResponse.getOptional();
                    Intrinsics.checkNotNull(optional2);
                    int size = optional2.getIcon().size();
                    int index = 0;
                    // text and url need at least as many entries as icon, or get(index) throws
                    // IndexOutOfBoundsException; extra entries are ignored. With an icon list of
                    // size 3, rows are built for indexes 0, 1 and 2.
                    while (index < size) {
                        ArrayList<SocialEProfile> arrayList = this.activity.socialItems;
                        SocialContactDetails optional3 = contactResponse.getOptional();
                        Intrinsics.checkNotNull(optional3);
                        String icon = optional3.getIcon().get(index).toString();
                        SocialContactDetails optional4 = contactResponse.getOptional();
                        Intrinsics.checkNotNull(optional4);
                        String text = optional4.getText().get(index).toString();
                        SocialContactDetails optional5 = contactResponse.getOptional();
                        Intrinsics.checkNotNull(optional5);
                        String url = optional5.getUrl().get(index).toString();
                        // Rows are appended to the activity's existing socialItems, which is not
                        // cleared here. Each row starts with its boolean flag set to false.
                        arrayList.add(new SocialEProfile(icon, text, url, false));
                        index++;
                    }
                    contactUsDetailsActivity = this.activity;
                    socialLinksAdapter = new SocialLinksAdapter(contactUsDetailsActivity, contactUsDetailsActivity.socialItems);
                } else {
                    ContactUsDetailsActivity contactUsDetailsActivity2 = this.activity;
                    ArrayList<SocialEProfile> arrayList2 = contactUsDetailsActivity2.socialItems;
                    String socialType = contactUsDetailsActivity2.selectedSocialType;
                    // With no saved social entries, a single row is added with empty text and URL
                    // and the activity's selectedSocialType as its icon value. So the list is
                    // never empty after a successful load.
                    arrayList2.add(new SocialEProfile(socialType, "", "", false));
                    contactUsDetailsActivity = this.activity;
                    socialLinksAdapter = new SocialLinksAdapter(contactUsDetailsActivity, contactUsDetailsActivity.socialItems);
                }
            } else {
                ContactUsDetailsActivity contactUsDetailsActivity3 = this.activity;
                ArrayList<SocialEProfile> arrayList3 = contactUsDetailsActivity3.socialItems;
                String socialType = contactUsDetailsActivity3.selectedSocialType;
                // Adds the same single blank row as above, for a card whose social_options is the
                // empty string.
                arrayList3.add(new SocialEProfile(socialType, "", "", false));
                contactUsDetailsActivity = this.activity;
                socialLinksAdapter = new SocialLinksAdapter(contactUsDetailsActivity, contactUsDetailsActivity.socialItems);
            }
            // A new adapter is built on every successful load, stored on the activity, then set on
            // the RecyclerView; a null RecyclerView throws here.
            contactUsDetailsActivity.contactDetailsHolder = socialLinksAdapter;
            RecyclerView socialRecyclerView = this.activity.socialRecyclerView;
            Intrinsics.checkNotNull(socialRecyclerView);
            socialRecyclerView.setAdapter(this.activity.contactDetailsHolder);
        }
        // Runs on every path that returns normally, including the skipped error case.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
