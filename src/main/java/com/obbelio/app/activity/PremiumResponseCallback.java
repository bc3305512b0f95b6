/*
 * Retrofit callback for PremiumActivity's plan list request. Every path first hides the loading
 * dialog. A body whose status is true stores its plan list on the activity and gives the plan
 * pager a new PlanPagerAdapter. A missing body, a false status or a network failure shows a short
 * toast instead.
 */
package com.obbelio.app.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.model.PlanListItem;
import app.model.PlanListResponse;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PremiumResponseCallback implements Callback<PlanListResponse> {
   public final PremiumActivity activity;

   public PremiumResponseCallback(PremiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Call<PlanListResponse> call, Response<PlanListResponse> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      this.activity.setCustomDialogVisible(false);
      PlanListResponse body = response.body();
      // Retrofit returns a null body for non-2xx responses, so HTTP errors take this branch.
      if (body == null) {
         Toast.makeText(this.activity, "Something went wrong", 0).show();
         return;
      }
      Boolean status = body.getStatus();
      // A body with no status value fails this check and throws instead of showing a toast.
      Intrinsics.checkNotNull(status);
      if (status) {
         PremiumActivity premiumActivity = this.activity;
         ArrayList<PlanListItem> plans = body.getData();
         Intrinsics.checkNotNull(plans);
         // The plans are stored before the adapter is created, so the new adapter is built once
         // the activity holds the new list.
         premiumActivity.plans = plans;
         ViewPager pager = this.activity.planPager;
         Intrinsics.checkNotNull(pager);
         pager.setAdapter(this.activity.new PlanPagerAdapter());
      } else {
         Toast.makeText(this.activity, "Please try again", 0).show();
      }

   }

   @Override
   public final void onFailure(Call<PlanListResponse> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // The empty prefix leaves only the throwable's message, and append writes "null" when there
      // is no message.
      StringBuilder message = new StringBuilder();
      message.append("");
      message.append(t.getMessage());
      Log.d("ApiError", message.toString());
      this.activity.setCustomDialogVisible(false);
      Toast.makeText(this.activity, "Something went wrong", 0).show();
   }
}
