/*
 * Click handler for the add-UPI dialog, switched on kind: 0 opens the dialog, 1 goes back, and any
 * other value saves the entry. Saving shows the progress dialog and builds one of two requests.
 * With a chosen image it sends a multipart upload with the file as the "qr_code" part; otherwise
 * it makes a plain saveupi call with the stored QR path. Each branch picks its own three callbacks
 * before a single ApiClient.enqueue.
 */
package app.eprofile.handlers;

import android.view.View;

import app.listeners.MiscUtils;
import app.network2.ApiClient;

import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Merged UPI dialog actions: add dialog, back, save.
 */
public final class UpiSaveClickListener implements View.OnClickListener
{
	public final int kind;
	public final AddUpiPaymentDetailsActivity activity;

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				activity.showAddUpiDialog();
				break;
			case 1:
				AddUpiPaymentDetailsActivity backActivity = activity;
				int backCode = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(backActivity, "this$0");
				backActivity.onBackPressed();
				break;
			default:
				AddUpiPaymentDetailsActivity saveActivity = activity;
				int saveCode = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(saveActivity, "this$0");
				saveActivity.setCustomDialogVisible(true);
				Call call;
				// The three callbacks start as null, and both branches assign all of them, so
				// enqueue always gets the set for the branch taken.
				Function1 onSuccess = null;
				Function1 onError = null;
				Function0 onComplete = null;

				// Any filePath other than the empty string, null included, takes the upload
				// branch, because areEqual only matches an equal string.
				if (!Intrinsics.areEqual(activity.filePath, "")) {
					File file = new File(activity.filePath);
					RequestBody.Companion requestBodyFactory = RequestBody.Companion;
					RequestBody fileBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
					MultipartBody.Part qrCodePart = androidx.appcompat.widget.r0_2.filePart(file, MultipartBody.Part.Companion, "qr_code", fileBody);
					// The token, card id, theme id, UPI name, UPI id and QR path go as text/plain
					// parts beside the file.
					RequestBody tokenBody = MiscUtils.createRoute(activity.userToken, "text/plain", activity.userToken);
					RequestBody cardIdBody = MiscUtils.createRoute(activity.cardId, "text/plain", activity.cardId);
					RequestBody themeBody = MiscUtils.createRoute(activity.themeId, "text/plain", activity.themeId);
					RequestBody upiNameBody = RequestBody.create(android.support.v4.media.b_2.textOf(activity.upiNameET), MediaType.parse("text/plain"));
					RequestBody upiIdBody = RequestBody.create(android.support.v4.media.b_2.textOf(activity.upiIdET), MediaType.parse("text/plain"));
					onSuccess = new AddUpiPaymentDetailsResultHandler(activity);
					RequestBody qrPathBody = MiscUtils.createRoute(activity.qrPath, "text/plain", activity.qrPath);
					onComplete = new UpiPaymentDetailsCallback(activity);
					onError = new UpiActionCallback(activity);
					call = ApiClient.getRestApis().saveupiwithImage(tokenBody, cardIdBody, themeBody, upiNameBody, upiIdBody, qrPathBody, qrCodePart);
				} else {
					// Without a new image, every value is required: a null token, card id, theme
					// id or QR path throws before the request is built, after the progress dialog
					// is already shown.
					RestApis apis = ApiClient.getRestApis();
					String userToken = activity.userToken;
					Intrinsics.checkNotNull(userToken);
					String cardId = activity.cardId;
					Intrinsics.checkNotNull(cardId);
					String themeName = activity.themeId;
					Intrinsics.checkNotNull(themeName);
					String upiName = android.support.v4.media.b_2.textOf(activity.upiNameET);
					String upiIdInput = android.support.v4.media.b_2.textOf(activity.upiIdET);
					String qrImage = activity.qrPath;
					Intrinsics.checkNotNull(qrImage);
					call = apis.saveupi(userToken, cardId, themeName, upiName, upiIdInput, qrImage);
					onSuccess = new UpiPaymentSaveCallback(activity);
					onError = new AddUpiPaymentDismissCallback(activity);
					onComplete = new AddUpiPaymentCancelCallback(activity);
				}

				// Queued once, for whichever call the branch built; nothing after it waits for the
				// response.
				ApiClient.enqueue(call, onSuccess, onError, onComplete);

				break;
		}
	}

	public UpiSaveClickListener(AddUpiPaymentDetailsActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
