/*
 * Gives subclasses setAdControl, which creates a TAdAdapter, configures it with the app's package
 * name as appCode and loads a banner into lay_ad1. Subclasses call it after setContentView.
 * onDestroy closes the adapter.
 */
package com.valnelin.sorumhint;

import android.widget.RelativeLayout;

import com.admixer.AdInfo;
import com.admixer.TAdAdapter;
import com.valnelin.sorumhint.util.CommonUtil;

import org.json.JSONObject;

/**
 * Screen with a T ad banner in its layout's ad area, lay_ad1.
 */
public abstract class TadAdamAcitivity extends BaseActivity {

    private TAdAdapter adapter;

    protected void setAdControl() {
        adapter = new TAdAdapter();
        try {
            // If building the JSON or the init throws, the error is only logged and loadAd still
            // runs.
            adapter.initAdapter(this, new JSONObject().put("appCode", getPackageName()), new AdInfo());
        } catch (Exception e) {
            CommonUtil.logPrintStackTrace(e);
        }
        adapter.loadAd(this, (RelativeLayout) findViewById(R.id.lay_ad1));
    }

    @Override
    protected void onDestroy() {
        // Null when a subclass never called setAdControl.
        if (adapter != null)
            adapter.closeAdapter();
        super.onDestroy();
    }
}
