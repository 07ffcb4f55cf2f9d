/*
 * Shows the privacy policy page in a WebView, and on back returns to the existing Buttonspage
 * instead of stacking a new one.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Privacy_Policy extends Activity {
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://policy.example/privacy");
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent gobackIntent=new Intent(getApplicationContext(),Buttonspage.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running Buttonspage and removes any activities above
        // it.
        gobackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(gobackIntent);
        finish();
    }
}
