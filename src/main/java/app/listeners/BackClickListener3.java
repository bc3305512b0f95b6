/*
 * Click handler that turns a tap on the festival screen's back icon into activity.onBackPressed(),
 * so the activity's own back handling runs.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.activity.FestivalViewAllActivitty;

    public final class BackClickListener3 implements View.OnClickListener {
        public final View view;
        public final FestivalViewAllActivitty activity;

        public BackClickListener3(ImageView view, FestivalViewAllActivitty activity) {
            this.view = view;
            this.activity = activity;
        }

        /**
         * Any click on the view this listener is attached to has the same effect.
         */
        @Override
        public final void onClick(View view) {
            ImageView imageView = (ImageView) this.view;
            activity.onBackPressed();
        }
    }
