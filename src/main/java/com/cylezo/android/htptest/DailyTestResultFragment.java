/*
 * Daily test result screen: setupViews sets the titles, wires the Facebook and generic share
 * buttons, creates a DailyResultLoadTask that fills the score and result text, and builds a bar
 * chart of the member's stored daily scores. The score and the result text come from one string
 * resource whose key is built from the daily answer code; its first three characters are the score
 * and the rest is the text. Sharing posts that same result text as the quote of a link share.
 */
package com.cylezo.android.htptest;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.dao.DailyTestResultDao;
import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.entity.DailyTestResultEntity;
import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.gui.ChartMarkerView;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.ResourceUtil;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.ProfileTracker;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.mikephil.charting.animation.Easing.EasingOption;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class DailyTestResultFragment extends BaseFragment {

    private ImageButton shareFacebookButton, shareOtherButton;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;

    String shareText = "";
    AccessToken accessToken;
    ShareDialog shareDialog;
    int score = 0;
    BarChart chart;

    @Override
    protected int getLayoutId() {
        return R.layout.test_results_daily;
    }

    /**
     * Needs more than four comma-separated parts even though only the third and fourth are read.
     * Example: "a1,b2,c3,d4,e5" gives key color_point_34, and a value "123abc" yields 123. Too few
     * parts, an empty part, or a value that is shorter than three characters or not numeric in
     * them all end in the catch and return 0.
     */
    int calculateTotalScore(String answerCode){
        // The resource key is built from the last characters of the third and fourth answer codes;
        // its value starts with a three-digit score
        int score = 0;
        try {
            String[] scoreArr = answerCode.split(",");
            if (scoreArr != null && scoreArr.length > 4) {
                String cP1 = scoreArr[2].substring(scoreArr[2].length() - 1, scoreArr[2].length()) +
                        scoreArr[3].substring(scoreArr[3].length() - 1, scoreArr[3].length());
                String meaning = ResourceUtil.getStringResource(activity, "color_point_" + cP1);
                BHelper.logInfo("getTotalScore: meaning: " + "color_point_" + cP1 + "    ==>" + meaning);
                // Only the first three characters are parsed; the text after them belongs to
                // getResultText.
                score = Integer.valueOf(meaning.substring(0, 3));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return score;
    }

    @Override
    protected void configure(PageNavConfig config) {
        config.secondaryFragment = new DailyTestFirstFragment();
    }

    @Override
    protected void setupViews() {
        accessToken = AccessToken.getCurrentAccessToken();
        shareText = "";
        TextView tv = (TextView) activity.findViewById(R.id.test_results_tv_title);
        tv.setText(R.string.test_results_tv_title_daily);
        TextView tv1 = (TextView) activity.findViewById(R.id.test_results_tv1);
        tv1.setText(R.string.test_results_tv1_daily);
        TextView tv2 = (TextView) activity.findViewById(R.id.test_results_tv2);
        tv2.setText(R.string.test_results_tv2_daily);
        shareOtherButton = (ImageButton) activity.findViewById(R.id.btnShareO);
        shareOtherButton.setOnClickListener(new DailyResultShareClickListener(this));
        shareDialog = new ShareDialog(activity);
        shareFacebookButton = (ImageButton) activity.findViewById(R.id.btnShareFB);
        shareFacebookButton.setOnClickListener(new FacebookShareClickListener(this));
        // The score and result text are filled by this task rather than here, through views looked
        // up on the activity, so the layout must contain tv_TotalPoint and tv_result.
        new DailyResultLoadTask(this, activity);
        // The chart reads stored results on its own and does not wait for the load task.
        setupChart();
    }

    /**
     * Does nothing when the dialog cannot show link content; any exception prints a trace and
     * shows the Facebook login toast.
     */
    void shareResult() {
        try {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // The quote is the same text shown in tv_result, recomputed from the stored answer
                // code.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle(getResources().getString(R.string.share_title))
                        .setContentDescription(getResources().getString(R.string.share_description))
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.cylezo.android.htptest"))
                        .setQuote(getResultText())
                        .build();
                shareDialog.show(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BHelper.showToast(activity, R.string.require_login_facebook);
        }
    }

    void setupChart() {
        chart = (BarChart) activity.findViewById(R.id.chart1);
        chart.setDrawGridBackground(false);
        // no description text
        chart.setDescription("");
        chart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        // The marker view is drawn over the highlighted bar, using the custom_marker_view layout.
        ChartMarkerView mv = new ChartMarkerView(activity, R.layout.custom_marker_view);
        // set the marker to the chart
        chart.setMarkerView(mv);

        LimitLine upper_limit = new LimitLine(10f, "Index 10");
        upper_limit.setLineWidth(4f);
        upper_limit.enableDashedLine(10f, 10f, 0f);
        upper_limit.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM);
        upper_limit.setTextSize(10f);

        chart.getXAxis();

        float topOffset = 10f;
        float bottomOffset = 10f;

        // Extra padding around the plot: 20 left, 10 top, 45 right and 10 bottom.
        chart.setExtraOffsets(20, topOffset, 45, bottomOffset);

        // createFromAsset throws a RuntimeException when the asset cannot be loaded, which would
        // end setupViews here.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                "OpenSans-Regular.ttf");

        LimitLine ll1 = new LimitLine(130f, "Upper Limit");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);
        ll1.setTypeface(tf);

        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);
        ll2.setTypeface(tf);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.addLimitLine(ll1);
        leftAxis.addLimitLine(ll2);
        // The left axis range is pinned to 0 through 100.
        leftAxis.setAxisMaxValue(100);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setStartAtZero(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);
        // Only the left axis carries labels and limit lines.
        chart.getAxisRight().setEnabled(false);

        // Data is set before animateX so the animation has bars to draw.
        loadChartData();

        // animate calls invalidate()
        chart.animateX(2500, EasingOption.EaseInOutQuart);

        // get the legend (only possible after setting data)
        Legend l = chart.getLegend();
        l.setForm(LegendForm.LINE);
    }

    void loadChartData() {

        MemberEntity entity = MemberSession.getCurrentMember();
        // Without a member session, the results kept under an empty user id are shown.
        List<DailyTestResultEntity> results = DailyTestResultDao.getInstance().parseList(entity != null ? entity.getF_Email() : "");
        int startpos = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        // show at most the last 10 results
        if (results.size() > 10)
            startpos = results.size() - 10;
        // Example: with 13 results startpos is 3, so entries 3 to 12 become bars at x positions 0
        // to 9; with 10 or fewer every result is shown from 0.
        for (int i = startpos; i < results.size(); i++) {
            DailyTestResultEntity de = results.get(i);
            String date = de.getF_DateTime();
            String[] sDate = date.split(" ");
            try {
                // Takes the part before the first space, drops its first five characters and turns
                // '-' into '/', so a year-month-day value becomes month/day; a shorter value
                // throws and that result gets neither label nor bar.
                xVals.add(sDate[0].substring(5).replace('-', '/'));
                float value = (float) de.getF_Score();
                // The x index is relative to startpos so the first shown bar sits at 0, the
                // position of the first label.
                yVals1.add(new BarEntry(value, i - startpos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BarDataSet set1;

        set1 = new BarDataSet(yVals1, "");
        // Leaves 35 percent of each bar slot as space between bars.
        set1.setBarSpacePercent(35f);
        set1.setColor(Color.GREEN);

        set1.setValueTextSize(9f);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        BarData data = new BarData(xVals, dataSets);

        // set data
        chart.setData(data);
    }

    String getResultText() {
        // Returned unchanged when the code has fewer than five parts or any step throws.
        String res = "Invalid result";
        try {
            // Reads the stored daily code again instead of taking it as a parameter, then builds
            // the same resource key as calculateTotalScore.
            String answerCode = AnswerCodes.getDailyAnswerCode(activity);
            String[] scoreArr = answerCode.split(",");
            for (int i = 0; i < scoreArr.length; i++) {
                BHelper.logInfo("scoreArr at: " + i + scoreArr[i]);
            }
            if (scoreArr != null && scoreArr.length > 4) {
                String cP1 = scoreArr[2].substring(scoreArr[2].length() - 1, scoreArr[2].length()) +
                        scoreArr[3].substring(scoreArr[3].length() - 1, scoreArr[3].length());
                String meaning = ResourceUtil.getStringResource(activity, "color_point_" + cP1);
                BHelper.logInfo("getResult:meaning: " + "color_point_" + cP1 + "    ==>" + meaning);
                // Everything after the three score characters is the text; with the value "123abc"
                // this returns "abc".
                res = meaning.substring(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from the tracker calls are printed and swallowed so onDestroy still
        // completes.
        try {
            profileTracker.stopTracking();
            accessTokenTracker.startTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
