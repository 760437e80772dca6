package com.cylezo.android.htptest;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylezo.android.htptest.dialog.DeleteConfirmDialog;
import com.cylezo.android.htptest.entity.ObjectPaymentEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import htpserver.Store;

import static com.cylezo.android.htptest.AppDriver.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** History: my uploaded pictures, deleting one, the result list and the detailed and paid result views. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
    }

    /** A paid-test submission of the member on that day at 10:11:12, with its four drawings uploaded. */
    private int payment(int member, String day) throws Exception {
        Map<String, Object> row = new HashMap<>();
        row.put("f_Member_Idx", member);
        row.put("f_Test_Date", day + " 10:11:12");
        row.put("f_Result", "Success");
        row.put("f_Status", "1");
        for (String part : Arrays.asList("House", "Tree", "Person1", "Person2")) {
            row.put("f_" + part + "_Result", part + " result " + day);
            row.put("f_" + part + "_Meaning", part + " meaning");
            row.put("f_" + part + "_Explain", part + " explain");
            row.put("f_" + part + "_Summary", part + " summary");
            row.put("f_ImgPath_" + part, upload(part + ".png"));
        }
        return store.insert("t_TestResult_Payment", row);
    }

    private static String upload(String name) throws Exception {
        File file = new File(BHelper.getAppDirPath(name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return BHelper.uploadImage(file.getPath());
    }

    /** A detailed-test stage of the member (House, Tree or Person) with its t_TestResult row. */
    private void detail(int member, String date, String type, int result) {
        Map<String, Object> row = new HashMap<>();
        row.put("f_Member_Idx", member);
        row.put("f_TestType", "Detail");
        row.put("f_Type_Code", type);
        row.put("f_TestResult_Meaning", type + " meaning " + date);
        row.put("f_TestResult_Idx", result);
        row.put("f_Test_Date", date);
        store.insert("t_MemberResult", row);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static ListView list(MainActivity main, int id) {
        return ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
    }

    /** The texts of a list's rows (header and footer left out), each row's texts joined by "|". */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.item_tv_item_date)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvTypeTest)).getText());
        }
        return rows;
    }

    private static void waitForRows(ListView list, int count) {
        AppDriver.waitFor(count + " rows", () -> rows(list).size() == count);
    }

    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end of the list and drags it up from there, as a finger pulling for more. */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 200; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - i * 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 201, MotionEvent.ACTION_UP, x, y - 1000, 0));
    }

    private MainActivity openMyPictures() {
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_sub_my_picture);
        return main;
    }

    @Test
    public void myPicturesListsTheMembersSubmissionsAndAnItemShowsItsFourImages() throws Exception {
        payment(1, "2016-05-01");
        payment(1, "2016-05-03");
        payment(2, "2016-05-04");
        MainActivity main = openMyPictures();

        ListView list = list(main, R.id.pull_refresh_list_image);
        waitForRows(list, 2);
        assertEquals(Arrays.asList("2016-05-03 10:11:12|", "2016-05-01 10:11:12|"), rows(list));

        clickRow(list, 1);

        assertTrue(page(main) instanceof UploadPaymentFragment);
        assertEquals("2016-05-03 10:11:12", text(main, R.id.item_upload_tv_date));
        ListView images = (ListView) main.findViewById(R.id.lv_upload);
        AppDriver.waitFor("the four images", () -> images.getAdapter() != null && images.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(new File(BHelper.getAppDirPath((String) images.getAdapter().getItem(i))).length() > 0);
        }
        AppDriver.click(main, R.id.history_btn_test_result);
        assertTrue(page(main) instanceof TestResultListFragment);
        waitForRows(list(main, R.id.lvTypeResult), 2);
    }

    @Test
    public void pullingUpLoadsTheNextPageAndReopeningStartsAgainAtTheFirst() throws Exception {
        for (int day = 10; day < 22; day++) {
            payment(1, "2016-05-" + day);
        }
        MainActivity main = openMyPictures();
        ListView list = list(main, R.id.pull_refresh_list_image);
        waitForRows(list, 10);

        pullUp((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list_image));

        waitForRows(list, 12);
        assertEquals("2016-05-10 10:11:12|", rows(list).get(11));
        AppDriver.click(main, R.id.history_btn_upload);
        ListView again = list(main, R.id.pull_refresh_list_image);
        waitForRows(again, 10);
        assertEquals("2016-05-21 10:11:12|", rows(again).get(0));
    }

    @Test
    public void noSubmissionsSaysThereAreNoResults() {
        MainActivity main = openMyPictures();

        AppDriver.waitFor("the toast", () -> main.getString(R.string.show_message_not_result).equals(AppDriver.toast()));
        assertEquals(0, rows(list(main, R.id.pull_refresh_list_image)).size());
    }

    @Test
    public void aListTheServerCannotSendShowsEmptyWithTheSameNotice() throws Exception {
        payment(1, "2016-05-01");
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.stopServer();

        AppDriver.click(main, R.id.mn_sub_my_picture);

        AppDriver.waitFor("the toast", () -> main.getString(R.string.show_message_not_result).equals(AppDriver.toast()));
        assertEquals(0, rows(list(main, R.id.pull_refresh_list_image)).size());
    }

    @Test
    public void deletingASubmissionRemovesItOnTheServerAndReturnsToTheList() throws Exception {
        payment(1, "2016-05-01");
        int idx = payment(1, "2016-05-02");
        MainActivity main = openMyPictures();
        ListView list = list(main, R.id.pull_refresh_list_image);
        waitForRows(list, 2);
        clickRow(list, 1);

        AppDriver.click(main, R.id.detail_history_upload_btn_remove);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_dialog) instanceof DeleteConfirmDialog);
        assertEquals(main.getString(R.string.are_you_sure_you_want_to_delete), text(main, R.id.tvTitleConfirmDialog));
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);

        assertEquals(main.getString(R.string.delete_success), AppDriver.toast());
        assertEquals(1, store.rows("t_TestResult_Payment").size());
        assertTrue(store.rows("t_TestResult_Payment").stream().noneMatch(r -> r.get("f_Idx").equals(idx)));
        assertEquals(View.GONE, main.findViewById(R.id.content_dialog).getVisibility());
        assertTrue(page(main) instanceof HistoryListFragment);
        ListView after = list(main, R.id.pull_refresh_list_image);
        waitForRows(after, 1);
        assertEquals("2016-05-01 10:11:12|", rows(after).get(0));
    }

    @Test
    public void aDeleteTheServerCannotDoSaysSoAndStaysOnTheSubmission() throws Exception {
        int idx = payment(1, "2016-05-01");
        MainActivity main = openMyPictures();
        ListView list = list(main, R.id.pull_refresh_list_image);
        waitForRows(list, 1);
        clickRow(list, 1);
        store.delete("t_TestResult_Payment", idx);

        AppDriver.click(main, R.id.detail_history_upload_btn_remove);
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);

        assertEquals(main.getString(R.string.delete_unsuccess), AppDriver.toast());
        assertEquals(View.GONE, main.findViewById(R.id.content_dialog).getVisibility());
        assertTrue(page(main) instanceof UploadPaymentFragment);
    }

    private MainActivity openResults() {
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_sub_result);
        return main;
    }

    @Test
    public void resultListShowsTheMembersDatesNewestFirstForEachType() throws Exception {
        detail(1, "2016-05-02 09:00:00", "House", 1);
        detail(1, "2016-05-04 09:00:00", "House", 1);
        detail(2, "2016-05-05 09:00:00", "House", 1);
        payment(1, "2016-05-03");
        MainActivity main = openResults();
        ListView list = list(main, R.id.lvTypeResult);
        String detail = main.getString(R.string.mn_detail_test);
        String paid = main.getString(R.string.mn_payment_test);

        waitForRows(list, 3);
        assertEquals(Arrays.asList("2016-05-04 09:00:00|" + detail, "2016-05-03 10:11:12|" + paid, "2016-05-02 09:00:00|" + detail), rows(list));

        ((Spinner) main.findViewById(R.id.spinner_type_result)).setSelection(1, false);
        waitForRows(list, 2);
        assertEquals(Arrays.asList("2016-05-04 09:00:00|", "2016-05-02 09:00:00|"), rows(list));

        ((Spinner) main.findViewById(R.id.spinner_type_result)).setSelection(2, false);
        waitForRows(list, 1);
        assertEquals("2016-05-03 10:11:12|", rows(list).get(0));
    }

    @Test
    public void pullingUpTheWholeListLoadsTheNextDetailedResults() {
        for (int day = 1; day <= 7; day++) {
            detail(1, "2016-05-0" + day + " 09:00:00", "House", 1);
        }
        MainActivity main = openResults();
        ListView list = list(main, R.id.lvTypeResult);
        waitForRows(list, 5);

        pullUp((PullToRefreshListView) main.findViewById(R.id.lvTypeResult));

        waitForRows(list, 7);
        assertTrue(rows(list).get(6).startsWith("2016-05-01 09:00:00"));
    }

    @Test
    public void noResultsSaysSo() {
        MainActivity main = openResults();

        AppDriver.waitFor("the toast", () -> main.getString(R.string.show_message_not_result).equals(AppDriver.toast()));
    }

    @Test
    public void aDetailedResultShowsTheHouseTreeAndPersonOfThatDate() {
        detail(1, "2016-05-02 09:00:00", "House", 1);
        detail(1, "2016-05-02 09:00:00", "Tree", 3);
        detail(1, "2016-05-02 09:00:00", "Person", 5);
        MainActivity main = openResults();
        ListView list = list(main, R.id.lvTypeResult);
        waitForRows(list, 1);

        clickRow(list, 1);

        assertTrue(page(main) instanceof HistoryDetailFragment);
        AppDriver.waitFor("the results", () -> !text(main, R.id.tv_result_detail).isEmpty());
        assertEquals("House meaning 2016-05-02 09:00:00", text(main, R.id.tvHouseMeaningResult));
        assertEquals("Tree meaning 2016-05-02 09:00:00", text(main, R.id.tvTreeMeaningResult));
        assertEquals("Person meaning 2016-05-02 09:00:00", text(main, R.id.tvPersonMeaningResult));
        String results = text(main, R.id.tv_result_detail);
        for (int idx : new int[]{1, 3, 5}) {
            assertTrue(results.contains((String) store.rows("t_TestResult").get(idx - 1).get("f_Result")));
        }
        assertEquals("2016-05-02 09:00:00", text(main, R.id.tvDateDetail));
    }

    @Test
    public void aPaidResultShowsItsSummaryThenItsFourDrawings() throws Exception {
        payment(1, "2016-05-03");
        MainActivity main = openResults();
        ListView list = list(main, R.id.lvTypeResult);
        waitForRows(list, 1);

        clickRow(list, 1);

        assertTrue(page(main) instanceof PaymentSummaryFragment);
        assertEquals("House result 2016-05-03", text(main, R.id.tvHouseResult));
        assertEquals("Person1 result 2016-05-03", text(main, R.id.tvManResult));
        assertEquals("Person2 result 2016-05-03", text(main, R.id.tvWomanResult));
        assertEquals("House summary\nTree summary\nPerson1 summary\nPerson2 summary", text(main, R.id.tvTotalSum));
        assertTrue(text(main, R.id.tvDateSummary).startsWith("2016-05-03 10:11:12"));
        // the date reloads the summary from the server
        store.rows("t_TestResult_Payment").get(0).put("f_House_Result", "House result changed");
        AppDriver.click(main, R.id.tvDateSummary);
        assertEquals("House result changed", text(main, R.id.tvHouseResult));

        AppDriver.click(main, R.id.ibtnNext_Summary);

        assertTrue(page(main) instanceof PaymentDetailFragment);
        ListView drawings = (ListView) main.findViewById(R.id.lvPaymentDetail);
        AppDriver.waitFor("the four drawings", () -> drawings.getAdapter() != null && drawings.getAdapter().getCount() == 4);
        View house = drawings.getAdapter().getView(0, null, drawings);
        assertEquals("House result changed", ((TextView) house.findViewById(R.id.tvResult)).getText().toString());
        assertEquals("House explain", ((TextView) house.findViewById(R.id.tvExplain)).getText().toString());
        View woman = drawings.getAdapter().getView(3, null, drawings);
        assertEquals("Person2 explain", ((TextView) woman.findViewById(R.id.tvExplain)).getText().toString());
        assertEquals("Person2 summary", ((ObjectPaymentEntity) drawings.getAdapter().getItem(3)).getF_Summary());
        String image = (String) store.rows("t_TestResult_Payment").get(0).get("f_ImgPath_House");
        assertTrue(new File(BHelper.getAppDirPath(image)).length() > 0);
        // the date reloads that date's result
        AppDriver.click(main, R.id.tvDateDetail);
        assertEquals("2016-05-03 10:11:12", text(main, R.id.tvDateDetail));

        AppDriver.click(main, R.id.ibtnBack_Detail);
        assertTrue(page(main) instanceof PaymentSummaryFragment);
        assertTrue(text(main, R.id.tvDateSummary).startsWith("2016-05-03 10:11:12"));
    }
}
