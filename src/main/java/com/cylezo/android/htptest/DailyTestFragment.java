package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;

import com.cylezo.android.htptest.dao.ObjectRepository;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.ObjectEntity;
import com.cylezo.android.htptest.entity.TestResultDaily_MemberEntity;
import com.cylezo.android.htptest.gui.ExpandableHeightGridView;
import com.cylezo.android.htptest.gui.ObjectAdapter;
import com.cylezo.android.htptest.common.AnswerCodes;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyTestFragment extends BaseFragment {

    ExpandableHeightGridView gridView;
    private ImageButton btnBack;
    // Adapter to show objects as images within grid view
    ObjectAdapter gridAdapter;
    List<TestResultDaily_MemberEntity> memberResults;
    /**
     * Filled by the submit listener as comma-terminated codes in selection order, e.g.
     * "c1,c2,c3,c4,c5,".
     */
    String selectedCodes = "";

    // Variables to submit survey
    public static String
            sSelectedMeanings = "",
            sSelectedScores = "";

    /**
     * Binds the finish button to a submit listener that keeps this object list.
     */
    void bindSubmitButton(List<ObjectEntity> objects) {
        View btnFinish = activity.findViewById(R.id.ibtn_selected);

        btnFinish.setOnClickListener(new SubmitDailyTestClickListener(this, objects));
    }

    /**
     * Reloads the stored daily answer code and fetches the matching result.
     */
    final void loadMemberResults() {
        // Replaced on every call, so index 0 holds the result for the code stored last.
        memberResults = new ArrayList<>();

        RemoteService remoteService = new RemoteService();
        selectedCodes = AnswerCodes.getDailyAnswerCode(activity);
        memberResults.add(remoteService.getObjectResult(activity, selectedCodes));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_daily_3;
    }

    /**
     * Needs at least five codes; with fewer, or on any exception, the score is 0. E.g. third code
     * ending "A" and fourth ending "B" look up color_point_AB, and a value starting "085" scores
     * 85.
     */
    int scoreOf(String selected) {
        int score = 0;
        try {
            String[] objects = selected.split(",");
            // length > 4 requires five entries even though only indexes 2 and 3 are read.
            if (objects != null && objects.length > 4) {
                // last characters of the third and fourth codes form the key
                String objA = objects[2], objB = objects[3];
                String mean = objA.substring(objA.length() - 1, objA.length()) + objB.substring(objB.length() - 1, objB.length());
                // get resource name according to the above code
                String strPoint = ResourceUtil.getStringResource(activity, "color_point_" + mean);
                BHelper.logInfo("meaning: color_point_" + mean + "    ==>" + strPoint);
                // 3-char leading is the score of meaning
                score = Integer.valueOf(strPoint.substring(0, 3));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        BHelper.logInfo("total score:" + score);
        return score;
    }

    @Override
    protected void configure(PageNavConfig config) {
        config.secondaryFragment = new DailyTestFirstFragment();
    }

    /**
     * Uses the same key as scoreOf; returns the text after the 3-character score, or "" with fewer
     * than five codes or on any exception.
     */
    String meaningOf(String selected) {
        String mean = "";
        try {
            String[] objects = selected.split(",");
            if (objects != null && objects.length > 4) {
                // last characters of the third and fourth codes form the key
                String objA = objects[2], objB = objects[3];
                String code = objA.substring(objA.length() - 1, objA.length()) + objB.substring(objB.length() - 1, objB.length());
                // get resource name according to the above code
                String strMean = ResourceUtil.getStringResource(activity, "color_point_" + code);
                BHelper.logInfo("meaning: color_point_" + code + "    ==>" + strMean);
                // text after the 3-char leading score is the meaning
                mean = strMean.substring(3);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mean;
    }

    @Override
    protected void setupViews() {
        gridView = (ExpandableHeightGridView) activity.findViewById(R.id.gvObject);
        btnBack = (ImageButton) activity.findViewById(R.id.btnBack);

        // initiate daily answer code
        AnswerCodes.setDailyAnswerCode(activity, "");
        sSelectedMeanings = sSelectedScores = "";
        // load object list
        ObjectRepository objectRepository = new ObjectRepository();
        // The grid and the submit button are wired in ObjectListLoadedCallback once the objects
        // arrive, not here.
        objectRepository.syncInBackground(activity, new ObjectListLoadedCallback(this));
        // also attach the button listeners
        BackButtonClickListener clickListener = new BackButtonClickListener(this);
        btnBack.setOnClickListener(clickListener);
    }
}
