/*
 * Base fragment for the test screens: it inflates the subclass layout and, once the activity
 * exists, wires the history and news buttons, then the back and forward buttons from the page's
 * NavConfig, and calls initViews last. The host MainActivity and the BillingHelper are static, so
 * every fragment and listener shares the last attached activity and the last helper built.
 * openFragment either shows the target page at once or first sends it through a purchase flow,
 * depending on the consumable flag that initBilling reads from settings.
 */
package com.cylezo.android.htptest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylezo.android.htptest.billing.BillingHelper;
import com.cylezo.android.htptest.billing.PaymentRequest;
import com.cylezo.android.htptest.entity.SettingsEntity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseTestFragment extends Fragment {

    protected ProgressDialog loadingDialog;
    protected PaymentRequest paymentManager;
    /**
     * Default product id, kept until initBilling gets a non-null settings entity.
     */
    String sku = "android.test.purchased";
    boolean consumable = false;

    public static MainActivity mainActivity;
    protected static BillingHelper billingHelper;

    protected abstract int getLayoutId();

    /**
     * With consumable false the target is shown at once; otherwise the target goes to
     * PaymentResultCallback with request code 12345, and whether it opens is up to that callback.
     * The purchase path needs initBilling to have created billingHelper, and any exception it
     * throws ends in a toast.
     */
    public void openFragment(final Fragment fragment) {
        if (!consumable) {
            mainActivity.showFragment(fragment);
            mainActivity.showDialog(null);
        } else
            try {
                billingHelper.launchPurchaseFlow(mainActivity, sku, 12345, new PaymentResultCallback(this, fragment));
            } catch (Exception e) {
                BHelper.showToastText(mainActivity, "Error consuming: " + e.getMessage());
            }
    }

    protected abstract void initViews();

    protected abstract NavConfig getPageConfig();

    protected void initBilling(SettingsEntity iapSetting) {
        if (iapSetting != null) {
            sku = iapSetting.getF_Value();
            // Only the exact lowercase string "true" turns on the purchase step; any other value
            // keeps pages opening directly.
            consumable = iapSetting.getF_ValueSub().equals("true");
        }
        BHelper.logInfo("sku:" + sku);
        loadingDialog =ProgressDialog.show(mainActivity, null, getResources().getString(R.string.msg_loading), true);
        loadingDialog.setCancelable(false);
        // The helper is static, so each call replaces the one that every other fragment and
        // queryPurchases use.
        billingHelper = new BillingHelper(mainActivity, "BASE64_PUBLIC_KEY_PLACEHOLDER");
        final ResultListener resultListener = new ResultListener(this);
        billingHelper.startSetup(resultListener);
    }

    /**
     * Needs initBilling to have run so billingHelper exists; the inventory query covers the single
     * current sku and reports to BillingInventoryHandler.
     */
    protected void queryPurchases(){
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(sku);
        final BillingInventoryHandler inventoryHandler = new BillingInventoryHandler(this);
        billingHelper.queryInventoryAsync(true, skuList, inventoryHandler);
    }

    protected void setupNavButtons() {
        if (this instanceof HistoryListFragment || this instanceof NewsListFragment) {
            // Set up navigation button actions for some fragments:
            Map<Integer, Fragment> buttonLinks = new HashMap<Integer, Fragment>();
            buttonLinks.put(R.id.history_btn_upload, new HistoryListFragment());
            buttonLinks.put(R.id.history_btn_notification, new NewsListFragment());
            // Each button gets the whole map plus its own id, so its listener can look up its own
            // target; new target fragments are built on every call.
            for (final int buttonId : buttonLinks.keySet()) {
                mainActivity.findViewById(buttonId).setOnClickListener(new FragmentSwitchListener(this, buttonLinks, buttonId));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: nav buttons first, page config next, initViews last, so a listener a
        // subclass sets on the same view in initViews replaces the one set here.
        setupNavButtons();
        NavConfig pageConfig = getPageConfig();
        if (pageConfig != null) {
            if (pageConfig.secondaryFragment != null) {
                mainActivity.findViewById(R.id.btnBack).setOnClickListener(new NavBackClickListener(this, pageConfig));
            } else {
                mainActivity.setupBackButton();
            }
            // A buttonId of -1 means the page has no forward button.
            if (pageConfig.buttonId != -1) {
                mainActivity.findViewById(pageConfig.buttonId).setOnClickListener(new NavForwardClickListener(this, pageConfig));
            }
        }
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a MainActivity; the static field
        // then serves every fragment and listener.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
