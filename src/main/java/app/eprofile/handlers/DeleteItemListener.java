/*
 * Handles the confirm button of a delete dialog for one list row, on one of six profile screens
 * chosen by kind. Every branch shows the activity's progress dialog and queues a delete request
 * through ApiClient.enqueue, passing the activity's user token, its card id and the row id. It
 * then drops the row from the activity's list, updates the adapter and closes the dialog. The row
 * is removed locally as soon as the request is queued, before any response arrives.
 */
package app.eprofile.handlers;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddPaymentDetailsActivity;
import com.obbelio.app.eprofile.AddProductsActivity;
import com.obbelio.app.eprofile.AddServicesActivity;
import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;
import com.obbelio.app.eprofile.YourPortfolioActivity;
import com.obbelio.app.eprofile.YourTestimonialsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merged dialog listeners for deleting rows.
 */
public final class DeleteItemListener implements DialogInterface.OnClickListener
{
	/**
	 * Chooses the branch: 0 is bank payment details, 1 products, 2 services, 3 UPI details, and
	 * any other value testimonials. It must match the runtime class of activity, because each
	 * branch casts to one activity type and a mismatch throws ClassCastException.
	 */
	public final int kind;
	public final BaseActivity activity;
	/**
	 * Server id of the row; it is sent as the last argument of the delete call and null-checked
	 * before anything is shown or sent.
	 */
	public final String itemId;
	/**
	 * Index of the row in the activity's list; the list must still hold a row at this index when
	 * the dialog is confirmed.
	 */
	public final int position;

