/*
 * Click handler shared by three controls of the UPI details screen, switched on kind. 0 opens the
 * add-UPI dialog, 1 opens the card preview URL in another app, and any other value asks for the
 * camera permission through Dexter. The activity reference and kind are fixed at construction.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.AddUpiPaymentDetailsActivity;
import com.karumi.dexter.Dexter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merged click listeners for add, open-preview and camera permission actions.
 */
public final class UpiDetailsClickListener implements View.OnClickListener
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
				AddUpiPaymentDetailsActivity viewActivity = activity;
				int viewCode = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(viewActivity, "this$0");
				// cardPreview must be non-null; the URL is parsed as given, with no check of its
				// scheme.
				String url = activity.cardPreview;
				Intrinsics.checkNotNull(url);
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				AddUpiPaymentDetailsActivity cameraActivity = activity;
				int cameraCode = AddUpiPaymentDetailsActivity.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
				// The result of the camera permission request goes to UpiPermissionListener.
				Dexter.withContext(cameraActivity)
					.withPermissions("android.permission.CAMERA")
					.withListener(new UpiPermissionListener(activity))
					.check();
				break;
		}
	}

	public UpiDetailsClickListener(AddUpiPaymentDetailsActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
}
