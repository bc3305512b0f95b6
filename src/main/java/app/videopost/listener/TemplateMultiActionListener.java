/*
 * Routes a click to one of three TemplateActivityMulti methods chosen by the action code, passing
 * only the clicked view.
 */
package app.videopost.listener;

import android.view.View;

import com.obbelio.app.videopost.activities.TemplateActivityMulti;

public final class TemplateMultiActionListener implements View.OnClickListener {
    public final TemplateActivityMulti activity;

    public final int action;

    public TemplateMultiActionListener(TemplateActivityMulti activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onCreateVideoClicked, 1 onPremiumClicked; any other code, negatives included,
        // calls onWhatsAppShareClicked.
        switch (action) {
            case 0: {
                activity.onCreateVideoClicked(view);
                break;
            }
            case 1: {
                activity.onPremiumClicked(view);
                break;
            }
            default:
                activity.onWhatsAppShareClicked(view);
                break;
        }
    }
}
