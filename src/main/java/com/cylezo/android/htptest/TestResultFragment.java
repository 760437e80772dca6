/*
 * Shows test results and offers sharing and a next step. CaptureHouseDialog2.mode picks the
 * layout: 1 gives the house-only result layout, 0 the full results layout, and any other value
 * layout id 0. initViews finds the views and wires the share, Facebook and next buttons. onStart
 * sets up billing with the stored item setting, onResume starts ResultLoadTask for the result
 * strings, and onDestroy disposes the billing helper. shareResult builds a link post quoting
 * shareText and shows it through the Facebook share dialog.
 */
package com.cylezo.android.htptest;

import android.net.Uri;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.dao.SettingsService;
import com.cylezo.android.htptest.dialog.CaptureHouseDialog2;
import com.cylezo.android.htptest.utility.BHelper;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class TestResultFragment extends BaseTestFragment {

    TextView meaningCategoryView;
    TextView resultView;
    TextView houseMeaningView;
    TextView treeMeaningView;
    TextView personMeaningView;
    ImageView dailyImage;
    ShareDialog shareDialog;
    LinearLayout resultTotalLayout;
    int resultType;
    /**
     * Text quoted in the shared post; it is reset to empty on every initViews, so text from an
     * earlier view is not reused.
     */
    String shareText = "";
    List<String> answerCodes;
    List<String> answerMeanings;
    private LinearLayout houseResultLayout;
    private ImageButton shareButton;
    private ImageButton shareFbButton;
    private ImageButton treeNextButton;
    private int imageSize = 146;
    private int imageSizeAlt = 146;

    /**
     * The no-argument constructor leaves answerCodes and answerMeanings null.
     */
    public TestResultFragment() {

    }

    /**
     * Keeps references to the caller's two lists.
     */
    public TestResultFragment(List<String> answerCodes, List<String> answerMeanings) {
        this.answerCodes = answerCodes;
        this.answerMeanings = answerMeanings;
    }

    @Override
    protected int getLayoutId() {
        BHelper.logInfo("end getLayoutId");
        int layoutId = 0;
        // initViews checks the same mode value before wiring treeNextButton, so both checks must
        // stay in step.
        if (CaptureHouseDialog2.mode == 1) {
            BHelper.logInfo("end getLayoutId 1");
            layoutId = R.layout.test_result_only_house;
        } else if (CaptureHouseDialog2.mode == 0) {
            BHelper.logInfo("end getLayoutId 2");
            layoutId = R.layout.test_results;
        } else {
            BHelper.logInfo("end getLayoutId 3");
        }

        return layoutId;
    }

    @SuppressWarnings({"deprecation", "Convert2Diamond"})
    @Override
    protected void initViews() {
        shareText = "";

        meaningCategoryView = (TextView) mainActivity.findViewById(R.id.tv_meaningCate);
        resultView = (TextView) mainActivity.findViewById(R.id.tv_result);
        resultTotalLayout = (LinearLayout) mainActivity.findViewById(R.id.layoutResultTotal);
        houseMeaningView = (TextView) mainActivity.findViewById(R.id.tvHouseMeaningResult);
        treeMeaningView = (TextView) mainActivity.findViewById(R.id.tvTreeMeaningResult);
        personMeaningView = (TextView) mainActivity.findViewById(R.id.tvPersonMeaningResult);
        dailyImage = (ImageView) mainActivity.findViewById(R.id.test_results_iv1_daily);

        treeNextButton = (ImageButton) mainActivity.findViewById(R.id.ibtn_next_stept_tree_person);

        houseResultLayout = (LinearLayout) mainActivity.findViewById(R.id.layoutHouseResult);

        shareButton = (ImageButton) mainActivity.findViewById(R.id.btnShareO);

        // The next button may be absent from the chosen layout, so it is null-checked. Its image
        // changes only when SettingsService.isFreeDateActive() returns false.
        if (treeNextButton != null) {
            if (!SettingsService.isFreeDateActive()) {
                treeNextButton.setImageResource(R.drawable.btn_next_tree);
            }
        }

        shareButton.setOnClickListener(new ShareClickListener(this));
        shareFbButton = (ImageButton) mainActivity.findViewById(R.id.btnShareFB);
        shareFbButton.setOnClickListener(new FacebookLoginClickListener(this));

        // There is no null check here, so this relies on the mode-1 layout containing
        // treeNextButton.
        if (CaptureHouseDialog2.mode == 1) {
            treeNextButton.setOnClickListener(new StartTestClickListener(this));
        }
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig pageConfig = new NavConfig(this);
        pageConfig.secondaryFragment = new TestDetailFragment1();
        return pageConfig;
    }

    /**
     * Creates a new dialog on each call and shows it only when the share dialog can display link
     * content. Any exception is printed and reported with the Facebook-login toast instead of
     * being thrown.
     */
    void shareResult() {
        try {
            shareDialog = new ShareDialog(mainActivity);

            if (ShareDialog.canShow(ShareLinkContent.class)) {
                String tmpShareResult = shareText;
                BHelper.logInfo("tmpShareResult:" + tmpShareResult);
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentTitle(getResources().getString(R.string.share_title))
                        .setContentDescription(getResources().getString(R.string.share_description))
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"))
                        .setQuote(tmpShareResult)
                        .build();
                shareDialog.show(linkContent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            BHelper.showToast(mainActivity, R.string.require_login_facebook);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing helper after the base class has finished its own teardown.
        billingHelper.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        BHelper.logInfo("start get list of result");
        // A fresh list and service object are created on each resume, so every return to this page
        // starts a new result load.
        List<String> resultStrings = new ArrayList<String>();

        RemoteService remoteService = new RemoteService();
        // Stage 1 of TestDetailFragment is passed to the load task as isSingle.
        boolean isSingle = TestDetailFragment.stage == 1;
        new ResultLoadTask(this, mainActivity, resultStrings, remoteService, isSingle);
    }

    @Override
    public void onStart() {
        super.onStart();
        BHelper.logInfo("before setup Pay");
        // Billing is set up in onStart, which runs before onResume starts loading results.
        initBilling(SettingsService.getItemHtpTestSetting());
        BHelper.logInfo("after setup Pay");
    }

}
