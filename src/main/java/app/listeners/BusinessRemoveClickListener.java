package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obbelio.app.activity.MyBusinessActivity;

import app.network2.ApiClient;

/**
 * OK of MyBusinessActivity's delete dialog: kind 0 deletes the business with this id
 * (removemybusiness, answered by BusinessDeleteCallback), any other kind the political profile
 * (removePoliticalBusiness, answered by DeleteBusinessCallback). Both close the dialog.
 */
public final class BusinessRemoveClickListener implements View.OnClickListener {
    public final MyBusinessActivity activity;
    public final String businessId;
    public final AlertDialog dialog;
    public final int kind;

    public BusinessRemoveClickListener(MyBusinessActivity activity, String businessId, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.businessId = businessId;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.setCustomDialogVisible(true);
        if (kind == 0) {
            ApiClient.getRestApis().removemybusiness(activity.userToken, businessId, "")
                    .enqueue(new BusinessDeleteCallback(activity, dialog));
        } else {
            ApiClient.getRestApis().removePoliticalBusiness(activity.userToken, businessId)
                    .enqueue(new DeleteBusinessCallback(activity, dialog));
        }
    }
}
