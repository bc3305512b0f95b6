/*
 * Stores and restores frame lists as JSON in shared preferences, and shows the app-wide
 * no-internet dialog. Each of the four loaders reads one fixed key and parses it with Gson into a
 * list of DynamicFrameListItem; saveJson is the generic writer, serializing any object under a key
 * the caller chooses. showNoInternetDialog builds a full-screen dialog that the user cannot
 * cancel, keeps it in the static ObbeLio.dialog and wires its animation area to a
 * NoInternetClickListener, which later dismisses that same dialog.
 */
package app.session.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obbelio.app.ObbeLio;
import com.obbelio.app.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.DynamicFrameListItem;
import kotlin.jvm.functions.Function0;

/**
 * Every helper here uses the same preferences file, "com.obbelio.app.session", in private mode.
 */
public final class SessionUtilsKt {
    public static final ArrayList<DynamicFrameListItem> loadDarkFrames(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        // Only an empty stored string gives an empty list; when the key is absent, Gson's fromJson
        // receives null and returns null.
        if ("".equals(sharedPreferences.getString("dynamic_frame_list_dark", null))) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DynamicFrameListItem objects rather than generic maps.
        Object frames = gson.fromJson(sharedPreferences.getString("dynamic_frame_list_dark", null), new TypeToken<ArrayList<DynamicFrameListItem>>() {
        }.getType());
        return (ArrayList) frames;
    }

    public static final ArrayList<DynamicFrameListItem> loadLightFrames(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        if ("".equals(sharedPreferences.getString("dynamic_frame_list_light", null))) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Object frames = gson.fromJson(sharedPreferences.getString("dynamic_frame_list_light", null), new TypeToken<ArrayList<DynamicFrameListItem>>() {
        }.getType());
        return (ArrayList) frames;
    }

    public static final ArrayList<DynamicFrameListItem> loadPoliticalDarkFrames(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        if ("".equals(sharedPreferences.getString("dynamic_political_frame_dark", null))) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Object frames = gson.fromJson(sharedPreferences.getString("dynamic_political_frame_dark", null), new TypeToken<ArrayList<DynamicFrameListItem>>() {
        }.getType());
        return (ArrayList) frames;
    }

    public static final ArrayList<DynamicFrameListItem> loadPoliticalLightFrames(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        // This key contains "_list_" while the dark political key does not, so writers must use
        // each exact string.
        if ("".equals(sharedPreferences.getString("dynamic_political_frame_list_light", null))) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Object frames = gson.fromJson(sharedPreferences.getString("dynamic_political_frame_list_light", null), new TypeToken<ArrayList<DynamicFrameListItem>>() {
        }.getType());
        return (ArrayList) frames;
    }

    public static final void saveJson(Context context, Object obj, String str) {
        // Default Gson settings are used, so null fields are left out of the stored JSON.
        String json = new GsonBuilder().create().toJson(obj);
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(str, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later load in the same process sees the new value.
        edit.apply();
    }

    public static void showNoInternetDialog(Context context, Function0 retryAction) {
        String str;
        NetworkErrorType networkErrorType = NetworkErrorType.NO_INTERNET;
        // The asset comes from the ordinal of the fixed NO_INTERNET value: ordinal 0 picks the
        // no-internet animation, 1 the loader, and any other value throws.
        int ordinal = networkErrorType.ordinal();
        if (ordinal == 0) {
            str = "lottie/no_internet.json";
        } else if (ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            str = "lottie/loader.json";
        }
        // The dialog is shared app-wide and only built when none is showing.
        if (ObbeLio.dialog == null || !ObbeLio.dialog.isShowing()) {
            // A new dialog replaces whatever reference was held, including one that was built
            // earlier but is no longer showing.
            ObbeLio.dialog = new Dialog(context, R.style.FullScreenDialog);
            // The context must be an AppCompatActivity, otherwise this cast throws
            // ClassCastException.
            View inflate = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
            Dialog dialog = ObbeLio.dialog;
            if (dialog != null) {
                dialog.setContentView(inflate);
            }
            RelativeLayout rlLottie = (RelativeLayout) inflate.findViewById(R.id.rlLottie);
            LottieAnimationView lottieNoInternet = (LottieAnimationView) inflate.findViewById(R.id.lottieNoInternet);
            Dialog dialog2 = ObbeLio.dialog;
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(false);
            }
            Dialog dialog3 = ObbeLio.dialog;
            if (dialog3 != null) {
                // Together with the outside-touch setting, back presses cannot close the dialog
                // either, so it goes away only through dismiss(), as NoInternetClickListener does
                // after a retry.
                dialog3.setCancelable(false);
            }
            Dialog dialog4 = ObbeLio.dialog;
            if (dialog4 != null) {
                Window window = dialog4.getWindow();
                if (window != null) {
                    // The dialog fills the window.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
            if (rlLottie != null) {
                // Only taps on this layout trigger the connectivity check and retry.
                rlLottie.setOnClickListener(new NoInternetClickListener(rlLottie, retryAction));
            }
            lottieNoInternet.setAnimation(str);
            Dialog dialog5 = ObbeLio.dialog;
            if (!dialog5.isShowing()) {
                try {
                    Dialog dialog6 = ObbeLio.dialog;
                    if (dialog6 != null) {
                        dialog6.show();
                    }
                } catch (Exception unused) {
                    // Any exception from show() is logged at debug level and swallowed, leaving
                    // the new dialog stored but not shown.
                    Log.d("BadManager", "WindowBadMAnager");
                }
            }
        }
    }
}
