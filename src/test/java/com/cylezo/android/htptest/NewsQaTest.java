/*
 * Drives MainActivity under Robolectric through the news drawer, the news list and detail, and the
 * Q&A compose, inbox and detail screens, then checks both the views and the rows in the Store that
 * AppDriver.server() returns. Each test seeds t_News or t_Qa rows through addNews or addQa before
 * it starts the activity, so the screens load that data. The helpers poll with AppDriver.waitFor
 * instead of asserting at once, because lists, pages and toasts appear only after the main looper
 * has run the app's work. The list helpers skip header and footer rows, so item 0 always means the
 * first data row.
 */
package com.cylezo.android.htptest;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylezo.android.htptest.dialog.ConfirmDailyFragmentDialog;
import com.cylezo.android.htptest.dialog.DeleteArticleDialog;
import com.cylezo.android.htptest.dialog.SaveComposeDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import htpserver.Store;

import static com.cylezo.android.htptest.AppDriver.page;
import static com.cylezo.android.htptest.AppDriver.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsQaTest {

    /**
     * Reassigned in setUp before every test; both the seeding helpers and the row checks go
     * through it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void waitForPage(MainActivity main, Class<?> type) {
        // The simple class name only labels the wait; the condition is an instanceof test, so a
        // subclass of the type also satisfies it.
        AppDriver.waitFor(type.getSimpleName(), () -> type.isInstance(page(main)));
    }

    /** The rows the list shows once its adapter holds the given count (header and footer rows aside). */
    private static ListView list(MainActivity main, int id, int rows) {
        // Polls until the data rows (adapter count minus header and footer rows) equal the
        // expected count, and treats a list with no adapter yet as not ready; for example, an
        // adapter of 12 with one header and one footer passes for rows = 10.
        AppDriver.waitFor(rows + " rows", () -> {
            ListView list = ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
            return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
        });
        // The view is looked up again after the wait, so the caller gets the list as it stands
        // once the count has been reached.
        return ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
    }

    private static List<String> titles(ListView list, int titleId) {
        List<String> titles = new ArrayList<>();
        // Builds each row fresh with getView(i, null, list), so the titles come from the adapter's
        // data and not from the rows on screen, and rows beyond the visible area are read too.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /** Taps the row at the given place among the items (0 = first). */
    private static void tapRow(ListView list, int item) {
        // Items count only data rows, so the header rows are added before asking the adapter;
        // performItemClick then passes the list's item-click listener the same position and id
        // that a real tap would.
        int position = item + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        // Runs the queued main-looper work, so the page change from the click has happened by the
        // time the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end of the list and pulls it up past the loading footer, as a finger would. */
    private static void pullUp(MainActivity main, int id) {
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(id);
        ListView list = pull.getRefreshableView();
        // Selecting the last adapter position and then scrolling far past it leaves the list at
        // its bottom edge, so the upward drag that follows starts from the end of the list; each
        // step idles the looper for 500 ms so layout and scrolling settle.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.scrollListBy(100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() - 5;
        // The gesture starts 5 px above the bottom edge and moves up 40 px in each of 20 steps,
        // 800 px in all, 10 ms apart; every event shares the same down time, so together they form
        // one gesture.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            y -= 40;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0));
        // Returns only once the refresh started by the gesture has ended, so the next page has
        // arrived before the caller counts rows.
        AppDriver.waitFor("the refresh to end", () -> !pull.isRefreshing());
    }

    /**
     * The content is always "About " plus the title, which the detail assertions rely on: the
     * title "Older news 12" gives "About Older news 12".
     */
    private static void addNews(Store store, String date, String title) {
        Map<String, Object> row = new HashMap<>();
        row.put("f_RegDate", date);
        row.put("f_Title", title);
        row.put("f_Content", "About " + title);
        row.put("f_Status", "1");
        store.insert("t_News", row);
    }

    /**
     * Returns what store.insert gives back; the tests use it as the row's f_Idx, both to find the
     * row again with qa() and as the parent of seeded replies, which carry member 0.
     */
    private static int addQa(Store store, int member, int parent, String author, String date, String title) {
        Map<String, Object> row = new HashMap<>();
        row.put("f_Member_Idx", member);
        row.put("f_Parent_Idx", parent);
        row.put("f_Author", author);
        row.put("f_RegDate", date);
        row.put("f_Title", title);
        row.put("f_Content", "About " + title);
        row.put("f_Status", "1");
        return store.insert("t_Qa", row);
    }

    /**
     * Scans the whole table and returns null when no row has that index, which is how the delete
     * test proves removal.
     */
    private static Map<String, Object> qa(Store store, int idx) {
        for (Map<String, Object> row : store.rows("t_Qa")) {
            if (((Number) row.get("f_Idx")).intValue() == idx) {
                return row;
            }
        }
        return null;
    }

    /** Fills the compose form, ticks the box, taps compose and confirms the save dialog. */
    private static void composeAndSave(MainActivity main, String title, String content) {
        waitForPage(main, QaComposeFragment.class);
        AppDriver.type(main, R.id.test_qa_compose_et_title, title);
        AppDriver.type(main, R.id.test_qa_compose_et_content, content);
        AppDriver.click(main, R.id.test_qa_compose_ckb_agree);
        AppDriver.click(main, R.id.test_qa_compose_ibtn_compose);
        AppDriver.waitFor("the save dialog", () -> dialog(main) instanceof SaveComposeDialog);
        // Confirms the save dialog; the toast and page change that follow are left for the caller
        // to wait on.
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);
    }

    private static void openInbox(MainActivity main) {
        // The contact menu item opens the compose screen first; the inbox is reached only through
        // its view-list button.
        AppDriver.click(main, R.id.mn_contact_us);
        waitForPage(main, QaComposeFragment.class);
        AppDriver.click(main, R.id.test_qa_compose_ibtn_viewlist);
        waitForPage(main, QaInboxFragment.class);
    }

    private static int shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    // ---- news ----------------------------------------------------------------------------

    @Test
    public void drawerShowsTheLatestNewsAndItsBadgeUntilTheNewsIsOpened() {
        MainActivity main = AppDriver.startLoggedIn();
        // The teaser is expected to show the newest news among the store's starting rows, with its
        // date in brackets and the new-item badge on.
        AppDriver.waitFor("the teaser", () -> text(main, R.id.menu_news_tvTitle).equals("Expert reading"));
        assertEquals("[2016-05-01]", text(main, R.id.menu_news_tvRegDate));
        assertEquals(View.VISIBLE, shown(main, R.id.mn_sub_notification_new_icon));

        AppDriver.click(main, R.id.mn_sub_notification);
        waitForPage(main, NewsListFragment.class);
        // Opening the news list clears the badge, and a fresh MainActivity keeps it cleared while
        // no newer news exists.
        assertEquals(View.GONE, shown(main, R.id.mn_sub_notification_new_icon));
        MainActivity again = AppDriver.startMain();
        AppDriver.waitFor("the teaser", () -> text(again, R.id.menu_news_tvTitle).equals("Expert reading"));
        assertEquals(View.GONE, shown(again, R.id.mn_sub_notification_new_icon));

        // A row dated after the current newest brings the badge back; its 27-character title is
        // cut to its first 16 characters plus "...", giving "A longer title t...", while the
        // detail page shows it in full.
        addNews(store, "2016-06-01 08:00:00", "A longer title than sixteen");
        MainActivity later = AppDriver.startMain();
        AppDriver.waitFor("the new teaser", () -> text(later, R.id.menu_news_tvTitle).equals("A longer title t..."));
        assertEquals(View.VISIBLE, shown(later, R.id.mn_sub_notification_new_icon));
        AppDriver.click(later, R.id.viewNews);
        waitForPage(later, NewsDetailFragment.class);
        assertEquals("A longer title than sixteen", text(later, R.id.test_news_tv_title));
    }

    @Test
    public void newsListPagesOnPullUpAndAnItemOpensItsDetail() {
        // Twelve rows dated 2016-03-10 to 2016-03-21, all older than the May teaser news, so they
        // sort after it.
        for (int i = 10; i < 22; i++) {
            addNews(store, "2016-03-" + i + " 09:00:00", "Older news " + i);
        }
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_sub_notification);
        waitForPage(main, NewsListFragment.class);
        // The first page holds 10 rows, with the newest, "Expert reading", at the top.
        ListView list = list(main, R.id.pull_refresh_list_news, 10);
        assertEquals("Expert reading", titles(list, R.id.test_news_item_tv_title).get(0));

        pullUp(main, R.id.pull_refresh_list_news);
        // One pull adds 5 rows, and the oldest, "Older news 10", lands last at index 14.
        list = list(main, R.id.pull_refresh_list_news, 15);
        assertEquals("Older news 10", titles(list, R.id.test_news_item_tv_title).get(14));
        // A second pull finds nothing more, so the count stays at 15.
        pullUp(main, R.id.pull_refresh_list_news);
        assertEquals(15, titles(list(main, R.id.pull_refresh_list_news, 15), R.id.test_news_item_tv_title).size());

        // With newest first and "Older news 10" at index 14, index 12 is two days newer, "Older
        // news 12"; the same ListView object still serves after the pulls.
        tapRow(list, 12);
        waitForPage(main, NewsDetailFragment.class);
        assertEquals("Older news 12", text(main, R.id.test_news_tv_title));
        assertEquals("About Older news 12", text(main, R.id.test_news_tv_content));
        // The detail shows only the date part of f_RegDate, after its label.
        assertEquals("작성일 2016-03-12", text(main, R.id.test_news_tv_regdate));
        AppDriver.click(main, R.id.test_news_1_btn_view_list);
        waitForPage(main, NewsListFragment.class);
    }

    // ---- Q&A -----------------------------------------------------------------------------

    @Test
    public void askSendsTheQuestionAndShowsItAtTheTopOfTheInbox() {
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_contact_us);

        composeAndSave(main, "Can I redo a test?", "I drew too fast.");

        // The insert-success toast marks the save; the new question is then the last row of t_Qa.
        AppDriver.waitFor("the insert", () -> main.getString(R.string.msg_insert_success).equals(AppDriver.toast()));
        Map<String, Object> row = store.rows("t_Qa").get(store.rows("t_Qa").size() - 1);
        assertEquals("Can I redo a test?", row.get("f_Title"));
        // Member 1 and "Test member" belong to the member that startLoggedIn signs in, and parent
        // 0 matches the questions the tests seed themselves.
        assertEquals(1, ((Number) row.get("f_Member_Idx")).intValue());
        assertEquals(0, ((Number) row.get("f_Parent_Idx")).intValue());
        assertEquals("Test member", row.get("f_Author"));
        waitForPage(main, QaInboxFragment.class);
        // Three rows: the new question first, then the member's two starting rows, the same two
        // that the delete test is left with.
        ListView list = list(main, R.id.pull_refresh_list_qa, 3);
        assertEquals("Can I redo a test?", titles(list, R.id.item_tv_title).get(0));
    }

    @Test
    public void composeRefusesAMissingFieldOrAnUntickedBox() {
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_contact_us);
        waitForPage(main, QaComposeFragment.class);
        // The row count before the attempts, which must be unchanged at the end.
        int rows = store.rows("t_Qa").size();
        String refused = main.getString(R.string.please_complete_information);

        AppDriver.type(main, R.id.test_qa_compose_et_title, "Title");
        AppDriver.type(main, R.id.test_qa_compose_et_content, "Content");
        // The first attempt has both fields filled but the agree box unticked, and is refused.
        AppDriver.click(main, R.id.test_qa_compose_ibtn_compose);
        assertEquals(refused, AppDriver.toast());
        AppDriver.click(main, R.id.test_qa_compose_ckb_agree);
        // The second attempt has the box ticked but content made only of spaces, so blank text
        // counts as missing too.
        AppDriver.type(main, R.id.test_qa_compose_et_content, "   ");
        AppDriver.click(main, R.id.test_qa_compose_ibtn_compose);
        assertEquals(refused, AppDriver.toast());

        // Neither attempt opened the save dialog or wrote a row.
        assertFalse(dialog(main) instanceof SaveComposeDialog);
        assertEquals(rows, store.rows("t_Qa").size());
    }

    @Test
    public void unsavedTextAsksBeforeLeavingTheComposeScreen() {
        MainActivity main = AppDriver.startLoggedIn();
        AppDriver.click(main, R.id.mn_contact_us);
        waitForPage(main, QaComposeFragment.class);
        // With both fields empty, back goes straight to the main menu without asking.
        AppDriver.click(main, R.id.btnBack);
        assertEquals(View.VISIBLE, shown(main, R.id.vMainMenu));

        AppDriver.click(main, R.id.btn_main_mn_contact_us);
        waitForPage(main, QaComposeFragment.class);
        AppDriver.type(main, R.id.test_qa_compose_et_title, "Half written");
        AppDriver.type(main, R.id.test_qa_compose_et_content, "Not sent yet");

        // Once text is typed, back raises the confirm dialog; cancelling keeps the page and the
        // typed title.
        AppDriver.click(main, R.id.btnBack);
        AppDriver.waitFor("the confirm dialog", () -> dialog(main) instanceof ConfirmDailyFragmentDialog);
        assertEquals(main.getString(R.string.dialog_to_menu_orther_from_compose_qa_title), text(main, R.id.tvTitleConfirmDialog));
        AppDriver.click(main, R.id.btn_cancel_dialog_daily);
        assertTrue(page(main) instanceof QaComposeFragment);
        assertEquals("Half written", text(main, R.id.test_qa_compose_et_title));

        // A drawer menu item asks in the same way, and the compose page stays until the dialog is
        // confirmed.
        AppDriver.click(main, R.id.mn_about_us);
        AppDriver.waitFor("the confirm dialog", () -> dialog(main) instanceof ConfirmDailyFragmentDialog);
        assertTrue(page(main) instanceof QaComposeFragment);
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);
        waitForPage(main, AboutUsFragment.class);
    }

    @Test
    public void inboxListsTheMembersQuestionsNewestFirstWithRepliesAndPagesOnPullUp() {
        addQa(store, 1, 0, "Test member", "2016-05-03 10:00:00", "Third");
        addQa(store, 1, 0, "Test member", "2016-05-04 10:00:00", "Fourth");
        addQa(store, 1, 0, "Test member", "2016-05-05 10:00:00", "Fifth");
        // Member 2's question must never appear in member 1's inbox.
        addQa(store, 2, 0, "Someone else", "2016-05-06 10:00:00", "Not mine");
        MainActivity main = AppDriver.startLoggedIn();

        openInbox(main);
        ListView list = list(main, R.id.pull_refresh_list_qa, 3);
        // The first page shows 3 rows, newest f_RegDate first.
        assertEquals(Arrays.asList("Fifth", "Fourth", "Third"), titles(list, R.id.item_tv_title));

        pullUp(main, R.id.pull_refresh_list_qa);
        // The pull adds the member's two starting rows, a question and its reply, for 5 rows in
        // all.
        list = list(main, R.id.pull_refresh_list_qa, 5);
        assertEquals(Arrays.asList("Fifth", "Fourth", "Third", "How long does a reading take?",
                "Re: How long does a reading take?"), titles(list, R.id.item_tv_title));
        View reply = list.getAdapter().getView(list.getHeaderViewsCount() + 4, null, list);
        // A reply row shows its author followed by its date written with dots, here "Admin
        // 2016.05.02".
        assertEquals("Admin 2016.05.02", ((TextView) reply.findViewById(R.id.item_tv_date)).getText().toString());
    }

    @Test
    public void repliesTheServerListsNewestFirstAllStandUnderTheirQuestion() {
        // The replies carry member 0 and the question's index as parent, and the newer one is
        // inserted first.
        int question = addQa(store, 1, 0, "Test member", "2016-05-03 10:00:00", "Which colour?");
        addQa(store, 0, question, "Admin", "2016-05-05 10:00:00", "Second reply");
        addQa(store, 0, question, "Admin", "2016-05-04 10:00:00", "First reply");
        MainActivity main = AppDriver.startLoggedIn();
        openInbox(main);

        // Five rows: this question with its two replies, plus the member's two starting rows.
        ListView list = list(main, R.id.pull_refresh_list_qa, 5);
        // Both replies sit directly under their question, the newer "Second reply" before "First
        // reply".
        assertEquals(Arrays.asList("Which colour?", "Second reply", "First reply"), titles(list, R.id.item_tv_title).subList(0, 3));
    }

    @Test
    public void aQuestionOpensItsDetailAndIsEdited() {
        int own = addQa(store, 1, 0, "Test member", "2016-05-03 10:00:00", "Typo in here");
        MainActivity main = AppDriver.startLoggedIn();
        openInbox(main);
        tapRow(list(main, R.id.pull_refresh_list_qa, 3), 0);
        waitForPage(main, QaDetailFragment.class);
        assertEquals("Typo in here", text(main, R.id.test_qa_detail_tv_title));
        assertEquals("About Typo in here", text(main, R.id.test_qa_detail_tv_content));
        assertEquals("작성일 2016.05.03", text(main, R.id.test_qa_detail_tv_date));
        // On the member's own question with no reply, btn_1 and btn_2 show and btn_3 stays
        // invisible.
        assertEquals(View.VISIBLE, shown(main, R.id.test_qa_detail_btn_1));
        assertEquals(View.VISIBLE, shown(main, R.id.test_qa_detail_btn_2));
        assertEquals(View.INVISIBLE, shown(main, R.id.test_qa_detail_btn_3));

        // btn_1 opens compose filled with the question, and saving updates the same row by its
        // index instead of inserting a new one.
        AppDriver.click(main, R.id.test_qa_detail_btn_1);
        waitForPage(main, QaComposeFragment.class);
        assertEquals("Typo in here", text(main, R.id.test_qa_compose_et_title));
        composeAndSave(main, "No typo here", "Fixed content");

        AppDriver.waitFor("the update", () -> main.getString(R.string.msg_update_success).equals(AppDriver.toast()));
        assertEquals("No typo here", qa(store, own).get("f_Title"));
        assertEquals("Fixed content", qa(store, own).get("f_Content"));
        // The edit keeps parent 0.
        assertEquals(0, ((Number) qa(store, own).get("f_Parent_Idx")).intValue());
        waitForPage(main, QaInboxFragment.class);
    }

    @Test
    public void aReplyFromTheBackEndIsFollowedUpOnceAndItsQuestionCannotBeEdited() {
        int question = addQa(store, 1, 0, "Test member", "2016-05-03 10:00:00", "Is my reading private?");
        addQa(store, 0, question, "Admin", "2016-05-04 10:00:00", "Re: Is my reading private?");
        MainActivity main = AppDriver.startLoggedIn();
        openInbox(main);
        tapRow(list(main, R.id.pull_refresh_list_qa, 4), 0);
        waitForPage(main, QaDetailFragment.class);
        // Once a reply exists, the question shows neither btn_1 nor btn_2.
        assertEquals(View.INVISIBLE, shown(main, R.id.test_qa_detail_btn_1));
        assertEquals(View.INVISIBLE, shown(main, R.id.test_qa_detail_btn_2));
        AppDriver.click(main, R.id.test_qa_detail_btn_viewlist);
        waitForPage(main, QaInboxFragment.class);

        // Row 1 is the reply, right under its question, and its btn_3 starts a follow-up.
        tapRow(list(main, R.id.pull_refresh_list_qa, 4), 1);
        waitForPage(main, QaDetailFragment.class);
        assertEquals("About Re: Is my reading private?", text(main, R.id.test_qa_detail_tv_content));
        assertEquals(View.INVISIBLE, shown(main, R.id.test_qa_detail_btn_1));
        assertEquals(View.VISIBLE, shown(main, R.id.test_qa_detail_btn_3));
        AppDriver.click(main, R.id.test_qa_detail_btn_3);
        composeAndSave(main, "Thanks", "And who reads it?");

        AppDriver.waitFor("the insert", () -> main.getString(R.string.msg_insert_success).equals(AppDriver.toast()));
        Map<String, Object> row = store.rows("t_Qa").get(store.rows("t_Qa").size() - 1);
        // The follow-up's parent is the reply's index; the reply was inserted right after the
        // question, so that index is question + 1.
        assertEquals(question + 1, ((Number) row.get("f_Parent_Idx")).intValue());
        waitForPage(main, QaInboxFragment.class);
        ListView list = list(main, R.id.pull_refresh_list_qa, 5);
        // The new row shifts positions, so the reply is found by its title.
        tapRow(list, titles(list, R.id.item_tv_title).indexOf("Re: Is my reading private?"));
        waitForPage(main, QaDetailFragment.class);
        // After one follow-up, the reply no longer offers btn_3.
        assertEquals(View.INVISIBLE, shown(main, R.id.test_qa_detail_btn_3));
    }

    @Test
    public void deleteConfirmedRemovesTheQuestionFromTheInbox() {
        int own = addQa(store, 1, 0, "Test member", "2016-05-03 10:00:00", "Never mind");
        MainActivity main = AppDriver.startLoggedIn();
        openInbox(main);
        tapRow(list(main, R.id.pull_refresh_list_qa, 3), 0);
        waitForPage(main, QaDetailFragment.class);

        AppDriver.click(main, R.id.test_qa_detail_btn_2);
        AppDriver.waitFor("the delete dialog", () -> dialog(main) instanceof DeleteArticleDialog);
        AppDriver.click(main, R.id.btn_confirm_dialog_daily);

        waitForPage(main, QaInboxFragment.class);
        // Confirming the delete dialog removes the row from t_Qa and returns to the inbox.
        assertNull(qa(store, own));
        ListView list = list(main, R.id.pull_refresh_list_qa, 2);
        // Only the member's two starting rows remain, with the question first.
        assertEquals("How long does a reading take?", titles(list, R.id.item_tv_title).get(0));
    }
}
