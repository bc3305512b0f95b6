package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.activity.SetProfileActivity;

import app.model.LoginResponse;
import app.model.UserDataItem;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the result of the login request made from the main login screen.
 */
public final class LoginMainCallback extends Lambda implements Function1, Function0 {
   public final LoginMainActivity activity;

    /**
     * Hides the dialog and shows the no-internet dialog when the request fails.
     */
    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, ProfileIdMapper8.INSTANCE);
       return Unit.INSTANCE;
    }

    /**
     * Stores the session and user fields, then opens the language or profile screen.
     */
    @Override
    public Object invoke(Object result) {
       LoginResponse response = (LoginResponse) result;
       Intrinsics.checkNotNullParameter(response, "it");
       Boolean status = response.getStatus();
       // A missing status throws here, before the dialog is hidden.
       Intrinsics.checkNotNull(status);
       if (status) {
          this.activity.setCustomDialogVisible(false);

          // Any exception, including a null field failing its check, stops the remaining writes.
          // Keys already written stay written, and login stops with a message.
          try {
              // Persist token and profile fields into saved preferences
              PreferenceStore store = this.activity.prefs;
              Intrinsics.checkNotNull(store);
              String value = response.getToken();
              Intrinsics.checkNotNull(value);
              store.putString("user_token", value);
              ArrayList<UserDataItem> data = new ArrayList<>();
              // The empty list is replaced at once. A null data list throws on size() and lands in
              // the catch.
              data = response.getData();
              int dataSize = data.size();

              // Every item writes the same keys, so the last item's values win. An empty list
              // leaves earlier saved values unchanged.
              for(int i = 0; i < dataSize; ++i) {
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getName();
                 Intrinsics.checkNotNull(value);
                 store.putString("user_name", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 Integer id = data.get(i).getId();
                 Intrinsics.checkNotNull(id);
                 store.putString("user_id", String.valueOf(id.intValue()));
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getMobile();
                 Intrinsics.checkNotNull(value);
                 store.putString("user_number", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getEmail();
                 Intrinsics.checkNotNull(value);
                 store.putString("user_email", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getDesignation();
                 Intrinsics.checkNotNull(value);
                 store.putString("user_designation", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getProfile_image();
                 Intrinsics.checkNotNull(value);
                 store.putString("user_profile_image", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 Integer countryId = data.get(i).getCountry_id();
                 // Stored as a decimal string, for example 91 becomes "91" and 0 becomes "0". A user
                 // with no country yet is stored as "0", so profile setup opens below.
                 store.putString("user_country", String.valueOf(countryId == null ? 0 : countryId.intValue()));
              }
          } catch (Exception e) {
             ToastUtils.showToast(this.activity, 0, "Login failed, please try again");
             return Unit.INSTANCE;
          }

          PreferenceStore store = this.activity.prefs;
          Intrinsics.checkNotNull(store);
          // Set only when all field writes above succeeded.
          store.putBoolean("isLoggedIn", true);
          PreferenceStore countryStore = this.activity.prefs;
          Intrinsics.checkNotNull(countryStore);
          ComponentActivity target;
          Intent intent;
          // A country of "0" means the profile has not been completed yet
          if (!Intrinsics.areEqual(countryStore.sharedPreferences.getString("user_country", null), "0")) {
             target = this.activity;
             intent = new Intent(target, LanguagesActivity.class);
             intent.putExtra("isHome", true);
          } else {
             target = this.activity;
             intent = new Intent(target, SetProfileActivity.class);
             intent.putExtra("isGoogle", true);
          }

          // A negative request code means no result comes back. Finishing removes the login screen
          // from the back stack.
          target.startActivityForResult(intent, -1, null);
          this.activity.finish();
       } else {
          this.activity.setCustomDialogVisible(false);
          ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
       }

       // Runs after both branches, so the dialog is hidden even after navigation starts.
       this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }

   public LoginMainCallback(LoginMainActivity activity) {
      super(0);
      this.activity = activity;
   }
}
