/*
 * Summary page for one payment result date. initViews takes the list position from the detail page
 * if it handed one back, and otherwise from the result list. It derives selectedDate from
 * TestResultListFragment.testTypes and calls loadResults, which fetches the results for that date
 * and shows the first one. The static selectedDate and selectedPosition are shared with the detail
 * page and the date listener, and result is what the next button opens in detail.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.List;

public class PaymentSummaryFragment extends BaseTestFragment {
	/**
	 * The date of the item at selectedPosition. loadResults uses it as the query key, and the
	 * detail page uses it as its initial label.
	 */
	public static String selectedDate;
	private TextView houseResultText;	//text view of house
	private TextView treeResultText;	//text view of tree
	private TextView womanResultText;	//text view of woman
	private TextView manResultText;		//text view of man
	/**
	 * The first result of the last non-empty load; an empty load leaves it null or unchanged.
	 */
	TestResult_PaymentEntity result;
	private List<TestResult_PaymentEntity> results;
	public static int selectedPosition;	//cur poisition in list of selected date
	private TextView dateSummaryText;
	private TextView totalSumText;
	private ImageButton nextButton;	//btn next
	private ImageButton listButton;	//btn open list
	
	/**
	 * get result of selected date
	 */
	final void loadResults() {
		// Queries with the list fragment's static typeFilter and memberId, so both must be set
		// before this page opens.
		results = RemoteService.getTestResultPaymentsByDate(TestResultListFragment.typeFilter, TestResultListFragment.memberId, selectedDate);
		
		// An empty result leaves the text views, the date label and result unchanged.
		if(results.size() >0) {
    		houseResultText.setText(results.get(0).getF_House_Result());
    		treeResultText.setText(results.get(0).getF_Tree_Result());
    		manResultText.setText(results.get(0).getF_Person1_Result());
    		womanResultText.setText(results.get(0).getF_Person2_Result());
    		// Joins the four summaries one per line, house first and the second person last, with
    		// no trailing newline.
    		String sum =results.get(0).getF_House_Summary() +"\n";
    		sum += results.get(0).getF_Tree_Summary() + "\n";
    		sum += results.get(0).getF_Person1_Summary() + "\n";
    		sum += results.get(0).getF_Person2_Summary();
    		totalSumText.setText(sum);
    		dateSummaryText.setText(selectedDate + " 검사 결과");
    		result = results.get(0);
    		
    	}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_test_result_payment_summary;
	}

	@Override
	protected NavConfig getPageConfig() {
		NavConfig config = new NavConfig(this);
		config.secondaryFragment = new TestResultListFragment(1);
		return config;
	}

	private ImageButton uploadButton;
	private ImageButton resultButton;
	private ImageButton notificationButton;
	
	@Override
	protected void initViews() {
		//bind controll to program
		houseResultText = (TextView)mainActivity.findViewById(R.id.tvHouseResult);
		treeResultText = (TextView) mainActivity.findViewById(R.id.tvTreeResult);
		womanResultText = (TextView) mainActivity.findViewById(R.id.tvWomanResult);
		manResultText = (TextView) mainActivity.findViewById(R.id.tvManResult);
		totalSumText = (TextView) mainActivity.findViewById(R.id.tvTotalSum);
		dateSummaryText = (TextView) mainActivity.findViewById(R.id.tvDateSummary);
		nextButton = (ImageButton) mainActivity.findViewById(R.id.ibtnNext_Summary);
		listButton = (ImageButton) mainActivity.findViewById(R.id.test_news_1_btn_view_list);
		uploadButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_upload);
		resultButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_test_result);
		notificationButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_notification);
		resultButton.setSelected(true);
		final List<TestType> items = TestResultListFragment.testTypes;
		// A position handed back by the detail page takes priority. Resetting it to -1 makes the
		// next visit fall back to the list's selection.
		if(PaymentDetailFragment.selectedPosition != -1) {
			BHelper.logInfo("position" + "Detail:" + PaymentDetailFragment.selectedPosition);
			selectedPosition = PaymentDetailFragment.selectedPosition;
			PaymentDetailFragment.selectedPosition = -1;
		}else {
			// For example, tapping list position 3 stored 2 in
			// TestResultListFragment.selectedPosition, so testTypes item 2 is shown.
			selectedPosition = TestResultListFragment.selectedPosition;
			BHelper.logInfo("poslv:" + TestResultListFragment.selectedPosition);
		}
		// Passed through BHelper.adjustIndex with the list size before it is used to index items.
		selectedPosition = BHelper.adjustIndex(items.size(), selectedPosition);
		selectedDate =  items.get(selectedPosition).getDate();

		loadResults();
		
		listButton.setOnClickListener(new SummaryListClickListener(this));
		nextButton.setOnClickListener(new OpenDetailClickListener(this));
		dateSummaryText.setOnClickListener(new DateSelectListener(this, items));
		
		SummaryNavigationClickListener listener = new SummaryNavigationClickListener(this);
		uploadButton.setOnClickListener(listener);
		resultButton.setOnClickListener(listener);
		notificationButton.setOnClickListener(listener);
	}

}
