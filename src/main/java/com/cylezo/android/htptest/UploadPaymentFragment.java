/*
 * Shows one payment history entry: its test date as the title and its house, tree and two person
 * images in a list. initViews collects the four image paths and starts an UploadImagesLoadTask
 * that downloads them and fills uploadList through uploadAdapter. It also stores the entry's index
 * for RemoveClickListener and wires the view-list, remove and tab buttons.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.gui.PaymentImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadPaymentFragment extends BaseTestFragment {


    private ImageButton viewListButton;
    private ImageButton removeButton;
    private ImageButton uploadButton;
    private ImageButton testResultButton;
    private ImageButton notificationButton;
    private TextView titleView;
    ListView uploadList;
    PaymentImageAdapter uploadAdapter;
    /**
     * Index of the shown payment, read by RemoveClickListener for the delete dialog.
     */
    int currentIdx;
    private TestResult_PaymentEntity payment;

    public UploadPaymentFragment(TestResult_PaymentEntity entity) {
        payment = entity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_history_list_upload_payment;
    }

    @Override
    protected void initViews() {
        titleView = (TextView) mainActivity.findViewById(R.id.item_upload_tv_date);
        uploadList = (ListView) mainActivity.findViewById(R.id.lv_upload);
        viewListButton = (ImageButton) mainActivity.findViewById(R.id.detail_history_upload_btn_viewlist);
        removeButton = (ImageButton) mainActivity.findViewById(R.id.detail_history_upload_btn_remove);
        uploadButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_upload);
        testResultButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_test_result);
        notificationButton = (ImageButton) mainActivity.findViewById(R.id.history_btn_notification);
        uploadButton.setSelected(true);
        // This order fixes the rows of the image list: house, tree, person 1, person 2.
        List<String> imagePaths = new ArrayList<String>();
        imagePaths.add(payment.getF_ImgPath_House());
        imagePaths.add(payment.getF_ImgPath_Tree());
        imagePaths.add(payment.getF_ImgPath_Person1());
        imagePaths.add(payment.getF_ImgPath_Person2());
        // Concatenating with an empty string turns a null date into the text "null".
        String time = "" + payment.getF_Test_Date();
        // Drops the last two characters of the date text, so a 21-character text keeps its first
        // 19; a text shorter than two characters throws.
        time = time.substring(0, time.length() - 2);
        titleView.setText( time);
        currentIdx = payment.getF_Idx();
        new UploadImagesLoadTask(this, mainActivity, imagePaths);
        View.OnClickListener listener = new ViewListClickListener(this);
        viewListButton.setOnClickListener(listener);

        listener = new RemoveClickListener(this);
        removeButton.setOnClickListener(listener);

        listener = new UploadNavClickListener(this);
        uploadButton.setOnClickListener(listener);
        testResultButton.setOnClickListener(listener);
        notificationButton.setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig config = new NavConfig(this);
        config.secondaryFragment = new HistoryListFragment();
        // Building the config also resets the history list's static page index to 1, so going back
        // pages from the start.
        HistoryListFragment.pageIndex = "1";
        return config;
    }


}
