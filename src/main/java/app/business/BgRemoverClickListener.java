/*
 * Handles a click whose behaviour is fixed by the integer given at construction. Values 0 and 1
 * run the same path: based on AddBusinessFragment's shared static selection flags, one image slot
 * gets background-remove status 1 and its from-camera flag set to FALSE. The shared preview dialog
 * is then dismissed and an information alert is shown. Any other value opens
 * PremiumBgRemoverActivity instead. The flags and the preview dialog are read through
 * AddBusinessFragment.Companion, so they must be set before the click.
 */
package app.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.alerts.AlertHelper;

import com.obbelio.app.activity.PremiumBgRemoverActivity;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BgRemoverClickListener implements View.OnClickListener{
	/**
	 * Selects the click behaviour: 0 or 1 queue the background-remove request, and any other
	 * value, e.g. 2 or 7, opens the premium screen.
	 */
	public final int switching_field;
	public final Context context;


	public BgRemoverClickListener(Context context, int switchingField) {
		this.switching_field = switchingField;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		switch (this.switching_field) {
            case 0:
                Context context2 = this.context;
                // Throws if the listener was built with a null context, before any shared state is
                // touched.
                Intrinsics.checkNotNullParameter(context2, "$context");
                // The flags are tested in a fixed order and the first true one wins, so each click
                // updates one slot. Each flag that is reached must be non-null or checkNotNull
                // throws, and later flags are not read. As written, the logo flag updates the
                // watermark fields, the dark-logo flag the dark-watermark fields, the watermark
                // flag the dark-logo fields, and the fallback the logo fields.
                Boolean logoSelected = AddBusinessFragment.Companion.getLogoSelectedFlag();
                Intrinsics.checkNotNull(logoSelected);
                if (logoSelected) {
                    AddBusinessFragment.Companion.setWatermarkBgRemoveStatus(1);
                    AddBusinessFragment.Companion.setWatermarkFromCamera(Boolean.FALSE);
                } else {
                    Boolean logoDarkSelected = AddBusinessFragment.Companion.getLogoDarkSelectedFlag();
                    Intrinsics.checkNotNull(logoDarkSelected);
                    if (logoDarkSelected) {
                        AddBusinessFragment.Companion.setWatermarkDarkBgRemoveStatus(1);
                        AddBusinessFragment.Companion.setWatermarkDarkFromCamera(Boolean.FALSE);
                    } else {
                        Boolean watermarkSelected = AddBusinessFragment.Companion.getWatermarkSelectedFlag();
                        Intrinsics.checkNotNull(watermarkSelected);
                        if (watermarkSelected) {
                            AddBusinessFragment.Companion.setLogoDarkBgRemoveStatus(1);
                            AddBusinessFragment.Companion.setLogoDarkFromCamera(Boolean.FALSE);
                        } else {
                            AddBusinessFragment.Companion.setLogoBgRemoveStatus(1);
                            AddBusinessFragment.Companion.setLogoFromCamera(Boolean.FALSE);
                        }
                    }
                }
                // The dialog is dismissed before the alert is shown; a null dialog throws here,
                // after the status flag has already been set.
                Dialog dialog = AddBusinessFragment.Companion.getPreviewDialog();
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                AlertHelper.show(context2, "Information", "We Received Your Background Remover Request within 24 Hours we remove background.. Thank you \nNote : Urgent Background Remove contact our Support team");
                return;
            // Identical to case 0: the same flag chain, dialog dismissal and alert.
            case 1:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "$context");
                Boolean logoSelected2 = AddBusinessFragment.Companion.getLogoSelectedFlag();
                Intrinsics.checkNotNull(logoSelected2);
                if (logoSelected2) {
                    AddBusinessFragment.Companion.setWatermarkBgRemoveStatus(1);
                    AddBusinessFragment.Companion.setWatermarkFromCamera(Boolean.FALSE);
                } else {
                    Boolean logoDarkSelected2 = AddBusinessFragment.Companion.getLogoDarkSelectedFlag();
                    Intrinsics.checkNotNull(logoDarkSelected2);
                    if (logoDarkSelected2) {
                        AddBusinessFragment.Companion.setWatermarkDarkBgRemoveStatus(1);
                        AddBusinessFragment.Companion.setWatermarkDarkFromCamera(Boolean.FALSE);
                    } else {
                        Boolean watermarkSelected2 = AddBusinessFragment.Companion.getWatermarkSelectedFlag();
                        Intrinsics.checkNotNull(watermarkSelected2);
                        if (watermarkSelected2) {
                            AddBusinessFragment.Companion.setLogoDarkBgRemoveStatus(1);
                            AddBusinessFragment.Companion.setLogoDarkFromCamera(Boolean.FALSE);
                        } else {
                            AddBusinessFragment.Companion.setLogoBgRemoveStatus(1);
                            AddBusinessFragment.Companion.setLogoFromCamera(Boolean.FALSE);
                        }
                    }
                }
                Dialog dialog2 = AddBusinessFragment.Companion.getPreviewDialog();
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                AlertHelper.show(context3, "Information", "We Received Your Background Remover Request within 24 Hours we remove background.. Thank you \nNote : Urgent Background Remove contact our Support team");
                return;
            // Case 2 and the default only start the premium activity, passing null as the options
            // Bundle, and change no shared fields.
            case 2:
                Context context4 = this.context;
                Intrinsics.checkNotNullParameter(context4, "$context");
                Intent intent = new Intent(context4, PremiumBgRemoverActivity.class);
                Unit unit = Unit.INSTANCE;
                context4.startActivity(intent, null);
                return;
            default:
                Context context5 = this.context;
                Intrinsics.checkNotNullParameter(context5, "$context");
                Intent intent2 = new Intent(context5, PremiumBgRemoverActivity.class);
                Unit unit2 = Unit.INSTANCE;
                context5.startActivity(intent2, null);
                return;
        }
	}
}
