/*
 * Drives MainActivity and FCMMessagingService under Robolectric and checks what the user sees. The
 * first tests cover the settings page: its checkboxes must survive a new start, and the banner
 * must show its image and open its link. The permission tests follow the request chain across
 * resumes: the camera request comes first with code 1, then the storage request with code 2, and
 * each ends in a toast or the not-granted Snackbar. The last test checks that only a message
 * carrying a notification gets posted. The helpers answer, snackbar and openSettings idle the main
 * looper or retry, so that work the activity has posted has run before each assertion.
 */
package com.cylezo.android.htptest;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylezo.android.htptest.FCMHelper.FCMMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import htpserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The extras the system's permission screen answers with (hidden PackageManager constants). */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * The results extra holds one int per entry of the names extra, in the same order, and
     * answer() puts both back into the reply.
     */
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Both storage permissions, which the tests always grant or deny together; the storage request
     * is therefore answered with two results in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set from AppDriver.server() before each test; only the banner test reads it, to take the
     * expected link from the first t_Settings row.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
    }

    /**
     * Casts the view found by id, so an id that is not a CheckBox throws ClassCastException, and
     * an id not yet in the layout gives null.
     */
    private static CheckBox box(MainActivity main, int id) {
        return (CheckBox) main.findViewById(id);
    }

    /** Clicks the drawer's settings entry until the menu, wired once the news has loaded, opens it. */
    private static void openSettings(MainActivity main) {
        // Clicks again on each try, because a click made before the menu is wired does nothing;
        // the settings page counts as open once cb_using_3g exists.
        AppDriver.waitFor("the settings page", () -> {
            main.findViewById(R.id.mn_settings).performClick();
            return main.findViewById(R.id.cb_using_3g) != null;
        });
    }

    /** The text of the Snackbar shown under the activity's content, or null when none shows. */
    private static String snackbar(MainActivity main) {
        // Idling first lets a Snackbar whose show is still queued on the main looper reach the
        // decor view before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup starts at the decor view and uses the design library's snackbar_text id, so
        // it finds whichever Snackbar is showing.
        View text = main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    @Test
    public void settingsShowTheVersionAndStoreEachCheckboxForTheNextStart() throws Exception {
        MainActivity main = AppDriver.startLoggedIn();
        openSettings(main);

        // The expected text comes from the installed package's versionName rather than a fixed
        // string, and both the current and the latest field must equal it.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) main.findViewById(R.id.txt_current_version)).getText().toString());
        assertEquals(version, ((TextView) main.findViewById(R.id.txt_latest_version)).getText().toString());
        // These are the first-start values: every box is checked except colour inspection.
        assertTrue(box(main, R.id.cb_using_3g).isChecked());
        assertFalse(box(main, R.id.cb_color_inspection).isChecked());
        assertTrue(box(main, R.id.cb_notification).isChecked());
        assertTrue(box(main, R.id.cb_inspection_result).isChecked());

        // One click on each box flips it, so the asserts after the restart expect exactly the
        // inverse of the four first-start values.
        for (int id : new int[]{R.id.cb_using_3g, R.id.cb_color_inspection, R.id.cb_notification, R.id.cb_inspection_result}) {
            AppDriver.click(main, id);
        }

        // A second MainActivity has fresh views, so the flipped values it shows can only come from
        // what the first one stored.
        MainActivity next = AppDriver.startMain();
        openSettings(next);
        assertFalse(box(next, R.id.cb_using_3g).isChecked());
        assertTrue(box(next, R.id.cb_color_inspection).isChecked());
        assertFalse(box(next, R.id.cb_notification).isChecked());
        assertFalse(box(next, R.id.cb_inspection_result).isChecked());

        // The drawer's about-us entry must put an AboutUsFragment into content_frame.
        AppDriver.click(next, R.id.mn_about_us);
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutUsFragment);
    }

    @Test
    public void theBannerShowsTheSyncedImageAndATapOpensItsLink() {
        MainActivity main = AppDriver.startApp();

        View banner = main.findViewById(R.id.banner);
        // The background must be a loaded bitmap, not just any drawable, and its bitmap must be
        // 320 pixels wide.
        assertTrue(banner.getBackground() instanceof BitmapDrawable);
        assertEquals(320, ((BitmapDrawable) banner.getBackground()).getBitmap().getWidth());

        AppDriver.click(main, R.id.banner);
        // Takes the intent the click started from the shadow's record; if the click started
        // nothing this is null and the next line fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected link is the f_ValueSub of the Store's first t_Settings row, so the test
        // follows whatever the seed holds.
        assertEquals(Uri.parse((String) store.rows("t_Settings").get(0).get("f_ValueSub")), intent.getData());
    }

    /**
     * Answers the permission request the activity has open, as the system's permission screen
     * does, and gives the request code it had.
     */
    private static int answer(MainActivity main, int... results) {
        // The permission request shows up as an intent started for result, carrying the requested
        // names; the same names go back with the caller's results, which must be in that order.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PERMISSION_NAMES);
        // A RESULT_OK reply with both extras is handed to the activity as the reply to that
        // request, and the activity then turns it into its permission-result callback for the same
        // request code.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
        // Runs the toast or Snackbar the callback posted, so the caller can assert on it right
        // after answer() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return request.requestCode;
    }

    @Test
    public void resumeAsksForTheCameraThenTheStorageAndGrantingGivesToasts() {
        // setup() takes the activity through create and resume, and that first resume makes the
        // camera request.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The storage request made while the camera's is open is answered at once, empty.
        assertEquals(main.getString(R.string.permissions_not_granted), snackbar(main));
        // Nothing has been granted yet, so no toast has appeared.
        assertNull(AppDriver.toast());

        // The grant is recorded on the shadow application before the answer, so a later permission
        // check finds the camera granted, as it would be after a real grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(1, answer(main, PackageManager.PERMISSION_GRANTED));
        assertEquals(main.getString(R.string.permision_available_camera), AppDriver.toast());

        // On the next resume the activity asks again; the camera is granted now, so the storage
        // request with code 2 comes next.
        controller.pause().resume();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Two results, one for each entry of STORAGE.
        assertEquals(2, answer(main, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
        assertEquals(main.getString(R.string.permision_available_storage), AppDriver.toast());

        // With the camera and storage both granted, a further resume makes no request, so the
        // shadow has no new intent to give.
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void refusingTheCameraOrAStoragePermissionShowsTheNotGrantedSnackbar() {
        // With storage granted beforehand, the camera request with code 1 is the only one at
        // start, and one DENIED answers it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before the answer no Snackbar shows, so the one checked after it comes from the refusal.
        assertNull(snackbar(main));
        assertEquals(1, answer(main, PackageManager.PERMISSION_DENIED));
        assertEquals(main.getString(R.string.permissions_not_granted), snackbar(main));

        // A second activity with the camera granted and storage denied asks for storage only, with
        // code 2; one granted and one denied result is enough for the not-granted Snackbar.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity storage = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(snackbar(storage));
        assertEquals(2, answer(storage, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));
        assertEquals(main.getString(R.string.permissions_not_granted), snackbar(storage));
        // Neither refusal shows a toast.
        assertNull(AppDriver.toast());
    }

    @Test
    public void aRationaleShowsItsSnackbarWhoseActionAsksAgain() {
        // The camera is flagged as needing a rationale and storage is granted, so startup shows
        // the rationale Snackbar instead of requesting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(main.getString(R.string.permission_camera_rationale), snackbar(main));
        // Null here shows that no request was made before the Snackbar's action was clicked.
        assertNull(shadowOf(main).getLastRequestedPermission());
        // The action button is looked up by the design library's snackbar_action id; clicking it
        // must request the camera alone, with code 1.
        main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
    }

    @Test
    public void aNotificationMessageIsPostedAndOpensTheMainScreenButADataOnlyOneIsNot() {
        // create() runs the service's onCreate, so it is ready to receive messages.
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with no notification part must post nothing, so the manager holds zero
        // notifications.
        service.onMessageReceived(new RemoteMessage(null));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New result", "Your result is ready.")));
        // getNotification(0) looks up the notification posted under id 0 with no tag, so the
        // service must post under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("New result", shadowOf(notification).getContentTitle());
        assertEquals("Your result is ready.", shadowOf(notification).getContentText());
        // The content intent must open MainActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // A second notification message still leaves one notification: it is posted under the same
        // id and replaces the first.
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Later", "Another.")));
        assertEquals(1, shadowOf(manager).size());
    }
}
