package com.valnelin.sorumhint;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Recommended apps: a progress circle until the server's list comes, then the list, whose rows
 * the home screen's exit dialog handles alike.
 */
public class AppsActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps);

        ListView lst_apps = (ListView) findViewById(R.id.lst_apps);
        adtApps = new AppsListAdapter(this, R.layout.apps_list_item, arrApps);
        lst_apps.setAdapter(adtApps);
        lst_apps.setOnItemClickListener(appClick);

        // Asks for the "am" store's list in the app's language; the reply comes back as message 1
        // on the main thread.
        httpRecommendedApps("am", lang_cd);
    }

    @Override
    protected void appListAfter() {
        findViewById(R.id.frm_prog).setVisibility(View.GONE);
        findViewById(R.id.frm_apps).setVisibility(View.VISIBLE);
    }

    /** Back closes this screen; the exit flow is the home screen's alone. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Keys other than back are reported as not handled.
        return false;
    }
}
