/*
 * Handles the response to a business switch on the home screen, and does nothing unless the
 * response status is true. It then writes preference flags and updates the HomeFragment's name,
 * plan label, background and shimmer views. It stores the current business, clears the cached
 * light and dark frame lists, closes the business bottom sheet and may open frame selection. It
 * ends by requesting the frame list again through three handlers built on the same fragment, whose
 * views, preferences and userToken must already be set.
 */
package app.business;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.model.BusinessInfo;
import app.model.BusinessItemResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessStatusHandler2 extends Lambda<Object> implements Function1<BusinessItemResponse, Object> {
	public final HomeFragment fragment;

	public BusinessStatusHandler2(HomeFragment homeFragment) {
		super(1);
		this.fragment = homeFragment;
	}

	@Override
	public final Unit invoke(BusinessItemResponse businessItemResponse) {
		Intrinsics.checkNotNullParameter(businessItemResponse, "it");
		// A null status throws rather than being treated as false; a false status returns Unit
		// without touching the fragment.
		Boolean status = businessItemResponse.getStatus();
		Intrinsics.checkNotNull(status);
		if (status.booleanValue()) {
			PreferenceStore preferences = this.fragment.preferences;
			Intrinsics.checkNotNull(preferences);
			// isChangeBusiness is set and is_change_frame cleared before any view work, so both
			// are written even if a later null check throws.
			preferences.putBoolean("isChangeBusiness", true);
			PreferenceStore preferences2 = this.fragment.preferences;
			Intrinsics.checkNotNull(preferences2);
			preferences2.putBoolean("is_change_frame", false);
			// current_business is dereferenced without a null check, so a response with status
			// true must carry it.
			BusinessInfo current_business = businessItemResponse.getCurrent_business();
			ImageView businessDropDown = this.fragment.businessDropDown;
			Intrinsics.checkNotNull(businessDropDown);
			businessDropDown.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24);
			TextView businessNameText = this.fragment.businessNameText;
			Intrinsics.checkNotNull(businessNameText);
			businessNameText.setText(current_business.getBusi_name());
			// Only the exact plan name "Free" takes this branch; areEqual is null-safe, so a null
			// or any other name, e.g. "Gold", gets the green background and a stopped, hidden
			// shimmer.
			if (Intrinsics.areEqual((Object) current_business.getPlan_name(), (Object) "Free")) {
				TextView businessStatusText = this.fragment.businessStatusText;
				Intrinsics.checkNotNull(businessStatusText);
				businessStatusText.setText(this.fragment.getString(R.string.txt_buy_subscription));
				View businessLayout = this.fragment.businessLayout;
				Intrinsics.checkNotNull(businessLayout);
				businessLayout.setBackgroundResource(R.drawable.bg_rounded_cornor_business_blue);
				ShimmerFrameLayout businessShimmer = this.fragment.businessShimmer;
				Intrinsics.checkNotNull(businessShimmer);
				businessShimmer.startShimmer();
				ShimmerFrameLayout businessShimmer2 = this.fragment.businessShimmer;
				Intrinsics.checkNotNull(businessShimmer2);
				businessShimmer2.showShimmer(true);
				View businessShimmer3 = this.fragment.businessShimmer;
				Intrinsics.checkNotNull(businessShimmer3);
				// The shimmer view is shown in both branches.
				businessShimmer3.setVisibility(View.VISIBLE);
			} else {
				ShimmerFrameLayout businessShimmer4 = this.fragment.businessShimmer;
				Intrinsics.checkNotNull(businessShimmer4);
				businessShimmer4.stopShimmer();
				ShimmerFrameLayout businessShimmer5 = this.fragment.businessShimmer;
				Intrinsics.checkNotNull(businessShimmer5);
				businessShimmer5.hideShimmer();
				View businessShimmer6 = this.fragment.businessShimmer;
				Intrinsics.checkNotNull(businessShimmer6);
				businessShimmer6.setVisibility(View.VISIBLE);
				TextView businessStatusText2 = this.fragment.businessStatusText;
				Intrinsics.checkNotNull(businessStatusText2);
				businessStatusText2.setText(this.fragment.getString(R.string.lbl_active_plan));
				View businessLayout2 = this.fragment.businessLayout;
				Intrinsics.checkNotNull(businessLayout2);
				businessLayout2.setBackgroundResource(R.drawable.bg_rounded_cornor_business_green);
			}
			BusinessInfo current_business2 = businessItemResponse.getCurrent_business();
			FragmentActivity requireActivity = this.fragment.requireActivity();
			Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
			// The business is saved under the key current_business, then the light and dark frame
			// list entries are reset to empty strings.
			SessionUtilsKt.saveJson(requireActivity, current_business2, "current_business");
			PreferenceStore preferences3 = this.fragment.preferences;
			Intrinsics.checkNotNull(preferences3);
			preferences3.putString("dynamic_frame_list_light", "");
			PreferenceStore preferences4 = this.fragment.preferences;
			Intrinsics.checkNotNull(preferences4);
			preferences4.putString("dynamic_frame_list_dark", "");
			// Progress is hidden here and shown again below for the frame request; the bottom
			// sheet is a static HomeFragment field and must be non-null.
			this.fragment.hideProgress();
			AppCompatDialog businessBottomSheet = HomeFragment.businessBottomSheet;
			Intrinsics.checkNotNull(businessBottomSheet);
			businessBottomSheet.dismiss();
			// Only an empty favourite_frames string opens ChooseFrameListActivity; null does not
			// equal "" and skips it. The request code -1 is negative, so Android delivers no
			// result for this launch.
			if (Intrinsics.areEqual((Object) current_business.getFavourite_frames(), (Object) "")) {
				FragmentActivity requireActivity2 = this.fragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
				Intent intent = new Intent(requireActivity2, ChooseFrameListActivity.class);
				intent.putExtra("business_type", "Business");
				Unit unit = Unit.INSTANCE;
				requireActivity2.startActivityForResult(intent, -1, null);
			}
			HomeFragment homeFragment = this.fragment;
			homeFragment.showProgress();
			RestApis defaultRestApis = ApiClient.getRestApis();
			String userToken = homeFragment.userToken;
			Intrinsics.checkNotNull(userToken);
			PreferenceStore preferences5 = homeFragment.preferences;
			Intrinsics.checkNotNull(preferences5);
			// Both preference values are required: a missing current_business or
			// default_image_size_id throws before the request is built, after showProgress has
			// already run.
			String string = preferences5.getSharedPreferences().getString("current_business", (String) null);
			Intrinsics.checkNotNull(string);
			PreferenceStore preferences6 = homeFragment.preferences;
			Intrinsics.checkNotNull(preferences6);
			String string2 = preferences6.getSharedPreferences().getString("default_image_size_id", (String) null);
			Intrinsics.checkNotNull(string2);
			ApiClient.enqueue(RestApis.Defaults.getFramesWithDefaults(defaultRestApis, userToken, (String) null, string, string2, 6), new FrameListLoadHandler(homeFragment), new FrameListInitHandler(homeFragment), new BusinessSelectionCallback(homeFragment));
		}
		return Unit.INSTANCE;
	}
}
