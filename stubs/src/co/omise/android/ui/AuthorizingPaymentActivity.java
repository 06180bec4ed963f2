// Stand-in for the unserved Omise Android SDK: the screen that shows the card issuer's authorization
// page. With no issuer here, it records the URL it was given and returns at once as an authorized
// payment would: RESULT_OK with the first expected return URL, or RESULT_CANCELED when the URL or
// the return patterns are missing.
package co.omise.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthorizingPaymentActivity extends Activity {
    public static final String EXTRA_AUTHORIZED_URLSTRING = "AuthorizingPaymentURLVerifier.authorizedURL";
    public static final String EXTRA_EXPECTED_RETURN_URLSTRING_PATTERNS =
            "AuthorizingPaymentURLVerifier.expectedReturnURLPatterns";
    public static final String EXTRA_RETURNED_URLSTRING = "AuthorizingPaymentURLVerifier.returnedURL";

    /** The URL the last started screen was asked to authorize. */
    public static volatile String lastAuthorizedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_AUTHORIZED_URLSTRING);
        String[] patterns = intent.getStringArrayExtra(EXTRA_EXPECTED_RETURN_URLSTRING_PATTERNS);
        lastAuthorizedUrl = url;
        if (url == null || url.isEmpty() || patterns == null || patterns.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RETURNED_URLSTRING, patterns[0]));
        }
        finish();
    }
}
