/*
 * Drives each ad adapter in a Robolectric host activity and records every listener callback as a
 * string in events. expect idles the main looper, compares the log with the expected strings and
 * clears it, so each check covers only the callbacks since the previous one. init always sets up
 * the adapter before it becomes the listener. setUp resets AdPostAdapter's static hasRecentResult,
 * since static state would otherwise carry over between tests and between the several adapters
 * created in one test.
 */
package com.admixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.MobclixAdView;
import com.sktelecom.tad.sdk.AdListenerResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest implements BaseAdAdapter.AdAdapterListener {

    /**
     * Ordered log of callbacks, such as "failed 3 ERROR_NETWORK".
     */
    private final List<String> events = new ArrayList<String>();
    private Activity host;
    private RelativeLayout container;

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(Activity.class);
        container = new RelativeLayout(host);
        host.setContentView(container);
        AdPostAdapter.hasRecentResult = false;
    }

    private <T extends BaseAdAdapter> T init(T adapter, String config, AdInfo info) throws Exception {
        adapter.initAdapter(host, new JSONObject(config), info);
        adapter.setAdAdapterListener(this);
        return adapter;
    }

    private <T extends BaseAdAdapter> T init(T adapter) throws Exception {
        // The default config carries only an appCode and a default AdInfo.
        return init(adapter, "{appCode: 'code'}", new AdInfo());
    }

    private void expect(String... expected) {
        // 50 ms of looper time lets posted callbacks land before the comparison.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(List.of(expected), events);
        // Clearing the log keeps events from leaking into the next expect.
        events.clear();
    }

    @Override
    public void onAdReceived(BaseAdAdapter adapter) {
        events.add("received");
    }

    @Override
    public void onAdReceiveAdFailed(BaseAdAdapter adapter, int code, String message) {
        events.add("failed " + code + " " + message);
    }

    @Override
    public void onInterstitialAdClosed(BaseAdAdapter adapter) {
        events.add("closed");
    }

    @Test
    public void adPostNamesItsCodesAndReplaysALateResult() throws Exception {
        AdPostAdapter adPost = init(new AdPostAdapter());
        assertFalse(adPost.loadInterstitialAd(host, container));
        assertTrue(adPost.loadAd(host, container));
        expect("received");
        // A result that arrives after a load raises no event at once. The next reload reports it
        // as "failed 3 ERROR_NETWORK", and the reload after that is back to received.
        adPost.onReceive(3);
        expect();
        adPost.reload();
        expect("failed 3 ERROR_NETWORK");
        adPost.reload();
        expect("received");
        adPost.closeAdapter();
        assertNull(adPost.getView());

        // Fresh adapters that were never loaded report each code at once. Codes 0 and 104 count as
        // received, 103 as ERROR_NO_ADS and any other, such as 999, as ERROR_UNKNOWN.
        for (int code : new int[] {0, 104, 103, 999})
            init(new AdPostAdapter()).onReceive(code);
        expect("received", "received", "failed 103 ERROR_NO_ADS", "failed 999 ERROR_UNKNOWN");
    }

    @Test
    public void caulyReadsItsConfigAndFillsOnlyChargeableOrTestAds() throws Exception {
        // The age, gps and allow_call config keys are copied into fields as given. Outside test
        // mode this banner ends in a "No Fill" failure.
        CaulyAdapter banner = init(new CaulyAdapter(), "{appCode: 'CAULY', age: '20', gps: 'on', allow_call: 'no'}", new AdInfo());
        assertTrue(banner.loadAd(host, container));
        assertEquals(List.of("20", "on", "no"), List.of(banner.ageRange, banner.gpsOption, banner.allowCall));
        expect("failed -2147483644 No Fill");

        AdInfo testMode = new AdInfo();
        // Test mode makes the interstitial fill, and an interstitial has no view of its own.
        testMode.testMode = true;
        CaulyAdapter interstitial = init(new CaulyAdapter(), "{appCode: 'CAULY'}", testMode);
        assertTrue(interstitial.loadInterstitialAd(host, container));
        assertNull(interstitial.getView());
        expect("received");
        // Both close callbacks report closed. A failure after reload passes on adView's own error
        // code and message.
        interstitial.onCloseScreen();
        interstitial.onCloseInterstitialAd();
        interstitial.reload();
        interstitial.onFailedToReceiveAd(false);
        expect("closed", "closed", "failed " + interstitial.adView.getErrorCode() + " " + interstitial.adView.getErrorMessage());
        interstitial.closeAdapter();
        // closeAdapter clears adView.
        assertNull(interstitial.adView);
    }

    @Test
    public void moPubLoadsA50dpBannerAndAnInterstitial() throws Exception {
        MoPubAdapter moPub = init(new MoPubAdapter());
        assertTrue(moPub.loadAd(host, container));
        // The banner is 50 dp tall, converted with the screen density. For example, at density 1.5
        // the height is 75 px.
        assertEquals(Math.round(50 * host.getResources().getDisplayMetrics().density), moPub.getView().getLayoutParams().height);
        expect("received");
        moPub.reload();
        // A failure with no details is reported as code -1.
        moPub.OnAdFailed(null);
        expect("failed -1 Ad Request Failed");
        moPub.closeAdapter();
        assertNull(moPub.getView());

        MoPubAdapter interstitial = init(new MoPubAdapter());
        assertTrue(interstitial.loadInterstitialAd(host, container));
        expect("received");
        interstitial.reload();
        interstitial.OnInterstitialFailed();
        expect("failed -1 InterstitialAd Request Failed");
    }

    @Test
    public void mobclixIgnoresTwoCodesAndShowsOnlyALoadedBanner() throws Exception {
        MobclixAdapter mobclix = init(new MobclixAdapter());
        assertTrue(mobclix.loadAd(host, container));
        expect("received");
        mobclix.reload();
        // These two codes are ignored: there is no event and the banner stays visible. Any other
        // code, such as 5, fails with the code in its message and hides the banner.
        mobclix.onFailedLoad((MobclixAdView) null, -777777);
        mobclix.onFailedLoad((MobclixAdView) null, -999999);
        expect();
        assertEquals(View.VISIBLE, mobclix.getView().getVisibility());
        mobclix.onFailedLoad((MobclixAdView) null, 5);
        expect("failed 5 Ad Request Failed(5)");
        assertEquals(View.GONE, mobclix.getView().getVisibility());

        MobclixAdapter fullScreen = init(new MobclixAdapter());
        assertTrue(fullScreen.loadInterstitialAd(host, container));
        expect("received");
        // Dismissing a full-screen ad reports closed.
        fullScreen.onDismissAd(null);
        expect("closed");
    }

    @Test
    public void tAdReportsItsBannerAndInterstitialResults() throws Exception {
        TAdAdapter banner = init(new TAdAdapter());
        assertTrue(banner.loadAd(host, container));
        expect("received");
        banner.reload();
        // NETWORK_ERROR is reported with code 1 and its name.
        banner.onFailedToReceiveAd(AdListenerResponse.NETWORK_ERROR);
        expect("failed 1 NETWORK_ERROR");

        TAdAdapter interstitial = init(new TAdAdapter());
        // checkEventFire turns true only once an interstitial load has been requested.
        assertFalse(interstitial.checkEventFire());
        assertTrue(interstitial.loadInterstitialAd(host, container));
        assertTrue(interstitial.checkEventFire());
        // Over the first load, a result with code 0 and a RESULT_OK "BannerNotShowed" produce
        // received then closed. After a reload the same "BannerNotShowed" result is a failure with
        // code -1, while "BannerShowed" produces received then closed.
        interstitial.notifyInterstitialResult(0, null);
        interstitial.notifyInterstitialResult(Activity.RESULT_OK, new Intent("BannerNotShowed"));
        expect("received", "closed");
        interstitial.reload();
        interstitial.notifyInterstitialResult(Activity.RESULT_OK, new Intent("BannerNotShowed"));
        interstitial.reload();
        interstitial.notifyInterstitialResult(Activity.RESULT_OK, new Intent("BannerShowed"));
        expect("failed -1 BannerNotShowed", "received", "closed");
    }
}
