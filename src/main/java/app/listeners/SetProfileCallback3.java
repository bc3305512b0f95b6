/*
 * Handles the set-profile response. The dialog is hidden first, then on a true status a
 * SetProfileLaunchAction built from the response fills the intent before the language screen
 * starts. On a false status the server message appears as a short toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.SetProfileActivity;

import app.model.ProfileResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the profile response of the set-profile screen.
 */
public final class SetProfileCallback3 extends Lambda implements Function1 {
   public final SetProfileActivity activity;

    /**
     * Opens the language screen on success, otherwise shows the server message.
     */
    @Override
    public final Object invoke(Object result) {
       // A null status fails the check and throws once the dialog is already hidden.
       ProfileResponse response = (ProfileResponse) result;
       Intrinsics.checkNotNullParameter(response, "it");
      this.activity.setCustomDialogVisible(false);
       Boolean status = response.getStatus();
       Intrinsics.checkNotNull(status);
       if (status) {
         this.activity.setCustomDialogVisible(false);
          SetProfileActivity owner = this.activity;
          SetProfileLaunchAction launchAction = new SetProfileLaunchAction(owner, response);
          Intent intent = new Intent(owner, LanguagesActivity.class);
         // The action fills the intent before launch, because changes made after
         // startActivityForResult would not reach the new screen.
         launchAction.invoke(intent);
          // The set-profile screen is not finished here, so it stays on the back stack under the
          // language screen.
          owner.startActivityForResult(intent, -1, null);
      } else {
         Toast.makeText(this.activity, String.valueOf(response.getMessage()), Toast.LENGTH_SHORT).show();
      }

       return Unit.INSTANCE;
   }

   public SetProfileCallback3(SetProfileActivity activity) {
      super(1);
      this.activity = activity;
   }
}
