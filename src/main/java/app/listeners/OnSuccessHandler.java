/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener: when the task succeeds, its
 * result object is passed unchanged to the callback.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class OnSuccessHandler implements OnSuccessListener {
    public final Function1 callback;
    public final int listenerIndex;

    public OnSuccessHandler(Function1 callback, int listenerIndex) {
        this.listenerIndex = listenerIndex;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every listenerIndex value, including values above 4, takes the same path and invokes the
        // callback once with obj, so the index does not change behaviour.
        switch (this.listenerIndex) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
