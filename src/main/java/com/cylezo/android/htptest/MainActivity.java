/*
 * Hosts the app's navigation in one window: a main menu view and a content frame whose visibility
 * is swapped, a right-hand drawer menu, and two overlay containers for dialog fragments. Menu view
 * ids map to fragment instances. showFragment, openFragment and showDialog record the current page
 * and swap the overlay fragments. The activity keeps itself and several views in static fields.
 * onCreate binds views, resets static flags, starts news loading, shows the login dialog when no
 * member is in session and applies the saved mobile data setting; onResume rechecks camera and
 * storage permissions, whose answers arrive in onRequestPermissionsResult under request codes 1
 * and 2.
 */
package com.cylezo.android.htptest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.SettingsService;
import com.cylezo.android.htptest.dialog.LoginDialog;
import com.cylezo.android.htptest.dialog.QuitConfirmDialog;
import com.cylezo.android.htptest.entity.NewsEntity;
import com.cylezo.android.htptest.gui.AttachImageAdapter;
import com.cylezo.android.htptest.utility.ArrayUtil;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.PathUtil;
import com.cylezo.android.htptest.utility.SoapMethod;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity {

    LinearLayout historyLayout;
    Button myPageButton;
    private LinearLayout rightDrawer;

    /**
     * Set to the latest instance in onCreate; the permission checks, showFragment and loadBanner
     * go through it, so it must be assigned before any of them runs.
     */
    static FragmentActivity activity;

    public static DrawerLayout drawerLayout;
    public static ImageButton menuButton;
    public static ImageButton couponButton;
    private CallbackManager callbackManager;

    public static int selectedMenuId = -1;
    /**
     * Static, so the value survives between activity instances in one process; onCreate resets it
     * to 0 for each new instance.
     */
    public static int unsavedChangesFlag = 0;

    LinearLayout notificationLayout;
    private LinearLayout mainLayout;

    public View backButton;
    private RelativeLayout bannerLayout;
    private Fragment currentFragment;

    ImageView notificationNewIcon;
    List<NewsEntity> newsList;

    int unreadCount = 0;
    int badgeCount = 0;
    int retryCount = 0;
    int sessionCount = 0;
    int lastSyncCount = 0;
    int syncCount = 0;
    int menuIndex, previousMode, currentMode, historyOpen;
    /**
     * Compared as text with a stored preference value in updateNewsIndicator; it is never assigned
     * in this class.
     */
    String remoteNewsDate = "";

    /**
     * Switches mobile data on or off by reflection: it reads the ConnectivityManager's private
     * mService field and calls setMobileDataEnabled(boolean) on the object held there. If the
     * platform lacks that field or method, the lookup throws NoSuchFieldException or
     * NoSuchMethodException; an exception thrown by the call itself arrives wrapped in
     * InvocationTargetException. All of these are passed on to the caller.
     */
    private void toggleMobileData(Context context, boolean enabled) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Class.forName on the runtime class name yields that same class, so getDeclaredField
        // searches the concrete manager class and not a superclass.
        final Class conmanClass = Class.forName(cm.getClass().getName());
        final Field iConnectivityManagerField = conmanClass.getDeclaredField("mService");
        // The field is private, so access checks must be turned off before get can read it.
        iConnectivityManagerField.setAccessible(true);
        final Object iConnectivityManager = iConnectivityManagerField.get(cm);
        final Class iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
        final Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
        setMobileDataEnabledMethod.setAccessible(true);
        setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
    }

    /**
     * Maps each clickable menu view id to the page it opens. The main menu buttons (btn_main_mn_*)
     * and the drawer entries (mn_*) get separate instances of the same fragment classes, and every
     * call builds a fresh set. R.id.mn_my_page has no entry; setupMenuClicks gives it its own
     * listener.
     */
    private Map<Integer, Fragment> buildFragmentMap(){
        Map<Integer, Fragment> menuFragmentMap = new HashMap();
        menuFragmentMap.put(R.id.btn_main_mn_about_us, new AboutUsFragment());
        menuFragmentMap.put(R.id.btn_main_mn_contact_us, new QaComposeFragment());
        menuFragmentMap.put(R.id.btn_main_mn_test_daily, new DailyTestFirstFragment());
        menuFragmentMap.put(R.id.btn_main_mn_test_detail, new TestDetailFragment1());
        menuFragmentMap.put(R.id.btn_main_mn_test_payment, new PaymentStartFragment());
        menuFragmentMap.put(R.id.btn_main_mn_my_page, new HistoryListFragment());

        menuFragmentMap.put(R.id.mn_profile, new LogoutFragment());
        menuFragmentMap.put(R.id.mn_settings, new SettingsFragment());
        menuFragmentMap.put(R.id.mn_about_us, new AboutUsFragment());
        menuFragmentMap.put(R.id.mn_test_daily, new DailyTestFirstFragment());
        menuFragmentMap.put(R.id.mn_test_detail, new TestDetailFragment1());
        menuFragmentMap.put(R.id.mn_test_payment, new PaymentStartFragment());
        menuFragmentMap.put(R.id.mn_contact_us, new QaComposeFragment());

        menuFragmentMap.put(R.id.mn_sub_my_picture, new HistoryListFragment());
        menuFragmentMap.put(R.id.mn_sub_result, new TestResultListFragment());
        menuFragmentMap.put(R.id.mn_sub_notification, new NewsListFragment());

        return menuFragmentMap;
    }

    /**
     * Wires one MenuItemClickListener per map key, each given the whole map and the list of drawer
     * ids, then hooks the news row and the my page button. It reaches notificationLayout and
     * notificationNewIcon through updateNewsIndicator, so it must run after onCreate has bound
     * them.
     */
    final void setupMenuClicks() {
        final Map<Integer, Fragment> menuFragmentMap = buildFragmentMap();

        //if have news, update the label
        updateNewsIndicator();

        // The 11 drawer entries, including mn_my_page, which is not a map key; the same array goes
        // to every listener.
        final int[] idArray = new int[]{R.id.mn_profile, R.id.mn_settings, R.id.mn_about_us, R.id.mn_test_daily, R.id.mn_test_detail, R.id.mn_test_payment, R.id.mn_contact_us, R.id.mn_my_page, R.id.mn_sub_my_picture, R.id.mn_sub_result, R.id.mn_sub_notification};
        for (final int menuItemId : menuFragmentMap.keySet()) {
            findViewById(menuItemId).setOnClickListener(new MenuItemClickListener(this, menuItemId, menuFragmentMap, idArray));
        }

        LinearLayout viewNews = (LinearLayout)findViewById(R.id.viewNews);
        viewNews.setOnClickListener(new ShowDefaultFragmentClickListener(this));

        // Assigned only here, not in onCreate, so it stays null until this method has run.
        historyLayout = (LinearLayout) findViewById(R.id.ll_expandable_history);

        myPageButton = (Button) findViewById(R.id.mn_my_page);
        myPageButton.setOnClickListener(new TogglePanelClickListener(this));
    }

    /**
     * Constructing LoadNewsTask is the whole step; no further call is made on it here.
     */
    final void setupDrawer() {
        new LoadNewsTask(this, this);
    }

    /**
     * Returns true when the camera permission is held, and always on versions before Android 6.0,
     * where permissions are granted at install. Otherwise it shows an indefinite Snackbar whose OK
     * action goes to CameraPermissionClickListener when the system says a rationale is due, or
     * else requests the permission with request code 1. It returns false in both of these cases.
     */
    private boolean checkCameraPermission() {
        boolean permissionAvailable = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Snackbar.make(mainLayout, R.string.permission_camera_rationale,
                            Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok,
                            new CameraPermissionClickListener(this))
                            .show();
                } else {
                    requestPermissions(new String[]{ Manifest.permission.CAMERA}, 1);
                }
                permissionAvailable = false;
            }
        }

        return permissionAvailable;
    }

    /**
     * Same flow as the camera check, but both read and write storage must be held; a rationale is
     * shown if either permission calls for one, and a direct request asks for both under request
     * code 2.
     */
    private boolean checkStoragePermission() {

        boolean permissionAvailable = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Snackbar.make(mainLayout, R.string.permission_storage_rationale,
                            Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok,
                            new StoragePermissionClickListener(this))
                            .show();
                } else {
                    requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
                permissionAvailable = false;
            }
        }

        return permissionAvailable;
    }


    /**
     * Must run before any back press, since onBackPressed falls through to a click on this view.
     */
    public void setupBackButton() {
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new ShowMainMenuClickListener(this));
    }

    /**
     * Hides the main menu, shows the content area and records the fragment as currentFragment,
     * which onActivityResult uses to route picked or captured photos.
     */
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        findViewById(R.id.vMainMenu).setVisibility(View.GONE);
        findViewById(R.id.vFragmentContent).setVisibility(View.VISIBLE);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace would keep a page that is showing already as it is; detach and attach make its
        // view again, so it shows the current state.
        if (fragment.isAdded()) {
            transaction.detach(fragment).attach(fragment);
        } else {
            transaction.replace(R.id.content_frame, fragment);
        }
        transaction.commit();
    }

    /**
     * Shows the page, then closes whatever overlay dialog is open.
     */
    public void openFragment(Fragment fragment) {
        showFragment(fragment);
        showDialog(null);
    }

    /**
     * View.setBackground exists only from API 16, and the lint warning for older levels is
     * suppressed here.
     */
    @SuppressLint("NewApi")
    void loadBanner(){
        String fileName = SettingsService.getBannerName(activity);
        Bitmap bm = BHelper.loadBitmap(fileName);
        // If no bitmap can be loaded, the banner keeps the background from its layout.
        if(bm != null) {
            BitmapDrawable background = new BitmapDrawable(activity.getResources(), bm);
            bannerLayout.setBackground(background);
        }
    }

    /**
     * A null fragment hides the overlay and puts an empty Fragment in the container, so the
     * previous dialog is removed rather than left attached. A non-null one shows the overlay and
     * gives it a click listener, which makes the container clickable so taps on its empty area do
     * not reach the views beneath.
     */
    public void showDialog(Fragment fragment) {
        boolean showDialog = fragment != null;
        View view = findViewById(R.id.content_dialog);
        view.setOnClickListener(showDialog ? new NoOpClickListener(this) : null);
        view.setVisibility(showDialog ? View.VISIBLE : View.GONE);
        BHelper.replaceFragment(this, R.id.content_dialog, showDialog ? fragment : new Fragment());
    }

    /**
     * Shows the new-news icon when the preference value under dateWatchLastNews (or the given
     * default) sorts before remoteNewsDate. The comparison is plain string order, which matches
     * time order only while both values use the same fixed-width timestamp format as the default.
     * The layout's selected state is set opposite to the icon's visibility.
     */
    void updateNewsIndicator() {
        String localDT = BHelper.accessPreference(activity, true, "dateWatchLastNews", "2010-01-01 00:00:00.0");
        BHelper.logInfo("local DT: " + localDT);
        BHelper.logInfo("remote DT: " + remoteNewsDate);

        if(localDT.compareTo(remoteNewsDate) < 0) {
            notificationLayout.setSelected(false);
            notificationNewIcon.setVisibility(View.VISIBLE);
        }
        else {
            notificationNewIcon.setVisibility(View.GONE);
            notificationLayout.setSelected(true);
        }
    }

    /**
     * Same as showDialog for the separate person container, but without the tap-blocking listener.
     */
    public void showPersonDialog(Fragment fragment) {
        boolean showDialog = fragment != null;
        findViewById(R.id.content_dialog_person).setVisibility(showDialog ? View.VISIBLE : View.GONE);
        BHelper.replaceFragment(this, R.id.content_dialog_person, showDialog ? fragment : new Fragment());
    }

    private static String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a PhotoAttachFragment on screen receives the result; a cancelled pick, or one
        // arriving after another page has been opened, is dropped.
        if(requestCode == AttachImageAdapter.REQUEST_PICK_IMAGE
                && currentFragment != null && currentFragment instanceof PhotoAttachFragment && resultCode == RESULT_OK) {

            if (data == null) {

                BHelper.logInfo("data get from sdcard is null");

            } else {

                Uri uri = data.getData();
                // The content Uri is turned into a file path, since the fragment takes a path.
                String imgPath = PathUtil.getPathFromUri(activity, uri);
                PhotoAttachFragment fragment = (PhotoAttachFragment) currentFragment;
                fragment.applyPhotoPath(imgPath);
            }

        } else if (requestCode == AttachImageAdapter.REQUEST_CAPTURE_IMAGE
                && currentFragment != null && currentFragment instanceof PhotoAttachFragment && resultCode == RESULT_OK) {

            PhotoAttachFragment fragment = (PhotoAttachFragment) currentFragment;
            // The captured image is taken from the static path held by AttachImageAdapter, not
            // from the result Intent.
            fragment.applyPhotoPath(AttachImageAdapter.capturedImagePath);

        } else if (requestCode == 12345){
            BaseTestFragment current = ((BaseTestFragment)currentFragment);

            if(!BaseTestFragment.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // Handle any other activity result.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back on the quit dialog answers it as its cancel button does. Any other open overlay
        // dialog is closed first. On the main menu, a back press then asks to quit. Elsewhere it
        // acts like tapping the back button.
        Fragment shownDialog = getSupportFragmentManager().findFragmentById(R.id.content_dialog);
        if (shownDialog instanceof QuitConfirmDialog) {
            shownDialog.getView().findViewById(R.id.btn_cancel_dialog_daily).performClick();
            return;
        }
        // Reached only when the quit dialog is not showing; any other overlay is closed before
        // deciding what back does.
        showDialog(null);

        if (findViewById(R.id.vMainMenu).getVisibility() == View.VISIBLE) {
            showDialog(new QuitConfirmDialog());
        }
        else {
            backButton.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Rotation keeps this activity (configChanges in the manifest). A new instance starts at
        // the main menu: its pages are made with the state they show and cannot be made again
        // from saved state.
        super.onCreate(null);

        // The SDK is initialised before the login callback is registered, so Facebook login
        // results can reach loginCallback through callbackManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);

        // These static flags outlive activity instances in the same process, so each new instance
        // starts them at 0.
        unsavedChangesFlag = 0;
        QaDetailFragment.pendingRefresh = 0;

        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_main);
        // Set before setupDrawer, loadBanner and the permission checks, which go through the
        // static reference.
        activity = this;
        BHelper.appContext = this;

        //Bind views
        mainLayout = (LinearLayout) findViewById(R.id.lnlMain);
        notificationLayout = (LinearLayout) findViewById(R.id.mn_sub_notification);
        notificationNewIcon = (ImageView) findViewById(R.id.mn_sub_notification_new_icon);

        bannerLayout = (RelativeLayout) findViewById(R.id.banner);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        rightDrawer = (LinearLayout) findViewById(R.id.right_drawer);
        // Integer math divides first: a 1080-pixel-wide screen gives 1080 / 3 * 2 = 720, and a
        // 1000-pixel one gives 333 * 2 = 666.
        int drawerWidth = getResources().getDisplayMetrics().widthPixels / 3 * 2;
        DrawerLayout.LayoutParams drawerParams = (DrawerLayout.LayoutParams) rightDrawer.getLayoutParams();
        drawerParams.width = drawerWidth;
        rightDrawer.setLayoutParams(drawerParams);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);

        menuButton = (ImageButton) findViewById(R.id.btnMenu);
        menuButton.setOnClickListener(new ToggleMenuClickListener(this));

        couponButton = (ImageButton) findViewById(R.id.btnCoupon);
        // The coupon button starts hidden; nothing in this class shows it again.
        couponButton.setVisibility(View.GONE);

        bannerLayout.setOnClickListener(new ShareClickListener(this));

        setupBackButton();
        setupDrawer();

        loadBanner();

        // Without a member in session the login dialog covers the screen; otherwise the signed-in
        // email is shown in the right menu.
        if (MemberSession.getCurrentMember() == null) {
            showDialog(new LoginDialog(false));
        } else {
            ((TextView) findViewById(R.id.tvMenuRightEmail)).setText(MemberSession.getCurrentMember().getF_Email());
        }

        //restore from the user's setting
        try {
            // A missing setting counts as enabled, and any value other than the exact text true
            // counts as disabled.
            boolean usingLTE_3G = BHelper.accessPreference(activity, true, SoapMethod.st_UsingLTE_3G.name(), "true").equals("true");
            toggleMobileData(activity, usingLTE_3G);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles the right drawer for the websearch action; false is returned for every item,
        // including that one, so normal menu processing carries on.
        if (item != null && item.getItemId() == R.id.action_websearch) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        drawerLayout.isDrawerOpen(rightDrawer);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes match those sent from checkCameraPermission (1) and checkStoragePermission
        // (2).
        switch (requestCode) {
            case 1:
                // Camera counts as granted only if a result came back and the first one is
                // PERMISSION_GRANTED; an empty array, as a cancelled request returns, counts as
                // refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BHelper.showToast(activity, R.string.permision_available_camera);
                } else {
                    Snackbar.make(mainLayout, R.string.permissions_not_granted,
                            Snackbar.LENGTH_LONG)
                            .show();
                }

                break;
            case 2:
                // PERMISSION_GRANTED is 0, so all-zero results mean both storage permissions were
                // granted.
                if (ArrayUtil.isAllZero(grantResults)) {
                    BHelper.showToast(activity, R.string.permision_available_storage);
                } else {
                    Snackbar.make(mainLayout, R.string.permissions_not_granted,
                            Snackbar.LENGTH_LONG)
                            .show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Created during construction, so it already exists when onCreate registers it with the
     * LoginManager.
     */
    private FacebookCallback<LoginResult> loginCallback = new FacebookLoginCallback(this);

    @Override
    protected void onResume() {
        super.onResume();

        checkCameraPermission();
        checkStoragePermission();
    }
}
