/*
 * Once registered as lifecycle callbacks, the single shared instance records the most recently
 * created, started or resumed activity. It holds that activity through a weak reference, so the
 * tracker does not keep it alive. Pause, stop, save-state and destroy leave the field as it is.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  public static final ActivityTracker INSTANCE = new ActivityTracker();
  /**
   * This is null before the first callback, and get() returns null once the referenced activity
   * has been garbage-collected.
   */
  public WeakReference<Activity> currentActivity;

  public static void describeHash(Object obj) {
    if (obj != null) {
      Integer.toHexString(obj.hashCode());
    }
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    describeHash(activity);
    int i = LogUtils.CODE;
    currentActivity = new WeakReference<>(activity);
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    describeHash(activity);
    int i = LogUtils.CODE;
    currentActivity = new WeakReference<>(activity);
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    describeHash(activity);
    int i = LogUtils.CODE;
    currentActivity = new WeakReference<>(activity);
  }

  @Override
  public final void onActivityPaused(Activity activity) {

  }

  @Override
  public final void onActivityStopped(Activity activity) {

  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  /**
   * Destroy does not clear currentActivity, so only the weak reference lets the destroyed activity
   * be reclaimed.
   */
  @Override
  public final void onActivityDestroyed(Activity activity) {

  }
}
