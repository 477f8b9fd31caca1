/*
 * Runs the app's screens under Robolectric with a fresh AppsServer started before each test and
 * stopped after it. start launches a screen with a "position" extra through the full lifecycle.
 * click presses a view and returns the next intent the activity started. waitFor covers work that
 * happens on real background threads. The tests walk home navigation, the stage list, stepping
 * through hints, the answer, the apps list and its tap report, the exit dialog with its week
 * opt-out, and the error shown when the server is down.
 */
package com.valnelin.sorumhint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppsServer;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AppsServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * HTTP runs on real threads, but its results are posted to the main looper, which Robolectric
     * runs only when idled. Each round therefore sleeps 25 ms and then idles, for at most 200
     * rounds, about 5 seconds. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> type, int position) {
        // setup takes the activity through create, start and resume, so views, listeners and the
        // banner exist.
        return Robolectric.buildActivity(type, new Intent().putExtra("position", position)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeOpensStagesAndApps() {
        // The home screen does not read position; 0 is just a filler.
        MainActivity home = start(MainActivity.class, 0);
        assertEquals("See hints", text(home, R.id.bt_seehint));
        assertEquals("More apps", text(home, R.id.bt_apps));
        assertEquals(StageActivity.class.getName(), click(home, R.id.bt_seehint).getComponent().getClassName());
        assertEquals(AppsActivity.class.getName(), click(home, R.id.bt_apps).getComponent().getClassName());
    }

    @Test
    public void stageListOpensTheTappedStage() {
        StageActivity stages = start(StageActivity.class, 0);
        ListView list = (ListView) stages.findViewById(R.id.list_stage);
        // The asserts fit four stages a row numbered 4 × row + button: row 3 button 2 is 14, and
        // row 12 button 2 is 50. Stage 51 would be past the last, so row 12 hides button 3.
        assertEquals(13, list.getAdapter().getCount());
        // The first child of the ad area being an AdView shows setAdControl loaded a banner there.
        assertTrue(((ViewGroup) stages.findViewById(R.id.lay_ad1)).getChildAt(0) instanceof com.sktelecom.tad.AdView);
        View last = list.getAdapter().getView(12, null, list);
        assertEquals("50", ((TextView) last.findViewById(R.id.bt_stage2)).getText().toString());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.bt_stage3).getVisibility());

        list.getAdapter().getView(3, null, list).findViewById(R.id.bt_stage2).performClick();
        Intent hint = shadowOf(stages).getNextStartedActivity();
        assertEquals(HintActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals(14, hint.getIntExtra("position", 0));

        click(stages, R.id.bt_back);
        assertTrue(stages.isFinishing());
    }

    @Test
    public void hintMovesWithinTheStagesAndOpensTheAnswer() {
        // Starting at 50, next is blocked by STAGE_COUNT and previous goes to 49. The picture and
        // the answer then follow stage 49.
        HintActivity hint = start(HintActivity.class, 50);
        assertEquals("Hint 50", text(hint, R.id.tv_hint));
        click(hint, R.id.bt_next);
        assertEquals("Hint 50", text(hint, R.id.tv_hint));
        click(hint, R.id.bt_previous);
        assertEquals("Hint 49", text(hint, R.id.tv_hint));
        ImageView picture = (ImageView) hint.findViewById(R.id.imv_stage);
        assertEquals(R.drawable.stage49, shadowOf(picture.getDrawable()).getCreatedFromResId());

        Intent answer = click(hint, R.id.bt_solution);
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(49, answer.getIntExtra("position", 0));

        // At stage 1 previous leaves the hint unchanged.
        hint = start(HintActivity.class, 1);
        click(hint, R.id.bt_previous);
        assertEquals("Hint 1", text(hint, R.id.tv_hint));
        click(hint, R.id.bt_back);
        assertTrue(hint.isFinishing());
    }

    @Test
    public void answerShowsThatStagesAnswer() {
        AnswerActivity answer = start(AnswerActivity.class, 7);
        assertEquals("Answer 7", text(answer, R.id.tv_answer));
        click(answer, R.id.bt_back);
        assertTrue(answer.isFinishing());
    }

    @Test
    public void appsScreenListsTheServersAppsAndReportsATap() throws Exception {
        AppsActivity apps = start(AppsActivity.class, 0);
        // The list appears only after the server's reply has been handled on the main looper.
        waitFor(() -> apps.findViewById(R.id.frm_apps).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, apps.findViewById(R.id.frm_prog).getVisibility());

        ListView list = (ListView) apps.findViewById(R.id.lst_apps);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Word Search", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Find the hidden words", ((TextView) row.findViewById(R.id.txt_content)).getText().toString());

        // A tap opens the app's market link and reports the click to the server for app id "12".
        // The report is asynchronous, so the count is polled.
        list.performItemClick(row, 0, 0);
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=example.wordsearch", store.getDataString());
        waitFor(() -> AppsServer.clicks.getOrDefault("12", 0) == 1);
    }

    private static AlertDialog pressBack(MainActivity home) {
        // onKeyDown is called directly and the newest dialog is returned.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void exitDialogListsAppsUntilAWeeksOptOut() throws Exception {
        MainActivity home = start(MainActivity.class, 0);
        AlertDialog exit = pressBack(home);
        ListView list = (ListView) exit.findViewById(R.id.list_dialog_apps);
        // Tapping a placeholder row before the real list arrives must not throw.
        list.performItemClick(null, 0, 0); // a placeholder row, tapped while the list loads
        waitFor(() -> list.getAdapter().getCount() == 3);

        // Cancel closes the dialog and keeps the home screen open.
        exit.findViewById(R.id.bt_exit_cancle).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        exit = pressBack(home);
        // Tapping the label toggles the checkbox. Exiting with it checked finishes the screen and
        // starts the opt-out.
        exit.findViewById(R.id.tv_week).performClick();
        assertTrue(((CheckBox) exit.findViewById(R.id.check_week)).isChecked());
        exit.findViewById(R.id.bt_exit).performClick();
        assertTrue(home.isFinishing());

        // A new home screen within the opt-out gets a plain confirm dialog with no app list and an
        // OK button.
        home = start(MainActivity.class, 0);
        AlertDialog confirm = pressBack(home);
        assertNull(confirm.findViewById(R.id.list_dialog_apps));
        assertEquals("OK", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        SharedPreferences spf = home.getSharedPreferences("sorumhint", Activity.MODE_PRIVATE);
        // Backdating "weektime" by 8 days ends the opt-out, so the list dialog comes back.
        spf.edit().putLong("weektime", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L).commit();
        assertNotNull(pressBack(start(MainActivity.class, 0)).findViewById(R.id.list_dialog_apps));
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        // With the server stopped, the network error dialog appears and the progress frame stays
        // visible.
        server.stop(0);
        AppsActivity apps = start(AppsActivity.class, 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(apps.getString(R.string.error_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, apps.findViewById(R.id.frm_prog).getVisibility());
    }
}
