/*
 * Relays results back to a picker screen. A result other than RESULT_OK closes it at once, and
 * results are told apart by request code 200 and by pendingRequestCode. Permission results with
 * any code other than 201 also close it.
 */
package com.obbelio.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerActivity extends AppCompatActivity {
    /**
     * Starts at 0, so an OK result with request code 0 and no intent finishes the activity.
     */
    public Integer pendingRequestCode = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results close the picker at once.
        if (resultCode != RESULT_OK) {

            finish();
            return;
        }
        if (requestCode == 200) {
            if (intent != null) {
                intent.getData();
                Intrinsics.checkNotNull(null);
                throw null;
            }
            Intrinsics.checkNotNull(null);
            throw null;
        }
        Integer num = this.pendingRequestCode;
        // Request code 200 is handled above before this comparison, so a pendingRequestCode of 200
        // would never match here.
        if (num != null && requestCode == num.intValue()) {
            if (intent != null) {
                Intrinsics.checkNotNull(null);
                throw null;
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            Intrinsics.checkNotNull(null);
            throw null;
        }
        finish();
    }
}
