/*
 * Click handler whose onClick returns at once, so clicks have no effect.
 */
package app.db;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        return;
    }
}
