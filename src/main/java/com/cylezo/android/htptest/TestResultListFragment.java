package com.cylezo.android.htptest;

import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.gui.TestTypeAdapter;
import com.cylezo.android.htptest.utility.BHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * test type list fragment
 *
 */
public class TestResultListFragment extends BaseTestFragment {
	/**
	 * All offsets and sizes are decimal strings parsed with Integer.parseInt in TestListLoadTask,
	 * so they must stay numeric.
	 */
	public static String detailOffset = "1";	//offset of Detail results in the combined list, starts at 1
	public static String paymentOffset = "1";	//offset of Payment results in the combined list, starts at 1
	public static String singleOffset = "1";	//offset of results when only detail / payment is shown
	public static String pageSize = "10";	// number of rows to get, non-tab
	public static String batchSize = "5";	//number of rows to get per type in the combined list
	/**
	 * Shared static list. TypeSpinnerListener replaces it on each tab change, and the summary and
	 * detail pages index into it.
	 */
	public static List<TestType> testTypes;	//list to display

	/**
	 * Already shifted down by one from the clicked list position.
	 */
	public static int selectedPosition;	//currently selected position to open in detail page

	public static String typeFilter;	//type filter, "Detail" or "Payment"
	public static String memberId;	//id of current member
	
	static String typeName;	//selected tab: "Detail", "Payment" or "All"
	List<String> loadedNames;	//loaded result entries
	List<String> detailNames;	//loaded result entries
	TestTypeAdapter adapter;
	
	Spinner typeSpinner;	//tab list
	PullToRefreshListView listView;	// list to content for current tab

	public TestResultListFragment() {}
	
	/**
	 * Spinner index to select on start: 0 all, 1 detail, 2 payment.
	 */
	public TestResultListFragment(int initialSelection) {
		this.initialSelection = initialSelection;
	}
	private int initialSelection = 0;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_select_list_result;
	}

	@Override
	protected NavConfig getPageConfig() {
		return new NavConfig(this);
	}
	/**
	 * Index in testTypes where payment rows begin in the combined tab, or -1 while none are
	 * loaded.
	 */
	int paymentStartIndex = -1;
	private ImageButton uploadButton;
	private ImageButton resultButton;
	private ImageButton notificationButton;
	/**
	 * init variables
	 */
	@Override
	protected void initViews() {
		typeSpinner = (Spinner) mainActivity.findViewById(R.id.spinner_type_result);
		listView = (PullToRefreshListView) mainActivity.findViewById(R.id.lvTypeResult);
		// Refresh only from the bottom, so pulling up at the end starts the next load.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setShowIndicator(false);
		ListView actualListView = listView.getRefreshableView();
		registerForContextMenu(actualListView);
		uploadButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_upload);
		resultButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_test_result);
		notificationButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_notification);
		resultButton.setSelected(true);
		// This order must match the position checks in TypeSpinnerListener: 0 all, 1 detail, 2
		// payment.
		List<String> dropdownItems = new ArrayList<String>();
		dropdownItems.add("  " + getActivity().getResources().getString(R.string.mn_all_test));
		dropdownItems.add("  " + getActivity().getResources().getString(R.string.mn_detail_test));
		dropdownItems.add("  " + getActivity().getResources().getString(R.string.mn_payment_test));
		ArrayAdapter<String> taAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, dropdownItems);
		taAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(taAdapter);
		// Paging state is reset on every view setup. memberId falls back to "1" when no member is
		// in session.
		memberId = "1";
 		detailOffset = "1";
 		paymentOffset = "1";
 		singleOffset = "1";
 		pageSize = "10";
 		batchSize = "5";
		if(MemberSession.getCurrentMember() != null) {
			MemberEntity curMember = MemberSession.getCurrentMember();
			BHelper.logInfo("get dynamic member");
			memberId = "" + curMember.getF_Idx();
		}
		typeSpinner.setSelection(initialSelection);
		
		typeSpinner.setOnItemSelectedListener(new TypeSpinnerListener(this,actualListView));
		
		listView.setOnItemClickListener(new ResultItemClickListener(this));
		
		listView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
		
		listView.setOnRefreshListener(new ResultListRefreshListener(this, actualListView));
		
		HistoryNavListener listener = new HistoryNavListener(this);
		uploadButton.setOnClickListener(listener);
		resultButton.setOnClickListener(listener);
		notificationButton.setOnClickListener(listener);
	}
	
}
