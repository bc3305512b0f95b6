package app.linkedin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the LinkedIn sign-in library's OAuth screen (the library is not served and the
 * sign-in service is not rebuilt): a request with a client id and a redirect address signs in one
 * stand-in account and hands back "social_login" with its access token; one without them hands
 * back the library's failure (err_code 12, err_message).
 */
public class LinkedInAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String clientId = request.getStringExtra("client_id");
        String redirect = request.getStringExtra("redirect_uri");
        if (clientId == null || clientId.isEmpty() || redirect == null || redirect.isEmpty()) {
            setResult(RESULT_CANCELED, new Intent().putExtra("err_code", 12).putExtra("err_message", "Missing client id or redirect address"));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("social_login", new LinkedInLoginResult(UUID.randomUUID().toString())));
        }
        finish();
    }
}
