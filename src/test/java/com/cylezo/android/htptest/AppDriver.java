/*
 * Gives the Robolectric tests one way to run the app: reset the back end and the process-wide
 * state, launch the activities, act on views and read the result. Every test calls server() first,
 * normally in setUp. Each click and each wait idles the main looper, so work the app posts
 * (SyncTask starts, fragment transactions) has run before the next check. Work on AsyncTask's pool
 * or on the HTTP server finishes on other threads, so results that depend on it are polled with
 * waitFor.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.cylezo.android.htptest.dao.Cate1Dao;
import com.cylezo.android.htptest.dao.Cate2Dao;
import com.cylezo.android.htptest.dao.DailyTestResultDao;
import com.cylezo.android.htptest.dao.LineDao;
import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.ObjectRepository;
import com.cylezo.android.htptest.utility.BHelper;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import htpserver.BackEndServer;
import htpserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a person would: starts the back end, the launcher, and waits on the main looper. */
final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the back-end replacement (once per JVM) with its seed data, and gives the app's
     * process-wide singletons a fresh start, as a new process would (Robolectric keeps static
     * fields from one test to the next).
     */
    static Store server() throws Exception {
        // A task the previous test left running ends here, before the state it reads is reset.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The cast holds because the platform's pool is a ThreadPoolExecutor. Both counts have to
        // be zero, since a queued task has not started yet and would otherwise run against the
        // freshly reset state.
        waitFor("the previous test's tasks", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        BackEndServer.start();
        // Puts the store back to its seed rows, whatever earlier tests inserted or changed.
        BackEndServer.store().reset();
        // Points the helper at this test's application, because the one an earlier test set
        // belongs to a discarded environment.
        BHelper.appContext = RuntimeEnvironment.getApplication();
        // Each listed class keeps its singleton in a static field named instance. Building a new
        // one through its private no-argument constructor drops whatever the last test cached. A
        // class missing either member makes server() throw.
        for (Class<?> dao : new Class<?>[]{ObjectRepository.class, LineDao.class, Cate1Dao.class, Cate2Dao.class, DailyTestResultDao.class}) {
            Field instance = dao.getDeclaredField("instance");
            instance.setAccessible(true);
            Constructor<?> constructor = dao.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance.set(null, constructor.newInstance());
        }
        Field member = MemberSession.class.getDeclaredField("member");
        member.setAccessible(true);
        // No member is held in memory, as in a new process.
        member.set(null, null);
        return BackEndServer.store();
    }

    /** Runs the main looper until the condition holds, failing after 30 seconds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked after each idle, so one that already holds returns at once
        // without sleeping. The 20 ms sleep gives background threads time to make progress between
        // passes.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts LoadActivity, waits for its sync to open MainActivity, and starts that. */
    static MainActivity startApp() {
        final LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // LoadActivity finishes itself once its sync has started MainActivity, so isFinishing
        // marks the end of the launch.
        waitFor("the sync to open MainActivity", load::isFinishing);
        // Robolectric only records the started intent, so MainActivity is built separately by
        // startMain after this check.
        assertEquals(MainActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        return startMain();
    }

    /** The last MainActivity's controller, to rotate or recreate it. */
    static ActivityController<MainActivity> mainController;

    /** Starts MainActivity and waits for the drawer's news load, which wires the menus. */
    static MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // The profile item gets its click listener only once the drawer's news has loaded, so
        // clicking earlier would do nothing.
        waitFor("the menus", () -> main.findViewById(R.id.mn_profile).hasOnClickListeners());
        return main;
    }

    /** Stops the back end, as a lost connection would; server() starts it again. */
    static void stopServer() throws Exception {
        Field server = BackEndServer.class.getDeclaredField("server");
        server.setAccessible(true);
        ((HttpServer) server.get(null)).stop(0);
        server.set(null, null);
    }

    /** The seed's member (stubs/server/seed.json). */
    static final String EMAIL = "member@example.com";
    static final String PASSWORD = "secret1";

    /** Logs in through the login dialog that MainActivity shows when no member is stored. */
    static void logIn(MainActivity main, String email, String password) {
        type(main, R.id.txtEmail, email);
        type(main, R.id.txtPassword, password);
        // Button 1 submits the login while the dialog is in login mode.
        click(main, R.id.dialog_signup_login_btn1);
    }

    /** Starts the app and logs the seed's member in. */
    static MainActivity startLoggedIn() {
        MainActivity main = startApp();
        logIn(main, EMAIL, PASSWORD);
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The message names the missing view's resource entry, so a layout change shows up clearly
        // in the failure.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page shown in content_frame. */
    static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The overlay dialog shown in content_dialog. */
    static Fragment dialog(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_dialog);
    }

    static String toast() {
        // Returns the latest toast shown in this test, which can be one from an earlier step if
        // nothing newer has appeared.
        return ShadowToast.getTextOfLatestToast();
    }
}
