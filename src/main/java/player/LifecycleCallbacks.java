/*
 * Callbacks for resume, pause, start, stop and destroy events.
 */
package player;

public interface LifecycleCallbacks {
    public void onResume2();

    public void onPause2();

    public void onStart2();

    public void onStop2();

    public void onDestroy2();
}
