/*
 * Shows the four drawing results of one payment result as a list: house, tree and two person
 * drawings. initViews binds the views and builds one ObjectPaymentEntity per drawing from the
 * result passed to the constructor. It then hands the fragment to PaymentDetailLoadTask, which
 * downloads the images and installs the adapter. The static selectedPosition is copied from the
 * summary page and handed back when the summary reopens, where it is reset to -1. Clicking the
 * date text loads another date through NextDateClickListener.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cylezo.android.htptest.entity.ObjectPaymentEntity;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.gui.PaymentObjectAdapter;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailFragment extends BaseTestFragment {
	ListView listView;
	/**
	 * -1 means there is no position to hand back. PaymentSummaryFragment.initViews reads this
	 * value only when it is not -1, and then resets it.
	 */
	public static int selectedPosition = -1;
	PaymentObjectAdapter adapter;
	List<ObjectPaymentEntity> entities;
	
	/**
	 * The payment result being shown. NextDateClickListener replaces it when a fetched date
	 * returns results.
	 */
	TestResult_PaymentEntity result;
	TextView dateText;
	public PaymentDetailFragment(TestResult_PaymentEntity paymentEntity) {
		result = paymentEntity;
	}
	/**
	 * build object entities
	 */
	final void buildEntities() {
		// house drawing
		entities = new ArrayList<ObjectPaymentEntity>();
		// The list is replaced on each call, so rebuilding for a new result never duplicates
		// entries. The adding order (house, tree, person1, person2) is the order the adapter
		// receives.
		ObjectPaymentEntity house = new ObjectPaymentEntity();
		house.setF_Header("집그림");
		house.setF_ImagePath(result.getF_ImgPath_House());
		house.setF_Result(result.getF_House_Result());
		house.setF_Meaning(result.getF_House_Meaning());
		house.setF_Explain(result.getF_House_Explain());
		house.setF_Summary(result.getF_House_Summary());
		house.setF_ExplainTitle(getText(R.string.test_result_payment_title_house).toString());
		house.setF_Note("  (김동연, 공마리아, 최외선, 2002 재인용:1-4)");
		entities.add(house);
		
		// tree drawing
		ObjectPaymentEntity tree = new ObjectPaymentEntity();
		tree.setF_Header("나무그림");
		tree.setF_ImagePath(result.getF_ImgPath_Tree());
		tree.setF_Result(result.getF_Tree_Result());
		tree.setF_Meaning(result.getF_Tree_Meaning());
		tree.setF_Explain(result.getF_Tree_Explain());
		tree.setF_Summary(result.getF_Tree_Summary());
		tree.setF_ExplainTitle(getText(R.string.test_result_payment_title_tree).toString());
		tree.setF_Note("  (김동연, 공마리아, 최외선, 2002 재인용:1-5)");
		entities.add(tree);
		
		// first person drawing
		ObjectPaymentEntity person1 = new ObjectPaymentEntity();
		person1.setF_Header("사람(여자상)");
		person1.setF_ImagePath(result.getF_ImgPath_Person1());
		person1.setF_Meaning(result.getF_Person1_Meaning());
		person1.setF_Explain(result.getF_Person1_Explain());
		person1.setF_Result(result.getF_Person1_Result());
		// Unlike the other three entries, the first person entry gets an empty summary and note
		// and no explain title.
		person1.setF_Summary("");
		person1.setF_Note("");
		entities.add(person1);
		
		// second person drawing
		ObjectPaymentEntity person2 = new ObjectPaymentEntity();
		person2.setF_Header("사람(남자상)");
		person2.setF_ImagePath(result.getF_ImgPath_Person2());
		person2.setF_Meaning(result.getF_Person2_Meaning());
		person2.setF_Explain(result.getF_Person2_Explain());
		person2.setF_Result(result.getF_Person2_Result());
		person2.setF_Summary(result.getF_Person2_Summary());
		person2.setF_ExplainTitle(getText(R.string.test_result_payment_title_person).toString());
		person2.setF_Note("  (김동연, 공마리아, 최외선, 2002 재인용:1-6)");
		entities.add(person2);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_test_result_payment_detail;
	}

	@Override
	protected NavConfig getPageConfig() {
		NavConfig config = new NavConfig(this);
		config.secondaryFragment = new PaymentSummaryFragment();
		return config;
	}
	/**
	 * init variables
	 */
	private ImageButton backButton;
	private ImageButton listButton;
	private ImageButton uploadButton;
	private ImageButton resultButton;
	private ImageButton notificationButton;
	@Override
	protected void initViews() {
		listView = (ListView) mainActivity.findViewById(R.id.lvPaymentDetail);
		dateText = (TextView) mainActivity.findViewById(R.id.tvDateDetail);
		backButton  = (ImageButton) mainActivity.findViewById(R.id.ibtnBack_Detail);
		listButton = (ImageButton) mainActivity.findViewById(R.id.test_news_1_btn_view_list);
		uploadButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_upload);
		resultButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_test_result);
		notificationButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_notification);
		resultButton.setSelected(true);
		
		// The label first shows the summary's selected date; NextDateClickListener later
		// overwrites it with the result's timestamp.
		dateText.setText(PaymentSummaryFragment.selectedDate + " 검사 결과");
		// Entities are built before the load task is created, because that task iterates
		// owner.entities.
		buildEntities();
		
		new PaymentDetailLoadTask(this, mainActivity);
		backButton.setOnClickListener(new OpenSummaryClickListener(this));
		listButton.setOnClickListener(new OpenListClickListener(this));
		final List<TestType> items = TestResultListFragment.testTypes;
		// Takes the summary page's position, so returning to the summary restores the same item.
		selectedPosition = PaymentSummaryFragment.selectedPosition;
		BHelper.logInfo("position" + "Detail:" + selectedPosition);
		dateText.setOnClickListener(new NextDateClickListener(this, items));
		
		DetailNavigationClickListener listener = new DetailNavigationClickListener(this);
		uploadButton.setOnClickListener(listener);
		resultButton.setOnClickListener(listener);
		notificationButton.setOnClickListener(listener);
	}

}
