/*
 * Acts as the mediation host for five adapter classes, each tried once as a banner and once as an
 * interstitial. Each round creates the adapter by reflection, inits it with a JSON config and
 * becomes its listener. It then requests the ad, prints whether it started, lets the main looper
 * run so callbacks can print, and closes the adapter.
 */
package com.admixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the mediation host's part for each adapter: creates it, inits it, loads a banner and an
 * interstitial, prints each result that comes back and closes it. Run by the README's example
 * command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample implements BaseAdAdapter.AdAdapterListener {

    /**
     * The listener methods receive only the adapter, so this label tells them which adapter and ad
     * kind the current request is. It is reset before each load.
     */
    private String request;

    @Test
    public void run() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        RelativeLayout container = new RelativeLayout(host);
        host.setContentView(container);

        for (Class<? extends BaseAdAdapter> type : List.of(AdPostAdapter.class, CaulyAdapter.class,
                MoPubAdapter.class, MobclixAdapter.class, TAdAdapter.class)) {
            for (boolean interstitial : new boolean[] {false, true}) {
                // Each adapter class needs a public no-argument constructor.
                BaseAdAdapter adapter = type.getDeclaredConstructor().newInstance();
                request = adapter.getAdapterName() + (interstitial ? " interstitial" : " banner");
                adapter.initAdapter(host, new JSONObject().put("appCode", "example").put("age", "20"), new AdInfo());
                adapter.setAdAdapterListener(this);
                // A false result means the adapter does not offer that kind of ad. For example,
                // AdaptersTest shows AdPostAdapter returns false for interstitials.
                boolean started = interstitial ? adapter.loadInterstitialAd(host, container) : adapter.loadAd(host, container);
                System.out.println(request + ": " + (started ? "requested" : "not offered"));
                // Robolectric runs main-looper tasks only when told to. Advancing 100 ms lets
                // posted callbacks print before closeAdapter.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // A TAdAdapter interstitial reports back only through notifyInterstitialResult.
                // RESULT_OK with "BannerShowed" gives received then closed, as AdaptersTest
                // checks.
                if (started && adapter instanceof TAdAdapter && interstitial)
                    ((TAdAdapter) adapter).notifyInterstitialResult(Activity.RESULT_OK, new Intent("BannerShowed"));
                adapter.closeAdapter();
            }
        }
    }

    @Override
    public void onAdReceived(BaseAdAdapter adapter) {
        System.out.println(request + ": received");
    }

    @Override
    public void onAdReceiveAdFailed(BaseAdAdapter adapter, int code, String message) {
        System.out.println(request + ": failed " + code + " (" + message + ")");
    }

    @Override
    public void onInterstitialAdClosed(BaseAdAdapter adapter) {
        System.out.println(request + ": closed");
    }
}
