/*
 * Implements many library callback interfaces in one class, where an int kind fixed at
 * construction picks the behaviour inside each method. Most methods switch on kind with a when
 * whose else branch takes every value not listed, so an unknown kind gets the last behaviour
 * instead of an error. The feature callback d is the largest: depending on kind it turns on crash
 * handling, monitoring, tracking, capture, ANR detection or a settings request. Several of these
 * are guarded by CrashShield, which skips a component already marked as crashing and receives
 * anything it throws. Kind 14 creates further instances, kinds 22 and 23, from inside d.
 */
package app.listeners

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.util.Log
import anr.AnrDetector
import anr.AnrHandler
import bridge.BridgeSettings
import bridge.SettingsCallback
import capture.CaptureManager
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.platforminfo.UserAgentPublisher
import common.CommonUtils
import crash.CrashHandler
import downloader.DownloadListener
import downloader.Progress
import downloader.ProgressListener
import instrument.InstrumentData
import instrument.ReportFileFilter
import monitor.MonitorManager
import sdk.ApiRequest
import sdk.HttpMethod
import sdk.LoggingBehavior
import sdk.RequestBatch
import sdk.RequestBatchTask
import sdk.RequestCallback
import sdk.SdkConfig
import sdk.UserSettings
import settings.FeatureFlags
import shield.CrashShield
import taskutil.TaskResults
import threadcheck.ThreadChecks
import tracking.TrackingManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class MultiCallback : DownloadListener, ProgressListener, OnCompleteListener<Any?>, OnCanceledListener,
    FeatureManager.Callback,
    Bundleable.Creator<Any?>,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    Id3Decoder.FramePredicate,
    ChunkExtractor.Factory,
    ListenerSet.Event<Player.EventListener>,
    HlsExtractorFactory,
    LibraryVersionComponent.VersionExtractor<Context>,
    Transformer<Any?, Any>,
    Continuation<Any?, Any>,
    ComponentFactory<Any> {

    /**
     * kind is the only state and never changes; the switching methods read it, while accept, e, f,
     * then and the empty callbacks ignore it.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Serialises its argument. Kind 4 casts it to a CrashlyticsReport, converts it with
     * CrashlyticsReportJsonTransform and returns the text as UTF-8 bytes. Any other kind casts it
     * to a MessagingClientEventExtension and protobuf-encodes it into a byte array. An argument of
     * the wrong type throws ClassCastException.
     */
    override fun apply(o: Any?): Any {
        when (kind) {
            4 -> {
                val report = o as CrashlyticsReport
                return CrashlyticsReportJsonTransform.a.b(report).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val extension = o as MessagingClientEventExtension
                val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
                val stream = ByteArrayOutputStream()
                // An IOException is swallowed, so whatever bytes were written before it, possibly
                // none, are returned.
                try {
                    encoder.a(extension, stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
        }
    }

    /**
     * Kind 2 returns the app's target SDK as a decimal string, so targetSdkVersion 33 gives "33",
     * or an empty string when applicationInfo is null; every other kind classifies the device's
     * form factor.
     */
    override fun b(context: Context): String {
        var deviceType = ""
        when (kind) {
            2 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else deviceType
            }
            else -> {
                val i = Build.VERSION.SDK_INT
                // The checks run in order and the first match wins, so a device reporting both
                // television and watch features yields "tv"; if nothing matches, the empty string
                // is returned.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    deviceType = "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    deviceType = "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    deviceType = "auto"
                } else if (i >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    deviceType = "embedded"
                }
                return deviceType
            }
        }
    }

    /**
     * Kind 0 hands each listener a playback error of type 2 that wraps a timeout, with code 1003;
     * every other kind reports a completed seek.
     */
    override fun c(`object`: Player.EventListener) {
        when (kind) {
            0 -> {
                val e = ExoTimeoutException(1)
                `object`.onPlayerError(ExoPlaybackException(2, e, 1003))
            }
            else -> `object`.onSeekProcessed()
        }
    }

    /**
     * Receives whether a feature is enabled. Most kinds act only on true, while kind 21 also
     * handles false.
     */
    override fun d(enabled: Boolean) {
        when (kind) {
            14 -> {
                // With auto logging on, kind 14 registers three feature checks with their
                // handlers. Crash reports go to MultiCallback 22, error reports to FeatureCallback
                // 19, and ANR reports to MultiCallback 23, which falls into the else branch below.
                if (enabled && UserSettings.isAutoLogEnabled()) {
                    com.facebook.internal.p_2.c(
                        com.facebook.internal.n_2(MultiCallback(22), FeatureManager.Feature.CrashReport)
                    )
                    com.facebook.internal.p_2.c(
                        com.facebook.internal.n_2(FeatureCallback(19), FeatureManager.Feature.ErrorReport)
                    )
                    com.facebook.internal.p_2.c(
                        com.facebook.internal.n_2(MultiCallback(23), FeatureManager.Feature.AnrReport)
                    )
                }
            }
            15 -> {
                if (enabled) {
                    // Kinds 15 and 16 only ever set their flag to true; a false call leaves it
                    // unchanged.
                    SdkConfig.optionalFeatureEnabled = true
                }
            }
            16 -> {
                if (enabled) {
                    SdkConfig.extraFeatureEnabled = true
                }
            }
            18 -> {
                if (enabled) {
                    // Kinds 18, 19 and 21 share one guard: skip the component if CrashShield
                    // already marks it as crashing, otherwise act and pass any Throwable to
                    // CrashShield.handle instead of letting it propagate.
                    if (!CrashShield.isCrashing(MonitorManager::class.java)) {
                        try {
                            MonitorManager.enabled = true
                            MonitorManager.start()
                        } catch (e: Throwable) {
                            CrashShield.handle(MonitorManager::class.java, e)
                        }
                    }
                }
            }
            19 -> {
                if (enabled) {
                    if (!CrashShield.isCrashing(TrackingManager::class.java)) {
                        try {
                            TrackingManager.enabled = true
                            TrackingManager.start()
                        } catch (e: Throwable) {
                            CrashShield.handle(TrackingManager::class.java, e)
                        }
                    }
                }
            }
            20 -> {
                if (enabled) {
                    val behavior = LoggingBehavior.APP_EVENTS
                    try {
                        // Kind 20 builds a GET for the app id followed by /cloudbridge_settings,
                        // so app id 123 gives 123/cloudbridge_settings. It logs the request under
                        // the bridge tag, then executes it with SettingsCallback as the handler.
                        val request = ApiRequest(
                            null, SdkConfig.getAppId() + "/cloudbridge_settings", null, HttpMethod.GET,
                            SettingsCallback()
                        )
                        com.facebook.internal.w_2.e.c(
                            behavior, BridgeSettings.tag as String,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ", request
                        )
                        request.execute()
                    } catch (e: JSONException) {
                        com.facebook.internal.w_2.e.c(
                            behavior, BridgeSettings.tag as String,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ", CommonUtils.stackTrace(e)
                        )
                    }
                }
            }
            21 -> {
                if (enabled) {
                    if (!CrashShield.isCrashing(CaptureManager::class.java)) {
                        try {
                            CaptureManager.enabled.set(true)
                        } catch (e: Throwable) {
                            CrashShield.handle(CaptureManager::class.java, e)
                        }
                    }
                } else {
                    if (!CrashShield.isCrashing(CaptureManager::class.java)) {
                        try {
                            CaptureManager.enabled.set(false)
                        } catch (e: Throwable) {
                            CrashShield.handle(CaptureManager::class.java, e)
                        }
                    }
                }
            }
            22 -> {
                if (enabled) {
                    // Under CrashHandler.lock, pending reports are sent if auto logging is on. The
                    // handler is installed at most once, so a repeat call only logs a warning. The
                    // new handler is built with the previous default handler.
                    synchronized(CrashHandler.lock) {
                        if (UserSettings.isAutoLogEnabled()) {
                            CrashHandler.ReportSender.send()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!")
                        } else {
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(defaultUncaughtExceptionHandler)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // With the CrashShield feature on, auto logging on and the further SDK check
                    // passing, each valid report file becomes a POST of its text under
                    // crash_shield to the app id's instruments path, so app id 123 gives
                    // 123/instruments. Invalid files and JSON errors are skipped, and the batch
                    // runs on the SDK executor only if at least one request was built.
                    if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                        FeatureFlags.crashShieldEnabled = true
                        if (UserSettings.isAutoLogEnabled() && !com.facebook.internal.f0_2.y()) {
                            val reportDir = CommonUtils.reportDir()
                            // A missing report directory gives an empty array, so no requests are
                            // built.
                            val files: Array<File> = reportDir?.listFiles(ReportFileFilter(0)) ?: arrayOf()
                            val requests = ArrayList<ApiRequest>()
                            for (file in files) {
                                val data = InstrumentData(file)
                                if (data.isValid()) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", data.toString())
                                        val path = String.format("%s/instruments", SdkConfig.getAppId())
                                        requests.add(ApiRequest.newPost(null, path, json, RequestCallback(1, data)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            if (requests.isNotEmpty()) {
                                val batch = RequestBatch(requests)
                                com.facebook.internal.g0_2.c(batch)
                                RequestBatchTask(batch).executeOnExecutor(SdkConfig.getExecutor())
                            }
                        }
                        // CrashShield.enabled is set after the upload step whether or not any file
                        // was sent.
                        CrashShield.enabled = true
                    }
                    if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                        ThreadChecks.state
                    }
                }
            }
            else -> {
                if (enabled) {
                    // This branch serves kind 23 and every other unlisted kind. getAndSet lets
                    // only the first enabling call send reports and start detection, and the class
                    // lock serialises concurrent callers.
                    synchronized(AnrHandler::class.java) {
                        if (!CrashShield.isCrashing(AnrHandler::class.java)) {
                            try {
                                if (!AnrHandler.enabled.getAndSet(true)) {
                                    if (UserSettings.isAutoLogEnabled()) {
                                        AnrHandler.sendReports()
                                    }
                                    if (!CrashShield.isCrashing(AnrDetector::class.java)) {
                                        // A failure while reporting to the detector falls through to the handler's report
                                        try {
                                            // The detector task runs at once and then every 500
                                            // milliseconds on the detector's scheduler.
                                            AnrDetector.scheduler.scheduleAtFixedRate(
                                                AnrDetector.task, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashShield.handle(AnrDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handle(AnrHandler::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every kind not listed passes the finished task to TaskResults.check.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            4, 6, 7, 12 -> {
                // These kinds only receive the finished task.
            }
            else -> TaskResults.check(task)
        }
    }

    /**
     * Kind 0 delegates to TransportRegistrar. Other kinds build a DefaultHeartBeatController from
     * the container's entries for Context, FirebaseApp, HeartBeatConsumer and UserAgentPublisher.
     */
    override fun a(container: ComponentContainer): Any {
        when (kind) {
            0 -> return TransportRegistrar.a(container)
            else -> return DefaultHeartBeatController(
                container.a(Context::class.java),
                container.a(FirebaseApp::class.java).f(),
                container.d(HeartBeatConsumer::class.java),
                container.b(UserAgentPublisher::class.java)
            )
        }
    }

    /**
     * The same for every kind; a null dispatcher throws at !!.
     */
    override fun accept(t: DrmSessionEventListener.EventDispatcher?) {
        t!!.b()
    }

    /**
     * Rejects every frame, whatever its five arguments or the kind.
     */
    override fun e(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean {
        return false
    }

    /**
     * The uri and responseHeaders are not used; the format, list, timestamp adjuster and input go
     * straight to MediaParserHlsMediaChunkExtractor.g.
     */
    override fun f(
        uri: Uri,
        format: Format,
        list: List<*>?,
        timestampAdjuster: TimestampAdjuster?,
        responseHeaders: Map<*, *>?,
        extractorInput: DefaultExtractorInput?
    ): HlsMediaChunkExtractor {
        return MediaParserHlsMediaChunkExtractor.g(format, list, timestampAdjuster, extractorInput)
    }

    override fun onCanceled() {
        // Cancellation needs no handling for any kind.
    }

    override fun onProgress(progress: Progress) {
        // Progress updates need no handling for any kind.
    }

    /**
     * Returns the same boxed value for every task without reading the task, and never actually
     * throws despite the annotation.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any {
        return 403
    }
}
