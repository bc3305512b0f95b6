/*
 * Finishes a background-removal request for the political business screen once a StatusMessage
 * arrives. It decodes the image from the ResponseBody captured at construction and charges one
 * credit in the session preferences. It then publishes the bitmap as PoliticalBusinessFragment's
 * preview and opens CropActivityTwoBusiness for the slot chosen by that fragment's static
 * selection flags. RemoveBackgroundRequest creates it with the body it received.
 */
package app.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.b_2;

import app.listeners.MiscUtils;
import app.listeners.MiscUtils2;
import app.model.StatusMessage;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InputStream;
import okhttp3.ResponseBody;

public final class CreditDeductAndCropAction extends Lambda<Object> implements Function1<StatusMessage, Object> {
	/**
	 * Holds the image body until invoke runs; it is read and closed there, so one instance serves
	 * one invocation.
	 */
	public final ResponseBody request;
	public final Context context;

	public CreditDeductAndCropAction(ResponseBody responseBody, Context context2) {
		super(1);
		this.request = responseBody;
		this.context = context2;
	}

	@Override
	public final Unit invoke(StatusMessage statusMessage) {
		// The status message is only null-checked; none of its fields decide the outcome.
		Intrinsics.checkNotNullParameter(statusMessage, "mainres");
		InputStream openStream = this.request.byteStream();
		Context context2 = this.context;
		// Decoding happens before close because the byte stream belongs to the body; BitmapFactory
		// returns null for data it cannot decode, and that null becomes the preview.
		Bitmap bitmap = BitmapFactory.decodeStream(openStream);
		this.request.close();
		SharedPreferences prefs = b_2.j(context2, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
		String string = prefs.getString("available_credits", (String) null);
		Intrinsics.checkNotNull(string);
		// The credit count is stored as a string, so "5" becomes "4". A missing value throws at
		// checkNotNull and a non-numeric one at parseInt, both after the body is closed.
		String valueOf = String.valueOf(Integer.parseInt(string) - 1);
		Intrinsics.checkNotNullParameter(valueOf, "value");
		SharedPreferences.Editor all = prefs.edit();
		Intrinsics.checkNotNullExpressionValue(all, "edit(...)");
		all.putString("available_credits", valueOf);
		all.apply();
		PoliticalBusinessFragment.Companion.setPreviewBitmap(bitmap);
		Boolean logoSelected = PoliticalBusinessFragment.logoSelected;
		Intrinsics.checkNotNull(logoSelected);
		// The first true flag picks the crop type and its is-file flag, and each flag reached must
		// be non-null. In order: logoSelected gives watermarkPolitical, logoDarkSelected gives
		// watermarkPoliticalDark, watermarkSelected gives profilePoliticalDark,
		// watermarkDarkSelected gives left, leftImageSelected gives right, and none of them gives
		// profilePolitical.
		if (logoSelected) {
			// Only this branch sets its is-file flag before starting the crop screen; the others
			// set theirs afterwards.
			PoliticalBusinessFragment.Companion.setWatermarkIsFile(Boolean.TRUE);
			Intent newExtraIntent = MiscUtils2.newExtraIntent(context2, CropActivityTwoBusiness.class, "type", "watermarkPolitical");
			newExtraIntent.putExtra("value", "add");
			Context context3 = context2;
			// The context is cast to BaseActivity, so any other context throws ClassCastException;
			// every branch uses the gallery request code.
			MiscUtils.startActivityWithCode(PoliticalBusinessFragment.Companion.getGalleryRequestCode(), (BaseActivity) context3, newExtraIntent);
		} else {
			Boolean logoDarkSelected = PoliticalBusinessFragment.logoDarkSelected;
			Intrinsics.checkNotNull(logoDarkSelected);
			if (logoDarkSelected) {
				Context context4 = context2;
				Intent newExtraIntent2 = MiscUtils2.newExtraIntent(context4, CropActivityTwoBusiness.class, "type", "watermarkPoliticalDark");
				newExtraIntent2.putExtra("value", "add");
				MiscUtils.startActivityWithCode(PoliticalBusinessFragment.Companion.getGalleryRequestCode(), (BaseActivity) context4, newExtraIntent2);
				PoliticalBusinessFragment.watermarkDarkIsFile = Boolean.TRUE;
			} else {
				Boolean watermarkSelected = PoliticalBusinessFragment.watermarkSelected;
				Intrinsics.checkNotNull(watermarkSelected);
				if (watermarkSelected) {
					Context context5 = context2;
					Intent newExtraIntent3 = MiscUtils2.newExtraIntent(context5, CropActivityTwoBusiness.class, "type", "profilePoliticalDark");
					newExtraIntent3.putExtra("value", "add");
					MiscUtils.startActivityWithCode(PoliticalBusinessFragment.Companion.getGalleryRequestCode(), (BaseActivity) context5, newExtraIntent3);
					PoliticalBusinessFragment.logoDarkIsFile = Boolean.TRUE;
				} else {
					Boolean watermarkDarkSelected = PoliticalBusinessFragment.watermarkDarkSelected;
					Intrinsics.checkNotNull(watermarkDarkSelected);
					if (watermarkDarkSelected) {
						Context context6 = context2;
						Intent newExtraIntent4 = MiscUtils2.newExtraIntent(context6, CropActivityTwoBusiness.class, "type", "left");
						newExtraIntent4.putExtra("value", "add");
						MiscUtils.startActivityWithCode(PoliticalBusinessFragment.Companion.getGalleryRequestCode(), (BaseActivity) context6, newExtraIntent4);
						PoliticalBusinessFragment.leftRightIsFile = Boolean.TRUE;
					} else {
						Boolean leftImageSelected = PoliticalBusinessFragment.leftImageSelected;
						Intrinsics.checkNotNull(leftImageSelected);
						if (leftImageSelected) {
							Context context7 = context2;
							Intent newExtraIntent5 = MiscUtils2.newExtraIntent(context7, CropActivityTwoBusiness.class, "type", "right");
							newExtraIntent5.putExtra("value", "add");
							MiscUtils.startActivityWithCode(PoliticalBusinessFragment.Companion.getGalleryRequestCode(), (BaseActivity) context7, newExtraIntent5);
							PoliticalBusinessFragment.rightImageIsFile = Boolean.TRUE;
						} else {
							Context context8 = context2;
							Intent newExtraIntent6 = MiscUtils2.newExtraIntent(context8, CropActivityTwoBusiness.class, "type", "profilePolitical");
							newExtraIntent6.putExtra("value", "add");
							MiscUtils.startActivityWithCode(PoliticalBusinessFragment.Companion.getGalleryRequestCode(), (BaseActivity) context8, newExtraIntent6);
							PoliticalBusinessFragment.logoIsFile = Boolean.TRUE;
						}
					}
				}
			}
		}
		return Unit.INSTANCE;
	}
}
