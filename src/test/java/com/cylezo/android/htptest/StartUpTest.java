/*
 * Starts the app under Robolectric against the Store from AppDriver.server() and checks the local
 * SQLite file htptest.db against the server's rows. The tests check that a first start copies the
 * four catalogue tables and an object image, that a later sync drops rows the server has deleted,
 * and that a row changed in the middle of a sync arrives with the next one. A ProgressTracker hook
 * makes that mid-sync change. The last test drives the right-hand drawer and the about-us
 * fragment, then goes back to the main menu.
 */
package com.cylezo.android.htptest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.cylezo.android.htptest.dao.ObjectRepository;
import com.cylezo.android.htptest.dao.ProgressTracker;
import com.cylezo.android.htptest.dialog.LoginDialog;
import com.cylezo.android.htptest.utility.BHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import htpserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * The server's live rows; the tests edit them between syncs and compare them with the local
     * copy.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
    }

    /**
     * Opens the app's database file on a separate read-only connection and closes it in finally;
     * without CREATE_IF_NECESSARY the open throws if the app has not made the file yet.
     */
    private static int count(String table) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("htptest.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            // A count(*) query always returns exactly one row, so the result of moveToFirst is not
            // checked.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void startSyncsTheCatalogueAndOpensTheMainScreenWithTheLoginDialog() {
        MainActivity main = AppDriver.startApp();

        // Each synced catalogue table must hold exactly as many local rows as the server has.
        assertEquals(store.rows("t_Object").size(), count("t_Object"));
        assertEquals(store.rows("t_Line").size(), count("t_Line"));
        assertEquals(store.rows("t_htpCate1").size(), count("t_htpCate1"));
        assertEquals(store.rows("t_htpCate2").size(), count("t_htpCate2"));
        // The first object's image path must lead to a non-empty file in the app's folder, which
        // shows the image was downloaded and not only its row.
        String image = (String) store.rows("t_Object").get(0).get("f_ImagePath");
        assertTrue(new File(BHelper.getAppDirPath(image)).length() > 0);

        assertEquals(View.VISIBLE, main.findViewById(R.id.vMainMenu).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_dialog).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_dialog) instanceof LoginDialog);
    }

    @Test
    public void aSecondSyncDeletesRowsTheServerNoLongerHas() {
        AppDriver.startApp();
        int objects = count("t_Object");
        // Removing one server row and starting again must leave exactly one fewer local row, e.g.
        // 5 becoming 4.
        store.rows("t_Object").remove(0);

        AppDriver.startApp();

        assertEquals(objects - 1, count("t_Object"));
    }

    /** A sync with this tracker changes the second object on the server once its first row is stored. */
    private static ProgressTracker changingObjectTwo(final List<Map<String, Object>> objects) {
        // The sync calls advance() as it goes; the flag limits the change to the first call, and
        // addTotal() ignores the totals.
        return new ProgressTracker() {
            private boolean changed;

            @Override
            public void advance() {
                if (!changed) {
                    changed = true;
                    // Changes the second server row; the check at the end reads the local row with
                    // f_Code "o2", so the test relies on that row having that code.
                    objects.get(1).put("f_Name", "Changed");
                    // whole seconds, as the server reads the dates it is sent
                    objects.get(1).put("f_LastModified", new Date(System.currentTimeMillis() / 1000 * 1000));
                }
            }

            @Override
            public void addTotal(int total) {
            }
        };
    }

    @Test
    public void aRowChangedWhileASyncRunsComesWithTheNextSync() {
        MainActivity main = AppDriver.startApp();
        List<Map<String, Object>> objects = store.rows("t_Object");
        // Sets the first object's date 60000 ms before now, cut to whole seconds as the tracker's
        // dates are.
        objects.get(0).put("f_LastModified", new Date(System.currentTimeMillis() / 1000 * 1000 - 60000));

        // Each sync gets a fresh tracker, so row two is changed once in each run; after both syncs
        // the local row with code "o2" must read "Changed".
        ObjectRepository.getInstance().sync(main, changingObjectTwo(objects));
        ObjectRepository.getInstance().sync(main, changingObjectTwo(objects));

        File file = RuntimeEnvironment.getApplication().getDatabasePath("htptest.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select f_Name from t_Object where f_Code = ?", new String[]{"o2"})) {
            c.moveToFirst();
            assertEquals("Changed", c.getString(0));
        } finally {
            db.close();
        }
    }

    /** Lets the drawer's slide run: it moves a step at each frame drawn. */
    private static void settle(MainActivity main) {
        // Forty frames 50 ms apart advance the looper by 40 × 50 = 2000 ms in all, drawing the
        // whole decor view into an offscreen bitmap of its own size after each step.
        View screen = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    @Test
    public void theMenuButtonTogglesTheDrawerAndAMenuIdOpensItsFragmentUntilBack() {
        MainActivity main = AppDriver.startApp();
        main.showDialog(null);

        AppDriver.click(main, R.id.btnMenu);
        settle(main);
        // The drawer is reached through MainActivity's static drawerLayout and opens from the
        // right edge; the second click on btnMenu must close it again.
        assertTrue(MainActivity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        AppDriver.click(main, R.id.btnMenu);
        settle(main);
        assertFalse(MainActivity.drawerLayout.isDrawerOpen(Gravity.RIGHT));

        // The main menu's about-us button must show AboutUsFragment in content_frame and hide
        // vMainMenu.
        AppDriver.click(main, R.id.btn_main_mn_about_us);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutUsFragment);
        assertFalse(main.findViewById(R.id.vMainMenu).getVisibility() == View.VISIBLE);
        main.onBackPressed();
        // After back, the menu's return is awaited through waitFor rather than checked at once.
        AppDriver.waitFor("the main menu", () -> main.findViewById(R.id.vMainMenu).getVisibility() == View.VISIBLE);
    }
}