	@Override
	public void onClick(DialogInterface dialog, int i) {
		// The six branches differ only in the activity class, the RestApis delete method, the
		// three callbacks, and the list and adapter fields. The order of steps is the same in
		// each.
		switch (this.kind) {
			case 0: {
				AddPaymentDetailsActivity target = (AddPaymentDetailsActivity) this.activity;
				String id = this.itemId;
				int index = this.position;
				int code = AddPaymentDetailsActivity.NO_REQUEST_CODE;
				// checkNotNullParameter throws if the activity or the id is null, so no request
				// goes out for a missing id.
				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				// The progress dialog goes up before the request; HideProgressOnSuccess takes the
				// ProductsItemResponse and PaymentDetailsErrorCallback takes a String, and both
				// hide it again.
				target.setCustomDialogVisible(true);
				RestApis apis = ApiClient.getRestApis();
				String userToken = target.userToken;
				// userToken and cardId must already be set on the activity, or these checks throw.
				Intrinsics.checkNotNull(userToken);
				String cardId = target.cardId;
				Intrinsics.checkNotNull(cardId);
				// The call is only queued here; the statements after it run at once, not after the
				// server answers.
				ApiClient.enqueue(
					apis.deletebank(userToken, cardId, id),
					new HideProgressOnSuccess(target),
					new PaymentDetailsErrorCallback(target),
					new PaymentDetailsDismissAction(target)
				);
				// Example: with three banks and position 1, the middle entry is removed, two
				// remain, and notifyItemRemoved(1) animates that row out.
				target.banks.remove(index);
				RecyclerView.Adapter<?> adapter = target.bankAdapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyItemRemoved(index);
				RecyclerView.Adapter<?> refreshedAdapter = target.bankAdapter;
				Intrinsics.checkNotNull(refreshedAdapter);
				// notifyDataSetChanged then rebinds all remaining rows against the shortened list,
				// so rows that moved up are bound at their new positions.
				refreshedAdapter.notifyDataSetChanged();
				// Closing the confirmation dialog last keeps it up until the local list and
				// adapter are updated.
				dialog.dismiss();
				break;
			}
			case 1: {
				AddProductsActivity target = (AddProductsActivity) this.activity;
				String id = this.itemId;
				int index = this.position;
				int code = AddProductsActivity.NO_REQUEST_CODE;
				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				target.setCustomDialogVisible(true);
				RestApis apis = ApiClient.getRestApis();
				String userToken = target.userToken;
				Intrinsics.checkNotNull(userToken);
				String cardId = target.cardId;
				Intrinsics.checkNotNull(cardId);
				// Same steps as the bank branch, using the product delete call, the products list
				// and productAdapter.
				ApiClient.enqueue(
					apis.deleteproduct(userToken, cardId, id),
					new AddProductsResultCallback(target),
					new AddProductsErrorCallback(target),
					new AddProductsCallback(target)
				);
				target.products.remove(index);
				RecyclerView.Adapter<?> adapter = target.productAdapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyItemRemoved(index);
				RecyclerView.Adapter<?> refreshedAdapter = target.productAdapter;
				Intrinsics.checkNotNull(refreshedAdapter);
				refreshedAdapter.notifyDataSetChanged();
				dialog.dismiss();
				break;
			}
			case 2: {
				AddServicesActivity target = (AddServicesActivity) this.activity;
				String id = this.itemId;
				int index = this.position;
				int code = AddServicesActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				target.setCustomDialogVisible(true);
				RestApis apis = ApiClient.getRestApis();
				String userToken = target.userToken;
				Intrinsics.checkNotNull(userToken);
				String cardId = target.cardId;
				Intrinsics.checkNotNull(cardId);
				// Same steps, using the service delete call, the services list and the services
				// adapter.
				ApiClient.enqueue(
					apis.deleteservice(userToken, cardId, id),
					new AddServicesSaveCallback(target),
					new AddServicesStringCallback(target),
					new AddServicesDialogCallback(target)
				);
				target.services.remove(index);
				RecyclerView.Adapter<?> adapter = target.adapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyItemRemoved(index);
				RecyclerView.Adapter<?> refreshedAdapter = target.adapter;
				Intrinsics.checkNotNull(refreshedAdapter);
				refreshedAdapter.notifyDataSetChanged();
				dialog.dismiss();
				break;
			}
			case 3: {
				AddUpiPaymentDetailsActivity target = (AddUpiPaymentDetailsActivity) this.activity;
				String id = this.itemId;
				int index = this.position;
				int code = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				target.setCustomDialogVisible(true);
				RestApis apis = ApiClient.getRestApis();
				String userToken = target.userToken;
				Intrinsics.checkNotNull(userToken);
				String cardId = target.cardId;
				Intrinsics.checkNotNull(cardId);
				// Same steps, using the UPI delete call, upi_details and that screen's adapter.
				ApiClient.enqueue(
					apis.deleteupi(userToken, cardId, id),
					new UpiPaymentDetailsCallback(target),
					new UpiDetailsResultHandler(target),
					new UpiActionCallback(target)
				);
				target.upi_details.remove(index);
				RecyclerView.Adapter<?> adapter = target.adapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyItemRemoved(index);
				RecyclerView.Adapter<?> refreshedAdapter = target.adapter;
				Intrinsics.checkNotNull(refreshedAdapter);
				refreshedAdapter.notifyDataSetChanged();
				dialog.dismiss();
				break;
			}
			case 4: {
				YourPortfolioActivity target = (YourPortfolioActivity) this.activity;
				String id = this.itemId;
				int index = this.position;
				int code = YourPortfolioActivity.INITIAL_VALUE;
				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				target.setCustomDialogVisible(true);
				RestApis apis = ApiClient.getRestApis();
				String userToken = target.userToken;
				Intrinsics.checkNotNull(userToken);
				String cardId = target.cardId;
				Intrinsics.checkNotNull(cardId);
				// Same steps, using the portfolio delete call, portfolioItems and
				// portfolioAdapter.
				ApiClient.enqueue(
					apis.deleteportfolio(userToken, cardId, id),
					new YourPortfolioCompletionHandler(target),
					new YourPortfolioStringCallback(target),
					new YourPortfolioSaveCallback(target)
				);
				target.portfolioItems.remove(index);
				RecyclerView.Adapter<?> adapter = target.portfolioAdapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyItemRemoved(index);
				RecyclerView.Adapter<?> refreshedAdapter = target.portfolioAdapter;
				Intrinsics.checkNotNull(refreshedAdapter);
				refreshedAdapter.notifyDataSetChanged();
				dialog.dismiss();
				break;
			}
			// Any kind outside 0 to 4 lands here, so the activity must then be a
			// YourTestimonialsActivity.
			default: {
				YourTestimonialsActivity target = (YourTestimonialsActivity) this.activity;
				String id = this.itemId;
				int index = this.position;
				int code = YourTestimonialsActivity.DEFAULT_TYPE;
				Intrinsics.checkNotNullParameter(target, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				target.setCustomDialogVisible(true);
				RestApis apis = ApiClient.getRestApis();
				String userToken = target.userToken;
				Intrinsics.checkNotNull(userToken);
				String cardId = target.cardId;
				Intrinsics.checkNotNull(cardId);
				// YourTestimonialsCallback2 goes in the response slot; its one-argument invoke
				// hides the progress dialog.
				ApiClient.enqueue(
					apis.deletetestimonial(userToken, cardId, id),
					new YourTestimonialsCallback2(target),
					new TestimonialsErrorCallback(target),
					new YourTestimonialsCallback(target)
				);
				target.testimonials.remove(index);
				RecyclerView.Adapter<?> adapter = target.testimonialsAdapter;
				Intrinsics.checkNotNull(adapter);
				adapter.notifyItemRemoved(index);
				RecyclerView.Adapter<?> refreshedAdapter = target.testimonialsAdapter;
				Intrinsics.checkNotNull(refreshedAdapter);
				refreshedAdapter.notifyDataSetChanged();
				dialog.dismiss();
				break;
			}
		}
	}

	public DeleteItemListener(BaseActivity activity, String itemId, int position, int kind)
	{
		this.kind = kind;
		this.activity = activity;
		this.itemId = itemId;
		this.position = position;
	}

}
