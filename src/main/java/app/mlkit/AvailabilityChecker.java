/*
 * Decides whether an image segmentation module can be used and caches the answer in available.
 * While the module is unavailable, checks are throttled through a shared UnlockGate. The module's
 * local version decides the next step: if the module is missing, the mobile services availability
 * check decides whether the ModuleHolder's readiness is asked. If the module is still unavailable
 * but the state reports services available, a stored-bundle check may set fallbackChecked once.
 */
package app.mlkit;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.feature.dynamic.DynamicModule;

import app.core.LogUtils;

import app.unlock.UnlockGate;

import app.mlkit.module.ModuleHolder;

import app.media.StorageUtils;
public abstract class AvailabilityChecker {
    public boolean available;
    public boolean fallbackChecked;
    public AvailabilityState state;
    public StorageUtils helper;

    public final boolean checkAvailable(Context context, ModuleHolder moduleHolder) {
        if (!this.available) {
            int delay = UnlockGate.delay;
            UnlockGate gate = UnlockGate.Holder.instance;
            boolean tooFrequent;
            synchronized (gate) {
                // Calls less than 3000 ms apart are refused: with lastUnlockTime 10000, a call at
                // 12000 returns false, while one at 13500 records 13500 and goes on.
                if (SystemClock.elapsedRealtime() - gate.lastUnlockTime < 3000) {
                    tooFrequent = true;
                } else {
                    gate.lastUnlockTime = SystemClock.elapsedRealtime();
                    LogUtils.logInfo("a", "unlock time = " + gate.lastUnlockTime);
                    tooFrequent = false;
                }
            }
            if (tooFrequent) {
                return false;
            }
        }
        boolean moduleMissing = !(DynamicModule.getLocalVersion(moduleHolder.getContext(), "huawei_module_mlkit_imgseg") > 0);
        if (moduleMissing) {
            this.state.getClass();
            // A nonzero result means the services are unusable, so the module is reported
            // unavailable without asking the holder.
            if (new AvailableAdapter(40002300).isHuaweiMobileServicesAvailable(context) != 0) {
                this.available = false;
            } else {
                this.available = moduleHolder.isReady();
            }
        } else {
            this.available = moduleHolder.isReady();
        }
        if (!this.available && this.state.available && !this.fallbackChecked) {
            StorageUtils helper = this.helper;
            Bundle bundle = moduleHolder.getBundle();
            helper.getClass();
            if (StorageUtils.isStored(bundle)) {
                this.fallbackChecked = true;
            }
        }
        return this.available;
    }

    public AvailabilityChecker() {
        this.available = false;
        this.fallbackChecked = false;
        this.state = new AvailabilityState();
        this.helper = new StorageUtils();
    }
}
