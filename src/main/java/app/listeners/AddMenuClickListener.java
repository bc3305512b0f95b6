/*
 * Turns a fixed menu position into the screen it opens. Each instance holds one index and the
 * activity that owns the menu, and a click launches the matching editor activity from that owner.
 * The index is fixed at construction, so one listener is built per menu entry and the whole
 * mapping lives in onClick.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.AddEProfileMenuActivity;
import com.obbelio.app.eprofile.AddCatelogsActivity;
import com.obbelio.app.eprofile.AddClientActivity;
import com.obbelio.app.eprofile.AddProductsActivity;
import com.obbelio.app.eprofile.ContactUsDetailsActivity;
import com.obbelio.app.eprofile.SelectYourThemeActivity;
import com.obbelio.app.eprofile.YourTestimonialsActivity;

public final class AddMenuClickListener implements View.OnClickListener {
    /**
     * Positions 0 to 4 each name one screen. Every other value, negative or above 4, falls to the
     * default branch and opens AddCatelogsActivity.
     */
    public final int index;
    public final AddEProfileMenuActivity menuActivity;

    public AddMenuClickListener(AddEProfileMenuActivity activity, int index) {
        this.index = index;
        this.menuActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                Intent intent = new Intent(menuActivity, SelectYourThemeActivity.class);
                // A negative request code means no result is delivered back, so this acts as a
                // plain launch from the menu activity.
                menuActivity.startActivityForResult(intent, -1, null);
                break;
            }
            case 1: {
                Intent intent = new Intent(menuActivity, YourTestimonialsActivity.class);
                menuActivity.startActivityForResult(intent, -1, null);
                break;
            }
            case 2: {
                Intent intent = new Intent(menuActivity, ContactUsDetailsActivity.class);
                menuActivity.startActivityForResult(intent, -1, null);
                break;
            }
            case 3: {
                Intent intent = new Intent(menuActivity, AddProductsActivity.class);
                menuActivity.startActivityForResult(intent, -1, null);
                break;
            }
            case 4: {
                Intent intent = new Intent(menuActivity, AddClientActivity.class);
                menuActivity.startActivityForResult(intent, -1, null);
                break;
            }
            default: {
                Intent intent = new Intent(menuActivity, AddCatelogsActivity.class);
                menuActivity.startActivityForResult(intent, -1, null);
                break;
            }
        }
    }
}
