/*
 * Runs one startup job, picked by taskId, each time the runnable executes. Ids 0 to 9 read static
 * bitmaps from editor activities, and ids 10 and 11 act on com.facebook.appevents state. Id 12
 * gathers purchases and passes them to PurchaseStore.logPurchases, and id 13 initialises
 * BillingConnector. Id 14 only posts a StartupTask(15) to the executor from AppContextHolder; id
 * 15 starts the PurchaseSync load, and its PurchaseSync.started flag keeps later runs of 15 from
 * loading again. Any other id checks the process state through MemoryMonitor.
 */
package app.listeners

import android.app.ActivityManager
import android.content.Context
import app.billing.BillingConnector
import app.billing.InAppBillingHelper
import app.billing.PurchaseStore
import app.billingwatch.BillingWatcher
import app.core.AppContextHolder
import app.crash.CrashReporter
import app.monitor.MemoryMonitor
import app.purchases.PurchaseSync
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor

class StartupTask(val taskId: Int) : Runnable {

    override fun run() {
        // Ids 0 to 15 each have their own branch; any other value, negatives included, falls to
        // the memory check at the end.
        when (taskId) {

            // Ids 0 to 9 each read one editor activity's static bitmap into a local. Ids 1 and 2,
            // 4 and 5, and 7 and 8 read the same field.
            0 -> {
                val bitmap = ChooseEditorFrameActivityNew.colorPickBitmap
            }

            1 -> {
                val bitmap = CustomChooseVideoFrameActivity.previewBitmap
            }

            2 -> {
                val bitmap = CustomChooseVideoFrameActivity.previewBitmap
            }

            3 -> {
                val bitmap = CustomLogoFrameEditorActivity.cachedBitmap1
            }

            4 -> {
                val bitmap = CustomPhotoFrameEditorActivity.frameBitmap
            }

            5 -> {
                val bitmap = CustomPhotoFrameEditorActivity.frameBitmap
            }

            6 -> {
                val bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap
            }

            7 -> {
                val bitmap = CustomSaveEditorActivity.sharedBitmap
            }

            8 -> {
                val bitmap = CustomSaveEditorActivity.sharedBitmap
            }

            9 -> {
                val bitmap = Custom_VidAct2_Editor.previewBitmap
            }

            10 -> {
                // The same guard appears in ids 11, 13, 14 and 15 and in the default branch. The
                // job is skipped while CrashReporter.isCrashing reports its class, and a throwable
                // from the body goes to handleThrowable for that same class.
                if (!CrashReporter.isCrashing(com.facebook.appevents.f::class.java)) {
                    try {
                        // f.e is cleared before the mode check, whether or not the call below
                        // runs.
                        com.facebook.appevents.f.e = null
                        // Flush on the timer unless only explicit flushes are allowed
                        if (com.facebook.appevents.i_2.a_2.b() != com.facebook.appevents.h_2.EXPLICIT_ONLY) {
                            com.facebook.appevents.f.d(com.facebook.appevents.l_2.TIMER)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(com.facebook.appevents.f::class.java, e)
                    }
                }
            }

            11 -> {
                if (!CrashReporter.isCrashing(com.facebook.appevents.f::class.java)) {
                    try {
                        // The current f.c is passed to g_2.a before it is replaced by a new
                        // androidx.lifecycle.n_2(4), so the call receives the value held before
                        // this run.
                        com.facebook.appevents.g_2.a(com.facebook.appevents.f.c)
                        com.facebook.appevents.f.c = androidx.lifecycle.n_2(4)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(com.facebook.appevents.f::class.java, e)
                    }
                }
            }

            12 -> {
                val ctx = AppContextHolder.getContext()

                // Unlike the history lookup below, this query and the final logPurchases call are
                // not wrapped in a CrashReporter guard.
                val owned = InAppBillingHelper.queryPurchases(ctx, PurchaseStore.inAppBillingService)
                var purchases: ArrayList<String>? = null
                // When purchases are returned, they are logged as they are; the history lookup
                // runs only for an empty result.
                if (owned.isEmpty()) {
                    // Nothing returned: fall back to the purchase history if the billing service offers it
                    val billingService = PurchaseStore.inAppBillingService
                    // purchases stays null when this guard skips the block or a throwable is
                    // caught, and logPurchases then receives null.
                    if (!CrashReporter.isCrashing(InAppBillingHelper::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            if (billingService != null) {
                                val helper = InAppBillingHelper.INSTANCE
                                // History is used only when the billing service is non-null and
                                // the IInAppBillingService class loads and has getPurchaseHistory;
                                // if any of these is missing, the result is an empty list. For
                                // example, a service that is set but lacks the method logs an
                                // empty list.
                                val serviceClass =
                                    helper.loadClass(ctx, "com.android.vending.billing.IInAppBillingService")
                                purchases = if (serviceClass != null &&
                                    helper.findMethod(serviceClass, "getPurchaseHistory") != null
                                ) {
                                    helper.filterPurchases(helper.getPurchaseHistory(ctx, billingService))
                                } else {
                                    empty
                                }
                            } else {
                                purchases = empty
                            }
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(InAppBillingHelper::class.java, e)
                        }
                    }
                } else {
                    purchases = owned
                }

                // Reached for every id-12 run, with the owned list, the filtered history, an empty
                // list or null; the final argument is false in every case.
                PurchaseStore.logPurchases(
                    PurchaseStore.INSTANCE,
                    ctx,
                    purchases,
                    false
                )
            }

            13 -> {
                if (!CrashReporter.isCrashing(BillingConnector::class.java)) {
                    try {
                        BillingConnector.INSTANCE.initialize()
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(BillingConnector::class.java, e)
                    }
                }
            }

            14 -> {
                if (!CrashReporter.isCrashing(BillingWatcher::class.java)) {
                    try {
                        // Runs task 15 on the shared executor
                        synchronized(PurchaseSync::class.java) {
                            if (!CrashReporter.isCrashing(PurchaseSync::class.java)) {
                                try {
                                    // Task 15 runs later on the executor's thread, not inside this
                                    // run.
                                    AppContextHolder.getExecutor().execute(StartupTask(15))
                                } catch (e: Throwable) {
                                    CrashReporter.handleThrowable(PurchaseSync::class.java, e)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(BillingWatcher::class.java, e)
                    }
                }
            }

            15 -> {
                if (!CrashReporter.isCrashing(PurchaseSync::class.java)) {
                    try {
                        val started = PurchaseSync.started
                        // The flag is set before load, so a later run finds it true and skips
                        // load. It stays true even if load throws.
                        if (!started.get()) {
                            started.set(true)
                            PurchaseSync.INSTANCE.load()
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(PurchaseSync::class.java, e)
                    }
                }
            }

            else -> {
                if (!CrashReporter.isCrashing(MemoryMonitor::class.java)) {
                    try {
                        val activityManager =
                            AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        // An Exception from the service lookup or the check is dropped silently.
                        // Only throwables that are not Exceptions, such as Errors, reach
                        // handleThrowable.
                        MemoryMonitor.checkProcessState(activityManager)
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(MemoryMonitor::class.java, e)
                    }
                }
            }
        }
    }
}
