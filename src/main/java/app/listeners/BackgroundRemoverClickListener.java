/*
 * Handles the confirm click of the background-removal dialog in UpdateBusinessActivity. It picks
 * one image slot from the activity's changed flags, sets that slot's static status to 1 and its
 * temp flag to false, then dismisses the shared static dialog and shows an information alert. The
 * group of slots depends on entryType: 0 selects the business watermark and logo slots, and any
 * other value, including null, selects the political slots. Both type values run the same steps,
 * so the constructor's type argument does not change the outcome.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.obbelio.app.activity.UpdateBusinessActivity;

import android.app.Dialog;
import com.obbelio.app.alerts.AlertHelper;

public final class BackgroundRemoverClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; the switch has only case 0 and a default, which do the same work.
     */
    public final int type;
    public final UpdateBusinessActivity activity;
    /**
     * Kept apart from the activity and used only as the context for the alert.
     */
    public final Context context;

    public BackgroundRemoverClickListener(UpdateBusinessActivity updateBusinessActivity, Context context, int i) {
        this.type = i;
        this.activity = updateBusinessActivity;
        this.context = context;
    }

    // Flags the image being edited for background removal, closes the dialog and informs the user.
    @Override
    public final void onClick(View view) {
        UpdateBusinessActivity updateBusinessActivity = this.activity;
        Context context = this.context;
        // The two branches below are copies of each other, so a change made to one must also be
        // made to the other to keep both click types in step.
        switch (this.type) {
            case 0:
                Integer num = updateBusinessActivity.entryType;
                // A null entryType takes the political path, as does any value other than 0. For
                // example, entryType 2 or null reaches politicalWatermarkChanged, while entryType
                // 0 reaches watermarkChanged.
                if (num == null || num.intValue() != 0) {
                    // The flags are checked in a fixed priority and only the first true one is
                    // acted on: watermark, dark watermark, dark party logo, left image, right
                    // image. Each flag that is reached is unboxed with booleanValue, so it must be
                    // non-null or a NullPointerException is thrown.
                    Boolean bool = updateBusinessActivity.politicalWatermarkChanged;
                    if (bool.booleanValue()) {
                        // These status and temp fields are static on UpdateBusinessActivity, so
                        // every instance shares them and they stay set after this listener
                        // returns.
                        UpdateBusinessActivity.politicalWatermarkStatus = 1;
                        UpdateBusinessActivity.politicalWatermarkIsTemp = Boolean.FALSE;
                    } else {
                        Boolean bool2 = updateBusinessActivity.politicalWatermarkDarkChanged;
                        if (bool2.booleanValue()) {
                            UpdateBusinessActivity.politicalWatermarkDarkStatus = 1;
                            UpdateBusinessActivity.politicalWatermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            Boolean bool3 = updateBusinessActivity.politicalLogoDarkChanged;
                            if (bool3.booleanValue()) {
                                UpdateBusinessActivity.politicalLogoDarkStatus = 1;
                                UpdateBusinessActivity.partyLogoDarkIsTemp = Boolean.FALSE;
                            } else {
                                Boolean bool4 = updateBusinessActivity.leftChanged;
                                if (bool4.booleanValue()) {
                                    UpdateBusinessActivity.politicalLeftStatus = 1;
                                    UpdateBusinessActivity.leftImageIsTemp = Boolean.FALSE;
                                } else {
                                    Boolean bool5 = updateBusinessActivity.rightChanged;
                                    if (bool5.booleanValue()) {
                                        UpdateBusinessActivity.politicalRightStatus = 1;
                                        UpdateBusinessActivity.rightImageIsTemp = Boolean.FALSE;
                                    } else {
                                        // This is the fallback when no political flag is set. For
                                        // example, with all five flags false, politicalLogoStatus
                                        // becomes 1 and partyLogoIsTemp becomes false.
                                        UpdateBusinessActivity.politicalLogoStatus = 1;
                                        UpdateBusinessActivity.partyLogoIsTemp = Boolean.FALSE;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The business path uses the same first-true-wins order: watermark, dark
                    // watermark, dark logo, and then the plain pair as the fallback when none is
                    // set.
                    Boolean bool2 = updateBusinessActivity.watermarkChanged;
                    if (bool2.booleanValue()) {
                        UpdateBusinessActivity.logoStatus = 1;
                        UpdateBusinessActivity.watermarkIsTemp = Boolean.FALSE;
                    } else {
                        Boolean bool3 = updateBusinessActivity.watermarkDarkChanged;
                        if (bool3.booleanValue()) {
                            UpdateBusinessActivity.logoDarkStatus = 1;
                            UpdateBusinessActivity.watermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            Boolean bool4 = updateBusinessActivity.logoDarkChanged;
                            if (bool4.booleanValue()) {
                                UpdateBusinessActivity.watermarkDarkStatus = 1;
                                UpdateBusinessActivity.logoDarkIsTemp = Boolean.FALSE;
                            } else {
                                UpdateBusinessActivity.watermarkStatus = 1;
                                UpdateBusinessActivity.logoIsTemp = Boolean.FALSE;
                            }
                        }
                    }
                }
                // The dialog is read from a static field, so it must already have been assigned
                // before this click. It is dismissed before the alert is shown on the given
                // context.
                Dialog dialog = UpdateBusinessActivity.backgroundRemoveDialog;
                dialog.dismiss();
                // The request is only recorded in the static status fields above; nothing in this
                // listener sends it anywhere.
                AlertHelper.showAlert(
                        context,
                        "Information",
                        "We Received Your Background Remover Request within 24 Hours we remove background.. Thank you\n Note : Urgent Background Remove contact our Support team"
                );
                return;
            // This branch repeats case 0 step for step and covers every other type value.
            default:
                Integer num2 = updateBusinessActivity.entryType;
                // Same rule as in case 0: a null entryType or any non-zero value goes to the
                // political slots.
                if (num2 == null || num2.intValue() != 0) {
                    Boolean bool5 = updateBusinessActivity.politicalWatermarkChanged;
                    if (bool5.booleanValue()) {
                        UpdateBusinessActivity.politicalWatermarkStatus = 1;
                        UpdateBusinessActivity.politicalWatermarkIsTemp = Boolean.FALSE;
                    } else {
                        Boolean bool6 = updateBusinessActivity.politicalWatermarkDarkChanged;
                        if (bool6.booleanValue()) {
                            UpdateBusinessActivity.politicalWatermarkDarkStatus = 1;
                            UpdateBusinessActivity.politicalWatermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            Boolean bool7 = updateBusinessActivity.politicalLogoDarkChanged;
                            if (bool7.booleanValue()) {
                                UpdateBusinessActivity.politicalLogoDarkStatus = 1;
                                UpdateBusinessActivity.partyLogoDarkIsTemp = Boolean.FALSE;
                            } else {
                                Boolean bool8 = updateBusinessActivity.leftChanged;
                                if (bool8.booleanValue()) {
                                    UpdateBusinessActivity.politicalLeftStatus = 1;
                                    UpdateBusinessActivity.leftImageIsTemp = Boolean.FALSE;
                                } else {
                                    Boolean bool9 = updateBusinessActivity.rightChanged;
                                    if (bool9.booleanValue()) {
                                        UpdateBusinessActivity.politicalRightStatus = 1;
                                        UpdateBusinessActivity.rightImageIsTemp = Boolean.FALSE;
                                    } else {
                                        UpdateBusinessActivity.politicalLogoStatus = 1;
                                        UpdateBusinessActivity.partyLogoIsTemp = Boolean.FALSE;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Boolean bool6 = updateBusinessActivity.watermarkChanged;
                    if (bool6.booleanValue()) {
                        UpdateBusinessActivity.logoStatus = 1;
                        UpdateBusinessActivity.watermarkIsTemp = Boolean.FALSE;
                    } else {
                        Boolean bool8 = updateBusinessActivity.watermarkDarkChanged;
                        if (bool8.booleanValue()) {
                            UpdateBusinessActivity.logoDarkStatus = 1;
                            UpdateBusinessActivity.watermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            Boolean bool10 = updateBusinessActivity.logoDarkChanged;
                            if (bool10.booleanValue()) {
                                UpdateBusinessActivity.watermarkDarkStatus = 1;
                                UpdateBusinessActivity.logoDarkIsTemp = Boolean.FALSE;
                            } else {
                                UpdateBusinessActivity.watermarkStatus = 1;
                                UpdateBusinessActivity.logoIsTemp = Boolean.FALSE;
                            }
                        }
                    }
                }
                // Same dismissal and alert as in case 0.
                Dialog dialog2 = UpdateBusinessActivity.backgroundRemoveDialog;
                dialog2.dismiss();
                AlertHelper.showAlert(
                        context,
                        "Information",
                        "We Received Your Background Remover Request within 24 Hours we remove background.. Thank you\n Note : Urgent Background Remove contact our Support team"
                );
                return;
        }
    }
}
