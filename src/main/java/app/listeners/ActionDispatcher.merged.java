/*
 * Routes several unrelated callbacks through one class: the constructor stores an int type and two
 * objects, and each callback method casts first and second to the types it needs. onComplete
 * finishes a Google sign-in by sending account and device details to the login API. e records
 * integration check rows and then shows, logs or skips them. b hands a TransportContext to the
 * uploader, and c forwards one of several playback analytics events to a listener. Only c reads
 * type; every other method relies on the instance having been built with its own pair of objects,
 * and any other pair fails with ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obbelio.app.R;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.api.RestApis;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

import app.network2.ApiClient;

public final class ActionDispatcher implements OnCompleteListener, com.facebook.internal.z_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, com.razorpay.k_2 {
    /**
     * Picks the event in c: 3 metadata, 4 video size, 5 media load data, 6 playback error, 7 no
     * event, and any other value playback parameters.
     */
    public final int type;
    /**
     * Cast per method: the Google account in onComplete, a holder with a boolean field a in e, the
     * Uploader in b and the event time in c.
     */
    public final Object first;
    /**
     * Cast per method: LoginMainActivity in onComplete, the Activity in e, the TransportContext in
     * b and the event payload in c.
     */
    public final Object second;

    @Override
    public final void onComplete(Task task) {
        // Both casts throw ClassCastException when this instance was built for another callback.
        GoogleSignInAccount account = (GoogleSignInAccount)this.first;
        LoginMainActivity activity = (LoginMainActivity)this.second;
        int defaultValue = LoginMainActivity.DEFAULT_VALUE;
        wc.h_2.f(account, "$account");
        wc.h_2.f(activity, "this$0");
        wc.h_2.f(task, "task");
        // The result of task.u() picks the branch: either the login call is built, or the loader
        // is hidden and a failure toast appears.
        if (task.u()) {
            RestApis apis = ApiClient.getApi();
            String accountId = account.d;
            wc.h_2.c(accountId);
            String deviceId = activity.deviceId;
            wc.h_2.c(deviceId);
            String deviceType = activity.deviceType;
            wc.h_2.c(deviceType);
            String deviceToken = activity.deviceToken;
            wc.h_2.c(deviceToken);
            String accountDetail = account.e;
            wc.h_2.c(accountDetail);
            // The five values go to googleLogin in this order. ApiClient.subscribe receives the
            // call and three callbacks bound to the activity: a CommonCallbackResponse, a
            // LoginErrorCallback and a second CommonCallbackResponse.
            ApiClient.subscribe(apis.googleLogin(accountId, deviceId, deviceType, deviceToken, accountDetail), new CommonCallbackResponse(activity), new LoginErrorCallback(activity), new CommonCallbackResponse(activity));
        } else {
            // Nothing is sent to the server on this branch; the loader is turned off before the
            // toast.
            activity.setCustomDialogVisible(false);
            Toast.makeText(activity, "Login Failed: ", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Appends rows to three parallel static lists, com.razorpay.q0_2.c for titles, d for subtitles
     * and e for statuses. The lists must grow together, because the logging loop below uses a
     * title's index to read its subtitle and status. After the rows are added, the method shows
     * them in a dialog, logs them or skips both.
     */
    @Override
    public final void e(com.razorpay.c1_2 data) {
        wc.n_2 versionUpdateExists = (wc.n_2) this.first;
        Activity activity = (Activity) this.second;
        boolean dialogShown = com.razorpay.q0_2.a;
        wc.h_2.f(versionUpdateExists, "$versionUpdateExists");
        wc.h_2.f(activity, "$activity");
        ArrayList<Boolean> statusList;
        Boolean status;

        // An update counts as found only for a non-null response whose field a is 200, and that
        // row is then stored with a false status.
        if (data != null && data.a == 200) {
            versionUpdateExists.a = true;
            com.razorpay.q0_2.c.add("Version Upgrade Check");
            com.razorpay.q0_2.d.add("A version update was found. Click here to go to docs");
            statusList = com.razorpay.q0_2.e;
            status = Boolean.FALSE;
        } else {
            // While the static flag com.razorpay.q0_2.b is false, the method sets it, calls
            // com.razorpay.q0_2.a and returns at once. The first response without a 200 therefore
            // adds no rows, and only a later one records "Running the latest version".
            if (!com.razorpay.q0_2.b) {
                com.razorpay.q0_2.b = true;
                com.razorpay.q0_2.a(activity, com.razorpay.q0_2.c(false));
                return;
            }
            versionUpdateExists.a = false;
            com.razorpay.q0_2.c.add("Version Upgrade Check");
            com.razorpay.q0_2.d.add("Running the latest version");
            statusList = com.razorpay.q0_2.e;
            status = Boolean.TRUE;
        }
        // Exactly one status is added for the version row, so the three lists keep equal lengths.
        statusList.add(status);

        // The SDK version row is always added with a true status.
        ArrayList<String> titles = com.razorpay.q0_2.c;
        titles.add("Min SDK Version Check");
        ArrayList<String> subTitles = com.razorpay.q0_2.d;
        subTitles.add("Min SDK Version Compatible");
        ArrayList<Boolean> statuses = com.razorpay.q0_2.e;
        statuses.add(Boolean.TRUE);
        Object showStatus = com.razorpay.q0_2.b(activity);
        // The dialog path needs com.razorpay.q0_2.b(activity) to return a non-null true and the
        // static flag com.razorpay.q0_2.a to be false. That flag is set right after the dialog is
        // shown below.
        if (showStatus != null && (Boolean) showStatus && !com.razorpay.q0_2.a) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.sdk_integration_status, null);
            wc.h_2.e(dialogView, "activity.layoutInflater.…integration_status, null)");
            ListView checkList = (ListView) dialogView.findViewById(R.id.check_list);
            checkList.setAdapter(new com.razorpay.f2(activity, titles, subTitles, statuses));
            checkList.setOnItemClickListener(new com.razorpay.o0_2(activity));
            builder.setView(dialogView);
            builder.setOnDismissListener(new com.razorpay.p0_2());

            // true only when every check passed
            boolean allPassed = true;
            // Example: after an update is found the statuses are [false, true], so allPassed ends
            // false. With the latest version they are [true, true], so it stays true.
            for (Boolean itemStatus : statuses) {
                if (!itemStatus) {
                    allPassed = false;
                }
            }

            // The "Hide notification forever" button appears only when every row passed.
            // DialogClickListener3 in mode 4 handles its click.
            if (allPassed) {
                builder.setNegativeButton("Hide notification forever", new DialogClickListener3(4, activity));
            }

            // Reads the "opinionated_soln" preference, which defaults to true when it is unset.
            Boolean opinionated = com.razorpay.f1.a(activity).getBoolean("opinionated_soln", true);
            wc.h_2.e(opinionated, "getOpinionatedSolnPreference(activity)");
            if (!opinionated && allPassed) {
                HashMap<String, Object> results = new HashMap<>();
                String docsUrl = "";
                // Builds a map from title to subtitle. indexOf returns the first match, so a title
                // that occurs twice in the lists resolves to its earliest subtitle and status.
                for (String item : com.razorpay.q0_2.c) {
                    wc.h_2.e(item, "item");
                    ArrayList<String> itemSubTitles = com.razorpay.q0_2.d;
                    ArrayList<String> itemTitles = com.razorpay.q0_2.c;
                    Object subTitle = itemSubTitles.get(itemTitles.indexOf(item));
                    wc.h_2.e(subTitle, "dialogItemSubTitles[dial…ItemTitles.indexOf(item)]");
                    results.put(item, subTitle);
                    if (!com.razorpay.q0_2.e.get(itemTitles.indexOf(item)).booleanValue()) {
                        docsUrl = "https://razorpay.com/docs/payments/payment-gateway/android-integration/standard";
                    }
                }

                Log.w("com.razorpay.checkout", "RAZORPAY_SDK: " + results + "\n" + docsUrl);
                com.razorpay.q0_2.d();
            } else {
                // A failed row switches the preference back on, so a later run that passes every
                // row shows the dialog again instead of only logging.
                if (!allPassed) {
                    com.razorpay.f1.e(activity).putBoolean("opinionated_soln", true).apply();
                }

                // The dialog is shown before the flag is set, and com.razorpay.a2_2 is then
                // started with that dialog.
                AlertDialog dialog = builder.show();
                com.razorpay.q0_2.a = true;
                new com.razorpay.a2_2(dialog).start();
            }
            com.razorpay.t.d();
        } else {
            // When the dialog is not wanted, t.d() and q0_2.d() run just as they do after logging.
            com.razorpay.t.d();
            com.razorpay.q0_2.d();
        }

    }

    /**
     * Passes the stored TransportContext to D0 on the uploader's field c and returns whatever that
     * call yields.
     */
    @Override
    public final Object b() {
        Uploader uploader = (Uploader)this.first;
        TransportContext transportContext = (TransportContext)this.second;
        return uploader.c.D0(transportContext);
    }

    /**
     * Casts the listener and both stored objects according to type, then calls the listener method
     * for that event. A type that does not match the stored objects throws ClassCastException.
     */
    @Override
    public final void c(Object listener) {
        switch (this.type) {
            case 3:
                AnalyticsListener metadataListener = (AnalyticsListener)listener;
                AnalyticsListener.EventTime metadataTime = (AnalyticsListener.EventTime)this.first;
                Metadata metadata = (Metadata)this.second;
                metadataListener.q(metadataTime, metadata);
                break;
            case 4:
                AnalyticsListener videoSizeListener = (AnalyticsListener)listener;
                AnalyticsListener.EventTime videoSizeTime = (AnalyticsListener.EventTime)this.first;
                VideoSize videoSize = (VideoSize)this.second;
                videoSizeListener.s(videoSizeTime, videoSize);
                int sizeValue = videoSize.a;
                break;
            case 5:
                AnalyticsListener loadListener = (AnalyticsListener)listener;
                AnalyticsListener.EventTime loadTime = (AnalyticsListener.EventTime)this.first;
                MediaLoadData mediaLoadData = (MediaLoadData)this.second;
                loadListener.F(loadTime, mediaLoadData);
                break;
            case 6:
                AnalyticsListener errorListener = (AnalyticsListener)listener;
                AnalyticsListener.EventTime errorTime = (AnalyticsListener.EventTime)this.first;
                PlaybackException playbackException = (PlaybackException)this.second;
                errorListener.f(errorTime, playbackException);
                break;
            // Type 7 delivers no event. Calling getClass still throws NullPointerException when
            // the listener is null.
            case 7:
                ((AnalyticsListener)listener).getClass();
                break;
            // Every value not listed, including 0 to 2, is treated as a playback parameters event.
            default:
                AnalyticsListener parametersListener = (AnalyticsListener)listener;
                AnalyticsListener.EventTime parametersTime = (AnalyticsListener.EventTime)this.first;
                PlaybackParameters playbackParameters = (PlaybackParameters)this.second;
                parametersListener.k(parametersTime, playbackParameters);
        }

    }

    /**
     * The values are stored as given, with no checks, so each caller must pair type and the
     * objects correctly.
     */
    public ActionDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
