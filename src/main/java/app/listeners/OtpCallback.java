/*
 * Handles the reply to the OTP verification request. On success it writes the token and the fields
 * of every returned user entry into preferences. It then picks the next screen from what is
 * stored: a non-empty name and country lead to the language screen and set the logged-in flag, and
 * otherwise profile setup opens. On a false status it stays on the OTP screen and shows the server
 * message.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.obbelio.app.activity.LanguagesActivity;
import com.obbelio.app.activity.OtpActivity;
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
 * Handles the result of the OTP verification request.
 */
public final class OtpCallback extends Lambda implements Function1, Function0 {
   /**
    * OTP screen whose prefs, dialog and navigation this callback drives.
    */
   public final OtpActivity activity;

    /**
     * Hides the dialog and shows the no-internet dialog when the request fails.
     */
    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        SessionUtilsKt.showNoInternetDialog(this.activity, PageIdMapper4.INSTANCE);
       return Unit.INSTANCE;
    }

    /**
     * Stores the session and user fields, then opens the next screen.
     */
    @Override
    public Object invoke(Object result) {
       LoginResponse response = (LoginResponse) result;
       // The cast throws ClassCastException if the result is not a LoginResponse, and a null
       // status fails its check and throws before anything is stored.
       Intrinsics.checkNotNullParameter(response, "it");
       Boolean status = response.getStatus();
       Intrinsics.checkNotNull(status);
       if (status) {
          this.activity.setCustomDialogVisible(false);

          // Null fields are skipped. Any other exception silently stops the remaining writes.
          // Keys written before the failure are kept, and navigation still happens below.
          try {
              // Store returned user fields and country in saved preferences
              PreferenceStore store = this.activity.prefs;
              Intrinsics.checkNotNull(store);
              String value = response.getToken();
              // A null token is skipped, so any token stored earlier stays in place.
              if (value != null)
                 store.putString("user_token", value);
              ArrayList<UserDataItem> data = new ArrayList<>();
              // The empty list is replaced at once. A null data list is treated as empty.
              data = response.getData();
              int dataSize = data == null ? 0 : data.size();

              // Each entry overwrites the same keys, so with several entries the last non-null
              // value of each field wins; names "A" then "B" leave "B".
              for(int i = 0; i < dataSize; ++i) {
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getName();
                 if (value != null)
                    store.putString("user_name", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 Integer id = data.get(i).getId();
                 if (id != null)
                    store.putString("user_id", String.valueOf(id.intValue()));
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getMobile();
                 if (value != null)
                    store.putString("user_number", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getEmail();
                 if (value != null)
                    store.putString("user_email", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getDesignation();
                 if (value != null)
                    store.putString("user_designation", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 value = data.get(i).getProfile_image();
                 if (value != null)
                    store.putString("user_profile_image", value);
                 store = this.activity.prefs;
                 Intrinsics.checkNotNull(store);
                 Integer countryId = data.get(i).getCountry_id();
                 // A null country leaves any earlier user_country value unchanged, and that value
                 // still drives the screen choice below.
                 if (countryId != null)
                    store.putString("user_country", String.valueOf(countryId.intValue()));
              }
          } catch (Exception ignored) {
          }

          PreferenceStore store = this.activity.prefs;
          Intrinsics.checkNotNull(store);
          ComponentActivity target;
          Intent intent;
          // Labeled blocks pick the target: break openLanguages skips the profile branch, and
          // break chooseScreen skips the language branch.
          chooseScreen: {
             openLanguages: {
                // Profile setup opens unless user_name and user_country are both non-null and
                // non-empty. These may be values kept from before, because null fields were not
                // written. For example, a name "A" with country "91" goes to languages, and so
                // does country "0", since only an empty or missing value fails; an empty name goes
                // to profile setup.
                if (store.sharedPreferences.getString("user_name", null) != null) {
                   PreferenceStore nameStore = this.activity.prefs;
                   Intrinsics.checkNotNull(nameStore);
                   if (!Intrinsics.areEqual(nameStore.sharedPreferences.getString("user_name", null), "")) {
                      PreferenceStore countryStore = this.activity.prefs;
                      Intrinsics.checkNotNull(countryStore);
                      if (countryStore.sharedPreferences.getString("user_country", null) != null
                            && !Intrinsics.areEqual(countryStore.sharedPreferences.getString("user_country", null), "")) {
                         break openLanguages;
                      }
                   }
                }

                target = this.activity;
                intent = new Intent(target, SetProfileActivity.class);
                break chooseScreen;
             }

             PreferenceStore loginStore = this.activity.prefs;
             Intrinsics.checkNotNull(loginStore);
             // isLoggedIn is set only on the language path; the profile path leaves it as it was
             // stored.
             loginStore.putBoolean("isLoggedIn", true);
             target = this.activity;
             intent = new Intent(target, LanguagesActivity.class);
             intent.putExtra("isHome", true);
          }

          // A request code of -1 means no result comes back, and the OTP screen then finishes, so
          // back does not return to it.
          target.startActivityForResult(intent, -1, null);
          this.activity.finish();
       } else {
          // Keep the OTP screen open and show the server message
          this.activity.setCustomDialogVisible(false);
          ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
       }

      return Unit.INSTANCE;
   }

   public OtpCallback(OtpActivity activity) {
      super(0);
      this.activity = activity;
   }
}
