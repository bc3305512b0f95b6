/*
 * Runnable whose run does nothing, for places that require a task.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
