/*
 * Click handler for the retry area of the no-internet dialog, which checks connectivity again
 * through NetworkUtils on each tap. While still offline it shows a long red snackbar with white
 * text anchored on the tapped layout. Once online, it runs the retry action and then dismisses the
 * shared ObbeLio.dialog, so the retry starts before the dialog closes.
 */
package app.session.helpers;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.utils.NetworkUtils;

import com.obbelio.app.ObbeLio;
import com.obbelio.app.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import kotlin.jvm.functions.Function0;

public final class NoInternetClickListener implements View.OnClickListener {
   public final View view;

   public final Function0 retryAction;

   @Override
   public final void onClick(View view) {
      // The cast always holds because the constructor only accepts a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) this.view;
      if (!NetworkUtils.isNetworkAvailable(layout.getContext())) {
         String str = ObbeLio.Companion.getInstance().getString(R.string.error_no_internet);
         Snackbar snackbar = Snackbar.make(layout, str, Snackbar.LENGTH_LONG);
         View snackbarView = snackbar.getView();
         // The red is resolved against the application instance's theme, not the dialog's.
         snackbarView.setBackgroundColor(ObbeLio.Companion.getInstance().getResources().getColor(R.color.red, ObbeLio.Companion.getInstance().getTheme()));
         ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(Color.WHITE);
         snackbar.show();
      } else {
         this.retryAction.invoke();
         Dialog dialog = ObbeLio.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }
      }
   }

   public NoInternetClickListener(RelativeLayout view, Function0 retryAction) {
      this.view = view;
      this.retryAction = retryAction;
   }
}
