/*
 * Acts as one listener object for many interfaces, casting target in each method and branching on
 * type where an interface covers several uses. Its largest path, onFileRead, parses a weights file
 * into named Tensor objects and renames them through RuleModel.keyAliases. It then builds a
 * RuleModel and starts a download for each task in the target list. The other methods refresh
 * screens, apply colours, post video progress, report failed logins, and pass work on to
 * ExoPlayer, Crashlytics, transport-runtime and Task objects.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.business.HomeFragment;
import app.business.JsonListFragment;
import app.crash.CrashReporter;
import app.images.SelectedImages;
import app.listener.ValueListener;
import app.media.adapters.AudioAdapter;
import app.vellatec.AudioCutterFragment;
import app.rules.RuleManager;
import app.rules.RuleModel;
import app.rules.Tensor;
import app.rules.WeightsParser;
import app.session.SessionHandler;
import app.stats.BottomSheetListener;
import v2.StatisticsListener;
import app.status.StatusListener;
import app.utils.AppUtils;
import app.utils.RuleCallback;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.photo.VideoMakerActivity;
import com.obbelio.app.photo.ZaldeRiaActivity;
import com.obbelio.app.videopost.activities.CatDataActivity;
import com.obbelio.app.videopost.imagecroper.CropActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiCallback2 implements ValueListener, OnCompleteListener, SwipeRefreshLayout.f, StatisticsListener, StatusListener, AudioAdapter.OnItemClickListener, AppUtils.Callback.Listener, SessionHandler.ProgressListener, SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, OutputBuffer.Owner, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation {
    /**
     * Branch selector. f uses 5, 6 and any other value, onColorSelected 0, 1, 2 and any other
     * value, b 14 and any other value, and then 21 and any other value.
     */
    public final int type;
    /**
     * The receiver of every callback. Its class must match the method and type code in use, for
     * example a list of RuleManager.ModelTask for onFileRead or a CountDownLatch for then with
     * type 21.
     */
    public final Object target;

    @Override
    public final void onFileRead(File file) {
        // Here the target is the task list. Each task gets a download only if a RuleModel can be
        // built from the file.
        List list = (List) this.target;
        wc.h_2.f(list, "$slaves");
        wc.h_2.f(file, "file");
        HashMap aliases = RuleModel.keyAliases;
        WeightsParser parser = WeightsParser.INSTANCE;
        HashMap weights = null;
        // When CrashReporter marks WeightsParser as disabled, nothing is read and weights stays
        // null, so no model is built and nothing is downloaded.
        if (!CrashReporter.isDisabled(WeightsParser.class)) {
            try {
                FileInputStream fis = new FileInputStream(file);
                int length;
                byte[] byteArray;
                try {
                    // The whole file goes into one array sized by available(). The finally block
                    // closes the stream even when readFully throws.
                    length = fis.available();
                    DataInputStream dataInput = new DataInputStream(fis);
                    byteArray = new byte[length];
                    dataInput.readFully(byteArray);
                } finally {
                    fis.close();
                }
                // Layout of the file: a 4-byte length n, n bytes of JSON, then the float data. For
                // example, n = 20 places the JSON at bytes 4 to 23 and the first tensor at offset
                // 24.
                if (length >= 4) {
                    // The file starts with a little-endian length of the JSON header
                    ByteBuffer header = ByteBuffer.wrap(byteArray, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    int offset = jsonLength + 4;
                    // A file shorter than the JSON length it declares leaves weights null.
                    if (length >= offset) {
                        JSONObject jsonObject = new JSONObject(new String(byteArray, 4, jsonLength, dd.a_2.b));
                        // org.json's names() returns null for an empty object. The
                        // NullPointerException that follows is caught by the Exception handler and
                        // weights stays null.
                        JSONArray names = jsonObject.names();
                        int keyCount = names.length();
                        String[] keys = new String[keyCount];
                        for (int k = 0; k < keyCount; k++) {
                            keys[k] = names.getString(k);
                        }
                        // The keys are sorted, so tensors are read in alphabetical order of name.
                        // The data section must store them in that same order.
                        if (keyCount > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap();
                        int index = 0;
                        while (true) {
                            if (index >= keyCount) {
                                weights = parsed;
                                break;
                            }
                            String key = keys[index];
                            index++;
                            if (key != null) {
                                JSONArray shapeArray = jsonObject.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                int size = 1;
                                // The element count is the product of the shape. For example, [2,
                                // 3] gives 6 floats, which take 24 bytes.
                                for (int d = 0; d < dimensions; d++) {
                                    int dimension = shapeArray.getInt(d);
                                    shape[d] = dimension;
                                    size *= dimension;
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A tensor that would run past the end of the file stops the loop
                                // before parsed is assigned. A truncated file therefore yields no
                                // weights, not a partial map.
                                if (end > length) {
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(byteArray, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                // Each tensor takes exactly its own bytes and offset moves to its
                                // end, so tensors are packed back to back with no gaps.
                                data.asFloatBuffer().get(tensor.data, 0, size);
                                parsed.put(key, tensor);
                                offset = end;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                // Parse Exceptions are caught by the handler above and dropped. Only other
                // Throwables, such as Errors, are reported here.
                CrashReporter.report(WeightsParser.class, th);
            }
        }
        HashMap renamed = null;
        if (weights != null) {
            Map aliasMap;
            // If alias lookup is disabled or throws, aliasMap stays null and every tensor keeps
            // its parsed name.
            if (CrashReporter.isDisabled(RuleModel.class)) {
                aliasMap = null;
            } else {
                try {
                    aliasMap = RuleModel.keyAliases;
                } catch (Throwable th2) {
                    CrashReporter.report(RuleModel.class, th2);
                    aliasMap = null;
                }
            }
            renamed = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String name = (String) entry.getKey();
                // Names found in the alias map are replaced and all others are kept. For example,
                // aliases {"a": "b"} turn weights {"a", "c"} into {"b", "c"}.
                if (aliasMap != null && aliasMap.containsKey(entry.getKey())) {
                    name = (String) aliasMap.get(entry.getKey());
                    // A name that maps to null cancels the whole rename, so no model is built.
                    if (name == null) {
                        renamed = null;
                        break;
                    }
                }
                // When two names map to the same alias, the one that HashMap iteration reaches
                // later overwrites the other.
                renamed.put(name, entry.getValue());
            }
        }
        RuleModel ruleModel = null;
        if (renamed != null) {
            try {
                // If the constructor throws an Exception, no model is built and no task is
                // downloaded.
                ruleModel = new RuleModel(renamed);
            } catch (Exception e2) {
                ruleModel = null;
            }
        }
        if (ruleModel != null) {
            // Every task shares the same ruleModel. Each download gets a file name built from the
            // task's name, '_', its version and "_rule", plus a RuleCallback given 3, the task and
            // that model.
            for (RuleManager.ModelTask task : (List<RuleManager.ModelTask>) list) {
                String fileName = StringCompositor.appendIntString(new StringBuilder().append(task.name).append('_'), task.version, "_rule");
                RuleManager.ModelTask.Fetcher.download(task.source, fileName, new RuleCallback(3, task, ruleModel));
            }
        }
    }

    @Override
    public final void apply(BottomSheetListener statistics) {
        VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
        // Same percentage as the statistics path, time × 100 divided by (image count − 1) ×
        // imageDuration. It is posted to the main thread through ProgressRunnable.
        float progress = Float.parseFloat(String.valueOf(statistics.time)) * 100.0F
                / (int) ((SelectedImages.paths.size() - 1) * ZaldeRiaActivity.imageDuration);
        videoMakerActivity.runOnUiThread(new ProgressRunnable(videoMakerActivity, progress));
    }

    @Override
    public final long c(long position) {
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) this.target;
        // The position is multiplied before it is divided by 1,000,000, so only the final fraction
        // is lost. For example, 2,500,000 times an e of 44,100 gives 110,250, which goes to Util.k
        // with 0 and j − 1.
        return Util.k((position * flacStreamMetadata.e) / 1000000, 0L, flacStreamMetadata.j - 1);
    }

    @Override
    public final void d(OutputBuffer outputBuffer) {
        SimpleSubtitleDecoder simpleSubtitleDecoder = (SimpleSubtitleDecoder) this.target;
        SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
        // Every step below runs while holding the decoder's b object, the same object later used
        // for notify.
        Object lock = simpleSubtitleDecoder.b;
        synchronized (lock) {
            subtitleOutputBuffer.a = 0;
            subtitleOutputBuffer.d = null;
            SubtitleOutputBuffer[] availableBuffers = simpleSubtitleDecoder.f;
            int index = simpleSubtitleDecoder.h;
            simpleSubtitleDecoder.h = index + 1;
            availableBuffers[index] = subtitleOutputBuffer;
            // Java allows notify only while the lock is held, which this synchronized block
            // ensures. One waiter is woken when c is not empty.
            if (!simpleSubtitleDecoder.c.isEmpty() && simpleSubtitleDecoder.h > 0) {
                lock.notify();
            }
        }
    }

    @Override
    public final void e(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
        NativeSessionFileProvider nativeSessionFileProvider = CrashlyticsNativeComponentDeferredProxy.c;
        crashlyticsNativeComponentDeferredProxy.getClass();
        // The message is logged before the provider's component is stored into the proxy's b.
        Logger.b.b("Crashlytics native component now available.", null);
        crashlyticsNativeComponentDeferredProxy.b.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public final void f() {
        // Same three-way refresh as in the other listener: 5 for the JSON list, 6 for home, and
        // anything else for CatDataActivity. Each shimmer case calls d() on the shimmer, sets
        // visibility 0 (View.VISIBLE) and reloads.
        switch (this.type) {
            case 5:
                JsonListFragment jsonListFragment = (JsonListFragment) this.target;
                int initialState = JsonListFragment.INITIAL_STATE;
                wc.h_2.f(jsonListFragment, "this$0");
                ShimmerFrameLayout shimmerFrameLayout = jsonListFragment.shimmerLayout;
                wc.h_2.c(shimmerFrameLayout);
                shimmerFrameLayout.d();
                View view = jsonListFragment.shimmerLayout;
                wc.h_2.c(view);
                view.setVisibility(0);
                jsonListFragment.loadJsonList();
                return;
            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
                wc.h_2.f(homeFragment, "this$0");
                ShimmerFrameLayout homeShimmerLayout = homeFragment.homeShimmer;
                wc.h_2.c(homeShimmerLayout);
                homeShimmerLayout.d();
                View homeShimmerView = homeFragment.homeShimmer;
                wc.h_2.c(homeShimmerView);
                homeShimmerView.setVisibility(0);
                homeFragment.loadHomeData();
                return;
            default:
                CatDataActivity.handleRefresh((CatDataActivity) this.target);
                return;
        }
    }

    @Override
    public final void onColorSelected(int color) {
        // Type 0 applies the colour, 1 and 2 set shadow colours in the two frame editors, and any
        // other value goes to the save editor.
        switch (this.type) {
            case 0:
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = (CustomChooseFramePhotoActivity) this.target;
                Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                wc.h_2.f(customChooseFramePhotoActivity, "this$0");
                customChooseFramePhotoActivity.applyColor(color);
                return;
            case 1:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = (CustomPhotoFrameEditorActivity) this.target;
                Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                wc.h_2.f(customPhotoFrameEditorActivity, "this$0");
                customPhotoFrameEditorActivity.applyTextShadowColor(color);
                return;
            case 2:
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = (CustomPhotoFrameEditorActivityNew) this.target;
                Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                wc.h_2.f(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.applyShadowColor(color);
                return;
            default:
                CustomSaveEditorActivity customSaveEditorActivity = (CustomSaveEditorActivity) this.target;
                Bitmap sharedBitmap = CustomSaveEditorActivity.sharedBitmap;
                wc.h_2.f(customSaveEditorActivity, "this$0");
                customSaveEditorActivity.setSelectedShadowColor(color);
                return;
        }
    }

    public MultiCallback2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object b() {
        // Type 14 returns the EventStore's p() result.
        switch (this.type) {
            case 14:
                return ((EventStore) this.target).p();
            // Any other type calls a() on the Uploader's i field and returns null.
            default:
                ((Uploader) this.target).i.a();
                return null;
        }
    }

    /**
     * The bundle goes unchanged to the proxy's b.
     */
    @Override
    public final void h(Bundle bundle) {
        ((AnalyticsDeferredProxy) this.target).b.h(bundle);
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        int flags = LoginActivity.DEFAULT_FLAGS;
        wc.h_2.f(loginActivity, "this$0");
        wc.h_2.f(task, "task");
        // The toast shows only when task.u() is false. Duration 0 is Toast.LENGTH_SHORT.
        if (!task.u()) {
            Toast.makeText(loginActivity, "Login Failed: ", 0).show();
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both this method and onSaved hand their arguments, with the target, to static methods
        // and ignore the type code.
        AudioCutterFragment.onItemPreviewClicked((AudioCutterFragment) this.target, i, view);
    }

    @Override
    public final void onSaved(File file) {
        CropActivity.onManualEditStarted((CropActivity) this.target, file);
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            // Type 21 counts the latch down and returns null whatever the task's outcome.
            case 21:
                ((CountDownLatch) this.target).countDown();
                return null;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = Utils.a;
                // Other types settle the TaskCompletionSource: with task.q() through d when
                // task.u() is true, otherwise with task.p() through c.
                if (task.u()) {
                    taskCompletionSource.d(task.q());
                    return null;
                }
                Exception exception = task.p();
                // The exception must be non-null here; a null one throws before c is called.
                Objects.requireNonNull(exception);
                taskCompletionSource.c(exception);
                return null;
        }
    }
}
