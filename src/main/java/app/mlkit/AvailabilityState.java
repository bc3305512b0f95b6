/*
 * Holds the outcome of an asynchronous services availability check; its callback clears pending
 * and sets available only when the reported code is 0.
 */
package app.mlkit;

import com.huawei.hms.adapter.AvailableAdapter;

public final class AvailabilityState {
    public boolean available;
    public final AvailableAdapter.AvailableCallBack callback;
    public boolean pending;

    public AvailabilityState() {
        this.available = false;
        this.pending = false;
        this.callback = new AvailableAdapter.AvailableCallBack() {
            @Override
            public final void onComplete(int i) {
                AvailabilityState.this.pending = false;
                AvailabilityState.this.available = i == 0;
            }
        };
    }
}
