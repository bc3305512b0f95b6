/*
 * Completes a background-removal request for the add-business screen once a StatusMessage arrives.
 * It decodes the ResponseBody captured at construction, charges one credit and stores the bitmap
 * as AddBusinessFragment's default bitmap. It then sets the from-camera flag of the chosen slot
 * and opens CropActivityTwoBusiness for it. The flow follows CreditDeductAndCropAction, but with
 * AddBusinessFragment's shared state.
 */
package app.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.b_2;

import app.listeners.MiscUtils;
import app.model.StatusMessage;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InputStream;
import okhttp3.ResponseBody;

public final class WatermarkSelectAction extends Lambda<Object> implements Function1<StatusMessage, Object> {
	public final ResponseBody request;
	public final Context context;

	public WatermarkSelectAction(ResponseBody responseBody, Context context2) {
		super(1);
		this.request = responseBody;
		this.context = context2;
	}

	@Override
	public final Unit invoke(StatusMessage statusMessage) {
		Intrinsics.checkNotNullParameter(statusMessage, "mainres");
		ResponseBody responseBody = this.request;
		// The body is null-checked, decoded and closed in that order, because the stream cannot be
		// read once the body is closed.
		Intrinsics.checkNotNull(responseBody);
		InputStream openStream = responseBody.byteStream();
		Context context2 = this.context;
		Bitmap bitmap = BitmapFactory.decodeStream(openStream);
		responseBody.close();
		SharedPreferences prefs = b_2.j(context2, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
		String string = prefs.getString("available_credits", (String) null);
		Intrinsics.checkNotNull(string);
		// The same credit rule applies: a stored "3" becomes "2", and a missing or non-numeric
		// value throws after the body is closed.
		String valueOf = String.valueOf(Integer.parseInt(string) - 1);
		Intrinsics.checkNotNullParameter(valueOf, "value");
		SharedPreferences.Editor all = prefs.edit();
		Intrinsics.checkNotNullExpressionValue(all, "edit(...)");
		all.putString("available_credits", valueOf);
		all.apply();
		// The bitmap is published before any crop screen starts.
		AddBusinessFragment.Companion.setDefaultBitmap(bitmap);
		Boolean logoSelected = AddBusinessFragment.Companion.getLogoSelectedFlag();
		Intrinsics.checkNotNull(logoSelected);
		// The first true flag wins, and each flag reached must be non-null: logo gives type
		// watermark, dark logo gives watermarkDark, watermark gives profileDark, and otherwise it
		// is profile. The chosen from-camera flag is set TRUE here, while BgRemoverClickListener
		// sets the same flags to FALSE.
		if (logoSelected) {
			AddBusinessFragment.Companion.setWatermarkFromCamera(Boolean.TRUE);
			Intent intent = new Intent(context2, CropActivityTwoBusiness.class);
			intent.putExtra("type", "watermark");
			intent.putExtra("value", "add");
			Context context3 = context2;
			// The request code comes from getImageQuality, and the context must be a BaseActivity
			// or the cast throws.
			MiscUtils.startActivityWithCode(AddBusinessFragment.Companion.getImageQuality(), (BaseActivity) context3, intent);
		} else {
			Boolean logoDarkSelected = AddBusinessFragment.Companion.getLogoDarkSelectedFlag();
			Intrinsics.checkNotNull(logoDarkSelected);
			if (logoDarkSelected) {
				AddBusinessFragment.Companion.setWatermarkDarkFromCamera(Boolean.TRUE);
				Context context4 = context2;
				Intent intent2 = new Intent(context4, CropActivityTwoBusiness.class);
				intent2.putExtra("type", "watermarkDark");
				intent2.putExtra("value", "add");
				MiscUtils.startActivityWithCode(AddBusinessFragment.Companion.getImageQuality(), (BaseActivity) context4, intent2);
			} else {
				Boolean watermarkSelected = AddBusinessFragment.Companion.getWatermarkSelectedFlag();
				Intrinsics.checkNotNull(watermarkSelected);
				if (watermarkSelected) {
					AddBusinessFragment.Companion.setLogoDarkFromCamera(Boolean.TRUE);
					Context context5 = context2;
					Intent intent3 = new Intent(context5, CropActivityTwoBusiness.class);
					intent3.putExtra("type", "profileDark");
					intent3.putExtra("value", "add");
					MiscUtils.startActivityWithCode(AddBusinessFragment.Companion.getImageQuality(), (BaseActivity) context5, intent3);
				} else {
					AddBusinessFragment.Companion.setLogoFromCamera(Boolean.TRUE);
					Context context6 = context2;
					Intent intent4 = new Intent(context6, CropActivityTwoBusiness.class);
					intent4.putExtra("type", "profile");
					intent4.putExtra("value", "add");
					MiscUtils.startActivityWithCode(AddBusinessFragment.Companion.getImageQuality(), (BaseActivity) context6, intent4);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
