/*
 * Forwards a RadioGroup selection change, with the group and checked id, to onReportReasonChanged
 * on either a TemplateActivity or a TemplateActivityMulti, chosen by the action code.
 */
package app.videopost.listener;

import android.widget.RadioGroup;


import com.obbelio.app.videopost.activities.TemplateActivity;
import com.obbelio.app.videopost.activities.TemplateActivityMulti;
import androidx.appcompat.app.AppCompatActivity;

public final class TemplateCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AppCompatActivity activity;

    public final int action;

    public TemplateCheckedListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The activity is cast by code, not by its type: 0 needs a TemplateActivity and any other
        // value a TemplateActivityMulti, or the cast throws ClassCastException.
        switch (action) {
            case 0: {
                ((TemplateActivity) activity).onReportReasonChanged(group, checkedId);
                break;
            }
            default:
                ((TemplateActivityMulti) activity).onReportReasonChanged(group, checkedId);
                break;
        }
    }
}
