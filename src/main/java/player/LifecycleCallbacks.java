package player;

public interface LifecycleCallbacks {
    public void onResume2();

    public void onPause2();

    public void onStart2();

    /**
     * Unlike the other callbacks, onStop has no 2 suffix.
     */
    public void onStop();

    public void onDestroy2();
}
