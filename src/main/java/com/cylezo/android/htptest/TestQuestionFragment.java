/*
 * Walks the user through the question groups one page at a time and saves the chosen answers.
 * setupViews reads the page titles from resources and starts LoadQuestionsTask, which fetches one
 * group per title into questionGroups and, on success, calls moveQuestion(true) to show group 0.
 * QuestionNavListener moves between groups, and CompleteClickListener starts SaveAnswersTask,
 * which calls saveAnswer for each matched item. currentIndex, questionTitles and questionGroups
 * are package fields shared with those helpers.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.entity.Survey_Item_AnwserEntity;
import com.cylezo.android.htptest.entity.TestResult_Payment_ItemEntity;
import com.cylezo.android.htptest.gui.SurveyItemAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.TestResultField;

import java.util.ArrayList;
import java.util.List;

public class TestQuestionFragment extends BaseFragment {
    private SurveyItemAdapter answerAdapter;

    private TextView questionTitle;
    private ListView questionList;

    private ImageButton prevButton;
    private ImageButton nextButton;
    private ImageButton completeButton;
    private ImageButton backButton;

    /**
     * It starts at -1 before the first group loads, so the first moveQuestion(true) lands on 0.
     */
    int currentIndex = -1;
    String[] questionTitles;
    /**
     * Holds one list of items per title, in title order, filled by LoadQuestionsTask.
     */
    List<List<SurveyItemEntity>> questionGroups;

    /**
     * Builds one payment item record that links the test result id to the item's type code, the
     * item code, the chosen answer id as text and the answer's meaning, then inserts it remotely.
     * The test result id is the IS_UPLOADED_IMAGE preference parsed as an int, defaulting to "0";
     * a non-numeric stored value throws NumberFormatException.
     */
    final void saveAnswer(final SurveyItemEntity surveyItem, final int answerIndex, final Survey_Item_AnwserEntity answerEntity) {
        int testResultId = Integer.parseInt(BHelper.accessPreference(getActivity(), true, TestResultField.IS_UPLOADED_IMAGE.name(), "0"));
        BHelper.logInfo("Test result id: " + testResultId);
        TestResult_Payment_ItemEntity paymentItem = new TestResult_Payment_ItemEntity();
        paymentItem.setF_TestResult_Idx(testResultId);
        paymentItem.setF_Type_Code(surveyItem.getF_Type_Code());
        paymentItem.setF_Survey_Item_Code(surveyItem.getF_Code());
        paymentItem.setF_Answer_Code(String.valueOf(answerIndex));
        paymentItem.setF_Answer_Meaning(answerEntity.getF_Meaning());

        RemoteService.insertTestResultPaymentItem(paymentItem);
    }

    /**
     * Steps currentIndex by one and shows only the buttons that fit. Index 0 shows next, indexes 1
     * and 2 show next and previous, and index 3 shows complete and previous; any other index keeps
     * all three hidden. The title is read from questionTitles, so an index outside that array
     * throws.
     */
    final void moveQuestion(final boolean isNext) {
        currentIndex = isNext ? currentIndex + 1 : currentIndex - 1;
        hideNavButtons();
        switch (currentIndex) {
            case 0:
                nextButton.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                completeButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
                break;
        }
        String title = questionTitles[currentIndex];
        questionTitle.setText(title);

        // The adapter is swapped only when a group exists for this index; otherwise the previous
        // items stay in the list.
        if (questionGroups != null && questionGroups.size() > currentIndex) {
            List<SurveyItemEntity> questionResult = questionGroups.get(currentIndex);
            answerAdapter = new SurveyItemAdapter(activity, questionResult);
            questionList.setAdapter(answerAdapter);
        }
    }

    /**
     * The buttons are set to GONE rather than INVISIBLE, so hidden buttons take no layout space.
     */
    private void hideNavButtons() {
        for (ImageButton button : new ImageButton[]{nextButton, prevButton, completeButton}) {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_question;
    }

    @Override
    protected void configure(PageNavConfig config) {
        config.secondaryFragment = new PaymentStep4Fragment();
    }

    @SuppressWarnings("Convert2Diamond")
    @Override
    protected void setupViews() {
        questionTitle = (TextView) activity.findViewById(R.id.tvQuestionTitle);
        questionList = (ListView) activity.findViewById(R.id.lvQuestion);
        prevButton = (ImageButton) activity.findViewById(R.id.ibtnPrev);
        nextButton = (ImageButton) activity.findViewById(R.id.ibtnNext);
        completeButton = (ImageButton) activity.findViewById(R.id.ibtnComplete);
        backButton = (ImageButton) activity.findViewById(R.id.btnBack);

        QuestionNavListener navListener = new QuestionNavListener(this);
        prevButton.setOnClickListener(navListener);
        nextButton.setOnClickListener(navListener);
        completeButton.setOnClickListener(new CompleteClickListener(this));

        // The titles must be read and the group list created before the load task starts, because
        // that task iterates the titles and appends to the list.
        questionTitles = activity.getResources().getStringArray(R.array.test_question_tv_title);
        questionGroups = new ArrayList<List<SurveyItemEntity>>();
        // All navigation buttons start hidden and stay so until the first group is shown.
        hideNavButtons();

        new LoadQuestionsTask(this, activity);

        backButton.setOnClickListener(new QuestionBackClickListener(this));
    }
}
