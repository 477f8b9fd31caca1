package com.valnelin.sorumhint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnelin.sorumhint.util.CommonUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

/**
 * Shared base of the screens: preferences, the language code, background HTTP requests answered
 * through the handler, and view sizes scaled to the screen width.
 */
public abstract class BaseActivity extends Activity {

    /** Width in pixels that the art is drawn for; views are scaled from it to the screen. */
    private static final float DESIGN_WIDTH = 720f;

    protected SharedPreferences spf;
    protected Calendar calendar;
    protected String lang_cd;
    protected httpThread mhttp;

    /**
     * Bound to the main looper, so elseHandleMessage may change views although httpThread sends
     * from a background thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            elseHandleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen opens the same preferences file by this name, so the name must match
        // wherever it is read.
        spf = getSharedPreferences("sorumhint", MODE_PRIVATE);
        calendar = Calendar.getInstance();
        // Read from resources, so it follows whichever string set the device's locale selects.
        lang_cd = getString(R.string.lang_cd);
    }

    protected abstract void setViewReSize();

    /** Receives the message of each finished httpThread; what is the thread's id. */
    protected void elseHandleMessage(Message msg) {
    }

    protected void setButtonSize(int id) {
        View v = findViewById(id);
        setSize(v, v.getBackground());
    }

    protected void setImageViewSize(int id) {
        ImageView v = (ImageView) findViewById(id);
        setSize(v, v.getDrawable());
    }

    private void setSize(View v, Drawable art) {
        // On a 1080-pixel-wide screen the scale is 1.5, so 200×80 art becomes 300×120 pixels.
        float scale = getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The view needs its art and its layout params already set, so call this after
        // setContentView.
        params.width = Math.round(art.getIntrinsicWidth() * scale);
        params.height = Math.round(art.getIntrinsicHeight() * scale);
        v.setLayoutParams(params);
    }

    protected void showErrorMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.error_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.error_button), null)
                .show();
    }

    /** Asks the server for the recommended apps of a store and language; answered as message 1. */
    protected void httpRecommendedApps(String store, String lang) {
        // The path is /apps/list/<lang>/<store>; lang "en" and store "am" end in /list/en/am.
        mhttp = new httpThread(1, "http://apps.example/apps/list/" + lang + "/" + store);
        mhttp.start();
    }

    /**
     * Fetches a URL off the main thread, keeps the body in mresult (null when the request fails)
     * and then hands message id to the handler.
     */
    protected class httpThread extends Thread {
        private final int id;
        private final String url;
        public String mresult;

        public httpThread(int id, String url) {
            this.id = id;
            this.url = url;
        }

        @Override
        public void run() {
            try (InputStream in = new URL(url).openStream()) {
                // Decoded as UTF-8; on any failure mresult stays null.
                mresult = new String(in.readAllBytes(), "UTF-8");
            } catch (Exception e) {
                CommonUtil.logPrintStackTrace(e);
            }
            // Sent after a failure too, so the receiver must check mresult for null; it is written
            // before the message goes out.
            handler.sendEmptyMessage(id);
        }
    }
}
