/*
 * Applies a loaded card to the profile screen, then starts a second request. A response without
 * the error flag and with a card fills the title, subtitle and description fields and keeps the
 * business name on the activity. It also shows the profile and business images through Glide when
 * their values are non-empty. It then queues getmyallbusinesspremium for the user token and leaves
 * the overlay visible for that request's handlers. The no-argument invoke only hides the overlay.
 */
package app.eprofile.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obbelio.app.R;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.SetProfileActivity;
import app.model.CardItem;
import app.model.CardItemDetailsResponse;
import app.network2.ApiClient;
import app.session.helpers.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetProfileLoadHandler extends Lambda implements Function1, Function0 {
    public final SetProfileActivity activity;

    public SetProfileLoadHandler(SetProfileActivity setProfileActivity) {
        super(1);
        this.activity = setProfileActivity;
    }

    @Override
    public Object invoke(Object obj) {
        CardItemDetailsResponse cardItemDetailsResponse = (CardItemDetailsResponse) obj;
        Intrinsics.checkNotNullParameter(cardItemDetailsResponse, "it");
        // Both conditions must hold; otherwise no field, image or follow-up request is touched.
        if (!cardItemDetailsResponse.getError() && cardItemDetailsResponse.getCards() != null) {
            SetProfileActivity setProfileActivity = this.activity;
            CardItem cards2 = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards2);
            // The business name is stored on the activity but not shown in any field here.
            setProfileActivity.pendingBusinessName = cards2.getBusiness_name();
            TextView titleInput = this.activity.titleInput;
            Intrinsics.checkNotNull(titleInput);
            CardItem cards3 = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards3);
            titleInput.setText(cards3.getTitle());
            TextView subTitleInput = this.activity.subTitleInput;
            Intrinsics.checkNotNull(subTitleInput);
            CardItem cards4 = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards4);
            subTitleInput.setText(cards4.getSub_title());
            TextView shortDescriptionInput = this.activity.shortDescriptionInput;
            Intrinsics.checkNotNull(shortDescriptionInput);
            CardItem cards5 = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards5);
            shortDescriptionInput.setText(cards5.getDescription());
            CardItem cards6 = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards6);
            // Both the empty string and null are skipped, so an image is only loaded for a real
            // value; when it is skipped, the add view stays as it was.
            if (!Intrinsics.areEqual(cards6.getProfile(), "")) {
                CardItem cards = cardItemDetailsResponse.getCards();
                Intrinsics.checkNotNull(cards);
                if (cards.getProfile() != null) {
                    SetProfileActivity setProfileActivity2 = this.activity;
                    CardItem cards7 = cardItemDetailsResponse.getCards();
                    Intrinsics.checkNotNull(cards7);
                    // The value is kept in the activity's pendingAddress field, and that same
                    // field is then read as Glide's load source.
                    setProfileActivity2.pendingAddress = cards7.getProfile();
                    ImageView profilePhotoAddView = this.activity.profilePhotoAddView;
                    Intrinsics.checkNotNull(profilePhotoAddView);
                    ViewExtensionsKt.hide(profilePhotoAddView);
                    // The same placeholder drawable is used while loading and on failure, so a
                    // broken link shows the placeholder instead of an empty view.
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                            .load(this.activity.pendingAddress).placeholder(R.drawable.black_transparent_placeholder))
                            .error(R.drawable.black_transparent_placeholder);
                    ImageView profilePhotoView = this.activity.profilePhotoView;
                    Intrinsics.checkNotNull(profilePhotoView);
                    requestBuilder.into(profilePhotoView);
                }
            }
            CardItem cards8 = cardItemDetailsResponse.getCards();
            Intrinsics.checkNotNull(cards8);
            if (!Intrinsics.areEqual(cards8.getBusiness_image(), "")) {
                CardItem cards9 = cardItemDetailsResponse.getCards();
                Intrinsics.checkNotNull(cards9);
                if (cards9.getBusiness_image() != null) {
                    SetProfileActivity setProfileActivity4 = this.activity;
                    CardItem cards10 = cardItemDetailsResponse.getCards();
                    Intrinsics.checkNotNull(cards10);
                    // The business image value goes into pendingSubTitle, which Glide then loads
                    // into logoView after logoAddView is hidden.
                    setProfileActivity4.pendingSubTitle = cards10.getBusiness_image();
                    ImageView logoAddView = this.activity.logoAddView;
                    Intrinsics.checkNotNull(logoAddView);
                    ViewExtensionsKt.hide(logoAddView);
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                            .load(this.activity.pendingSubTitle).placeholder(R.drawable.black_transparent_placeholder))
                            .error(R.drawable.black_transparent_placeholder);
                    ImageView logoView = this.activity.logoView;
                    Intrinsics.checkNotNull(logoView);
                    requestBuilder.into(logoView);
                }
            }
            SetProfileActivity setProfileActivity6 = this.activity;
            // The overlay is shown again before the second request; this handler does not hide it
            // on this path.
            setProfileActivity6.setCustomDialogVisible(true);
            RestApis apis = ApiClient.getRestApis();
            String userToken = setProfileActivity6.userToken;
            // A null userToken throws NullPointerException here, after the overlay was shown, so
            // the overlay stays up.
            Intrinsics.checkNotNull(userToken);
            // In this follow-up request, all three handler objects are built on the same activity.
            // The return just after it skips the hide below.
            ApiClient.enqueue(apis.getmyallbusinesspremium(userToken), new SetProfileDataCallback(setProfileActivity6), new SetProfileErrorCallback(setProfileActivity6), new SetProfileCallback(setProfileActivity6));
            return Unit.INSTANCE;
        }
        // Runs when no follow-up is queued, so the overlay is hidden after an error response or a
        // missing card.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // Used where a no-argument callback is expected; it hides the overlay without reading any
        // response.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
