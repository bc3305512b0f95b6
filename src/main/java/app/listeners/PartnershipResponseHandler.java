/*
 * Callback pair for PartnershipWithUsActivity's banner request. The no-argument invoke hides the
 * loading dialog and opens the no-internet dialog. The one-argument invoke hides the dialog and
 * then, on a true status with data, copies three banner values and two role flags into the
 * activity and loads one banner into bannerImage with Glide; on a false status it toasts the
 * response message.
 */
package app.listeners;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.BannerResponse;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obbelio.app.R;
import com.obbelio.app.activity.PartnershipWithUsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PartnershipResponseHandler extends Lambda implements Function1, Function0 {

    public final PartnershipWithUsActivity activity;

    public PartnershipResponseHandler(PartnershipWithUsActivity activity) {
        // Records arity 1, although a no-argument invoke is also provided.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpTask.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        BannerResponse response = (BannerResponse) p0;
        Intrinsics.checkNotNullParameter(response, "it");
        this.activity.setCustomDialogVisible(false);
        Boolean status = response.getStatus();
        // A null status throws here instead of being treated as false.
        Intrinsics.checkNotNull(status);
        if (status) {
            // A true status with null data leaves the screen unchanged apart from the hidden
            // dialog.
            if (response.getData() != null) {
                // The banner values go into fields named deviceToken, deviceId and deviceType;
                // only deviceToken is loaded into the image below.
                this.activity.deviceToken = response.getData().getPartner_us_banner();
                this.activity.deviceId = response.getData().getCreator_banner();
                this.activity.deviceType = response.getData().getDistributor_banner();
                this.activity.isContentCreator = response.getData().is_content_creator();
                this.activity.isProductDistributor = response.getData().is_distributor();
                // Glide shows placeholder_img while the image loads and again if the load fails.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                        .load(this.activity.deviceToken).placeholder(R.drawable.placeholder_img))
                        .error(R.drawable.placeholder_img);
                AppCompatImageView bannerImage = this.activity.bannerImage;
                Intrinsics.checkNotNull(bannerImage);
                requestBuilder.into(bannerImage);
            }
        } else {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
