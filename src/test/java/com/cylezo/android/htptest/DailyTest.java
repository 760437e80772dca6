/*
 * Runs the daily color test the way a logged-in member would, from the menu to the result page:
 * choosing objects in the grid, submitting, the local history in t_DailyTestResult, the row sent
 * to the server's t_MemberResult, the bar chart and sharing. setUp resets the back end and the
 * singletons, clears any Facebook token left by another test, and logs the seed member in. The
 * local history is seeded and counted directly in the app's SQLite file, bypassing the app's DAOs.
 */
package com.cylezo.android.htptest;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;
import com.cylezo.android.htptest.entity.ObjectEntity;
import com.cylezo.android.htptest.utility.DateUtil;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import htpserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    private Store store;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
        // The SDK's current token is static and outlives a test, so a login left by the share test
        // is cleared here.
        AccessToken.setCurrentAccessToken(null);
        main = AppDriver.startLoggedIn();
    }

    private Fragment page() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void back() {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment dialog() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_dialog);
    }

    /** Opens the daily test from the menu and waits for its grid to fill with the synced objects. */
    private GridView openTest() {
        AppDriver.click(main, R.id.mn_test_daily);
        AppDriver.click(main, R.id.ibtn_test_start);
        final GridView grid = (GridView) main.findViewById(R.id.gvObject);
        // The objects load asynchronously, so the wait lasts until the adapter exists and holds at
        // least one item.
        AppDriver.waitFor("the objects", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return grid;
    }

    private static void pick(GridView grid, int... positions) {
        for (int position : positions) {
            // Each tap uses the adapter's view for that position and passes the position as the
            // item id, as a real tap on that cell would.
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        }
    }

    /**
     * Joins each item's order number in grid order; 0 means not chosen. A picked item's number is
     * its place in the choice sequence.
     */
    private static String order(GridView grid) {
        String orders = "";
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            orders += ((ObjectEntity) grid.getAdapter().getItem(i)).getF_Order();
        }
        return orders;
    }

    /** Chooses every object, last first (codes o6,o5,o4,o3,o2,o1: key color_point_43), and submits. */
    private void takeTest(GridView grid) {
        // Picking from the last position down gives the object at index 5 order 1.
        pick(grid, 5, 4, 3, 2, 1, 0);
        AppDriver.click(main, R.id.ibtn_selected);
        AppDriver.waitFor("the result notice", () -> page() instanceof TestResultNotifyFragment);
    }

    /** The result page after a test taken from the menu. */
    private DailyTestResultFragment showResult() {
        takeTest(openTest());
        AppDriver.click(main, R.id.btn_view_results);
        // The score is filled in after the result loads, so an empty text means the page is not
        // ready yet.
        AppDriver.waitFor("the score", () -> ((TextView) main.findViewById(R.id.tv_TotalPoint)).getText().length() > 0);
        return (DailyTestResultFragment) page();
    }

    private static SQLiteDatabase db() {
        // Opens the same file the app uses, read-write. Each caller closes the handle itself.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("htptest.db");
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static int localResults() {
        SQLiteDatabase db = db();
        try (Cursor c = db.rawQuery("select count(*) from t_DailyTestResult", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    private static void addLocalResult(String user, String dateTime, int score) {
        SQLiteDatabase db = db();
        ContentValues row = new ContentValues();
        row.put("f_UserId", user);
        row.put("f_Objects", "o1,o2,o3,o4,o5,o6,");
        row.put("f_DateTime", dateTime);
        row.put("f_Score", score);
        db.insert("t_DailyTestResult", null, row);
        db.close();
    }

    @Test
    public void choosingEveryObjectInOrderStoresTheResultLocallyAndOnTheServer() {
        int before = store.rows("t_MemberResult").size();
        GridView grid = openTest();
        // The grid shows one cell for every object row the sync brought from the server.
        assertEquals(store.rows("t_Object").size(), grid.getAdapter().getCount());

        // taps select in order; only the last chosen can be undone
        pick(grid, 2, 0, 2);
        assertEquals("201000", order(grid));
        // 0 was the latest choice, so tapping it undoes it. Tapping 2 next also undoes it, leaving
        // every object unchosen before the real test.
        pick(grid, 0);
        assertEquals("001000", order(grid));
        pick(grid, 2);

        takeTest(grid);

        assertEquals(1, localResults());
        List<Map<String, Object>> rows = store.rows("t_MemberResult");
        assertEquals(before + 1, rows.size());
        Map<String, Object> row = rows.get(rows.size() - 1);
        assertEquals("Daily", row.get("f_TestType"));
        // The codes follow the choice order, each followed by a comma, trailing one included.
        assertEquals("o6,o5,o4,o3,o2,o1,", row.get("f_Answer_Codes"));
        assertEquals("You feel careful today, with a lively side. Take some rest and go slowly.", row.get("f_TestResult_Meaning"));
        assertEquals("o6", row.get("f_TestResult_Codes"));
    }

    @Test
    public void submittingBeforeEveryObjectIsChosenOnlyShowsTheNotice() {
        GridView grid = openTest();
        // Picks five of the six objects, one short of a full choice.
        pick(grid, 0, 1, 2, 3, 4);
        AppDriver.click(main, R.id.ibtn_selected);

        assertEquals(main.getString(R.string.test_daily_notice_when_choice_item), AppDriver.toast());
        assertTrue(page() instanceof DailyTestFragment);
        assertEquals(0, localResults());
    }

    @Test
    public void backDuringTheTestAsksToConfirmAndReturnsToTheFirstPage() {
        int before = store.rows("t_MemberResult").size();
        GridView grid = openTest();
        pick(grid, 0, 1);

        back();
        assertTrue(dialog() instanceof ConfirmDailyFragmentDialog);
        AppDriver.click(main, R.id.btn_cancel_dialog_daily);
        assertTrue(page() instanceof DailyTestFragment);
        // Cancelling keeps the choices made before back was pressed.
        assertEquals("120000", order(grid));

        back();
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);
        // Confirming drops the unfinished test: nothing is stored locally or on the server.
        assertTrue(page() instanceof DailyTestFirstFragment);
        assertEquals(0, localResults());
        assertEquals(before, store.rows("t_MemberResult").size());
    }

    @Test
    public void resultPageShowsTheScoreTheTextAndTheMembersLastTenScores() {
        List<String> days = new ArrayList<>();
        List<Float> scores = new ArrayList<>();
        // Eleven past results for the member, scored 41 to 51, with the labels the chart would
        // give their days.
        for (int day = 1; day <= 11; day++) {
            addLocalResult(AppDriver.EMAIL, String.format("2016-05-%02d 09:00:00", day), 40 + day);
            days.add(String.format("05/%02d", day));
            scores.add(40f + day);
        }
        // Another user's result must not appear in this member's chart.
        addLocalResult("other@example.com", "2016-05-12 09:00:00", 99);
        // a result taken earlier today is replaced by the new one
        addLocalResult(AppDriver.EMAIL, DateUtil.getCurrentDate() + " 00:00:00", 12);

        DailyTestResultFragment result = showResult();

        // This choice order scores 59.
        assertEquals(": 59 " + main.getString(R.string.color_point_total_unit), ((TextView) main.findViewById(R.id.tv_TotalPoint)).getText().toString());
        assertEquals("You feel careful today, with a lively side. Take some rest and go slowly.", ((TextView) main.findViewById(R.id.tv_result)).getText().toString());
        BarData data = ((BarChart) main.findViewById(R.id.chart1)).getData();
        // Worked case: the eleven seeded days plus today's new result make twelve, and today's
        // earlier 12 is gone. The chart keeps the last ten, so the labels are seeded days 3 to 11
        // followed by today.
        List<String> labels = new ArrayList<>(days.subList(2, 11));
        // Dropping the year and its dash, then swapping the remaining dash for a slash, gives
        // today's label in the same month/day form.
        labels.add(DateUtil.getCurrentDate().substring(5).replace('-', '/'));
        assertEquals(labels, data.getXVals());
        List<Float> values = new ArrayList<>();
        List<Integer> places = new ArrayList<>();
        for (BarEntry entry : data.getDataSets().get(0).getYVals()) {
            values.add(entry.getVal());
            places.add(entry.getXIndex());
        }
        // each bar stands at its label
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), places);
        List<Float> expected = new ArrayList<>(scores.subList(2, 11));
        expected.add(59f);
        assertEquals(expected, values);

        // leaving the result page goes back to the test's first page
        AppDriver.click(main, R.id.btnBack);
        assertTrue(page() instanceof DailyTestFirstFragment);
        assertFalse(result.isAdded());
    }

    @Test
    public void withNobodyLoggedInTheResultIsKeptUnderNoUserAndCharted() {
        // Logs out first, so the test runs with no member.
        AppDriver.click(main, R.id.mn_profile);
        AppDriver.click(main, R.id.btn_logout);
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);

        showResult();

        SQLiteDatabase db = db();
        try (Cursor c = db.rawQuery("select f_UserId from t_DailyTestResult", null)) {
            assertTrue(c.moveToFirst());
            // With nobody logged in, the result is kept with an empty user id.
            assertEquals("", c.getString(0));
        } finally {
            db.close();
        }
        BarData data = ((BarChart) main.findViewById(R.id.chart1)).getData();
        // The first and only bar is the new result, since no other rows are stored for an empty
        // user.
        assertEquals(59f, data.getDataSets().get(0).getYVals().get(0).getVal(), 0f);
    }

    @Test
    public void aSecondTestSendsOnlyItsOwnChoices() {
        showResult();
        AppDriver.click(main, R.id.btnBack);
        AppDriver.click(main, R.id.ibtn_test_start);
        final GridView grid = (GridView) main.findViewById(R.id.gvObject);
        // This time the test is opened from the first page, so the wait is only for the adapter to
        // exist.
        AppDriver.waitFor("the objects", () -> grid.getAdapter() != null);
        pick(grid, 0, 1, 2, 3, 4, 5);
        AppDriver.click(main, R.id.ibtn_selected);
        AppDriver.waitFor("the result notice", () -> page() instanceof TestResultNotifyFragment);

        List<Map<String, Object>> rows = store.rows("t_MemberResult");
        Map<String, Object> row = rows.get(rows.size() - 1);
        // The row holds only this run's picks, not the earlier test's picks added on.
        assertEquals("o1,o2,o3,o4,o5,o6,", row.get("f_Answer_Codes"));
        List<String> meanings = new ArrayList<>();
        for (Map<String, Object> object : store.rows("t_Object")) {
            meanings.add((String) object.get("f_Meaning"));
        }
        // Picking positions 0 to 5 in order gives the meanings in the object table's order, joined
        // by commas with a trailing one, which the assertion assumes matches the grid order.
        assertEquals(String.join(",", meanings) + ",", row.get("f_Answer_Meaning"));
    }

    @Test
    public void shareSendsTheResultTextThroughTheChooserAndToFacebook() {
        DailyTestResultFragment result = showResult();
        String text = "You feel careful today, with a lively side. Take some rest and go slowly.";

        AppDriver.click(main, R.id.btnShareO);
        // The general share button opens a chooser that wraps a plain-text send intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text is the result followed by a line with the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text + "\nApp on Google Play:https://play.google.com/"));

        AppDriver.click(main, R.id.btnShareFB);
        // Without the Facebook app installed, the share is refused with a toast.
        assertEquals(main.getString(R.string.msg_facebbook_required), AppDriver.toast());

        // Registering the package makes the app count as installed. Sharing then needs a login, so
        // no content has been shown yet.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        shadowOf(main.getPackageManager()).installPackage(facebook);
        AppDriver.click(main, R.id.btnShareFB);
        assertEquals(main.getString(R.string.msg_facebbook_required_login), AppDriver.toast());
        assertNull(result.shareDialog.getShownContent());

        // After a completed login the share dialog receives link content that carries the result
        // text as its quote.
        LoginManager.getInstance().finishLogin(new AccessToken("token", "fb-1"));
        AppDriver.click(main, R.id.btnShareFB);
        ShareLinkContent content = (ShareLinkContent) result.shareDialog.getShownContent();
        assertEquals(text, content.getQuote());
        assertEquals(main.getString(R.string.share_title), content.getContentTitle());
        assertEquals("https://play.google.com/store/apps/details?id=com.cylezo.android.htptest", content.getContentUrl().toString());
    }
}
