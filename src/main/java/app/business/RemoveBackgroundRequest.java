/*
 * Receives an image body and starts the background-removal call for the stored image path. It
 * attaches a CreditDeductAndCropAction that keeps the body, so the body can be decoded once the
 * call answers.
 */
package app.business;

import android.content.Context;

import app.network2.ApiClient;

import com.obbelio.app.api.RestApis;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class RemoveBackgroundRequest extends Lambda<Object> implements Function1<ResponseBody, Object> {
	public final String imagePath;
	public final Context context;

	public RemoveBackgroundRequest(Context context2, String str) {
		super(1);
		this.imagePath = str;
		this.context = context2;
	}

	@Override
	public final Unit invoke(ResponseBody responseBody) {
		Intrinsics.checkNotNullParameter(responseBody, "it");
		RestApis restApis = ApiClient.getRestApis();
		String imagePath = this.imagePath;
		// A null imagePath throws before anything is enqueued; the background-remove dialog is
		// dismissed after enqueueing and must be non-null.
		Intrinsics.checkNotNull(imagePath);
		ApiClient.enqueue(restApis.removeBackground(imagePath), new CreditDeductAndCropAction(responseBody, this.context));
		Dialog backgroundRemoveDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
		Intrinsics.checkNotNull(backgroundRemoveDialog);
		backgroundRemoveDialog.dismiss();
		return Unit.INSTANCE;
	}
}
