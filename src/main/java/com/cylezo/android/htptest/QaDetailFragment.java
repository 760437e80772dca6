/*
 * Shows one question-and-answer post picked from the list handed in by the inbox, and decides
 * which action buttons stay visible. The post is found through QaInboxFragment.selectedPos, so
 * that static must be set before initViews runs; QaItemClickListener sets it. Statics such as
 * qaIdx, returnMode and the selected title and content carry state between this page, its button
 * listener and QaUpdateTask, because each navigation builds a new fragment. deleteQa works only
 * from the static qaIdx, which saveCurrentQa fills from the shown post.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.entity.QaEntity;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QaDetailFragment extends BaseTestFragment {
    /**
     * Id of the post last snapshotted by saveCurrentQa. A value of 0 means none, and both deleteQa
     * and QaUpdateTask reset it to 0.
     */
    public static int qaIdx = 0;
    /**
     * Set to 1 when btn_1 is clicked, and back to 0 after btn_3 or a finished update.
     */
    public static int returnMode = 0;
    public static int pendingRefresh = 0;
    public static int refreshFlag = 0;
    public static String selectedTitle;
    public static String selectedContent;

    String savedTitle;
    String savedContent;
    Timestamp regDate;
    String memberName;
    int memberIdx;

    TextView contentView;
    TextView titleView;
    TextView dateView;

    ImageButton listButton;
    ImageButton deleteButton;
    ImageButton replyButton;
    ImageButton reportButton;

    @SuppressWarnings("FieldCanBeLocal")
    private List<QaEntity> qaList;

    QaEntity currentQa = null;

    /**
     * Holds the caller's list reference, so posts the inbox appends to that list later are visible
     * here too.
     */
    public QaDetailFragment(List<QaEntity> listQa) {
        qaList = listQa;
    }

    /**
     * Builds an entity that carries only the id and sends it for deletion. qaIdx is cleared before
     * the request, so a second call without a new saveCurrentQa sends id 0. Exceptions are printed
     * and swallowed, and the callback's result does not matter because it always returns true.
     */
    public static void deleteQa() {
        try {
            QaEntity deleteQa = new QaEntity();
            deleteQa.setF_Idx(qaIdx);
            qaIdx = 0;
            RemoteService.deleteQa(deleteQa, new AlwaysTrueCallback());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the shown post's id into the static qaIdx, and the on-screen text plus the current
     * time into fields. It needs initViews to have set currentQa; otherwise getF_Idx throws
     * NullPointerException.
     */
    final void saveCurrentQa() {
        qaIdx = currentQa.getF_Idx();
        savedTitle = titleView.getText().toString();
        savedContent = contentView.getText().toString();
        regDate = new Timestamp(new Date().getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_qa_detail;
    }

    @SuppressWarnings({"deprecation", "Convert2Diamond"})
    @Override
    protected void initViews() {
        contentView = (TextView) mainActivity.findViewById(R.id.test_qa_detail_tv_content);
        titleView = (TextView) mainActivity.findViewById(R.id.test_qa_detail_tv_title);
        dateView = (TextView) mainActivity.findViewById(R.id.test_qa_detail_tv_date);

        listButton = (ImageButton) mainActivity.findViewById(R.id.test_qa_detail_btn_viewlist);
        replyButton = (ImageButton) mainActivity.findViewById(R.id.test_qa_detail_btn_1);
        reportButton = (ImageButton) mainActivity.findViewById(R.id.test_qa_detail_btn_2);
        deleteButton = (ImageButton) mainActivity.findViewById(R.id.test_qa_detail_btn_3);

        MemberEntity memberEntity = MemberSession.getCurrentMember();
        memberName = memberEntity.getF_Name();
        memberIdx = memberEntity.getF_Idx();
        // selectedPos is the clicked row position minus one; a value outside the list range makes
        // get throw.
        currentQa = qaList.get(QaInboxFragment.selectedPos);

        // When q is 1, btn_1 and btn_2 are hidden; when boolHide is true, btn_3 is hidden and the
        // text is blanked.
        int q = 0;
        boolean boolHide = false;
        // For a top-level post (parent id 0), q becomes 1 if any list entry names this post as its
        // parent. boolHide becomes true as soon as one entry fails to match before a match is
        // found. For example, a child at index 0 leaves boolHide false, while a child at index 2
        // sets it true.
        if (currentQa.getF_Parent_Idx() == 0) {
            for (int i = 0; i < qaList.size(); i++) {
                if (currentQa.getF_Idx() == qaList.get(i).getF_Parent_Idx()) {
                    q = 1;
                    break;
                }
                boolHide = true;
            }
        } else {
            // For a reply written by the current member (compared by author name), q records
            // whether the reply has its own reply, and btn_3 is always hidden.
            if (currentQa.getF_Author().equals(memberName)) {
                int idx = currentQa.getF_Idx();

                for (int i = 0; i < qaList.size(); i++) {
                    if (qaList.get(i).getF_Parent_Idx() == idx) {
                        q = 1;
                        break;
                    }
                }
                boolHide = true;
            } else {
                for (int i = 0; i < qaList.size(); i++) {
                    if (currentQa.getF_Idx() == qaList.get(i).getF_Parent_Idx()) {
                        q = 1;
                        break;
                    }
                }
                // For a reply by someone else, btn_3 is hidden only if the reply has its own
                // reply, and q is then forced to 1, so btn_1 and btn_2 are always hidden.
                boolHide = q == 1;
                q = 1;
            }
        }

        if (q == 1) {
            replyButton.setVisibility(View.INVISIBLE);
            reportButton.setVisibility(View.INVISIBLE);
        }
        if (boolHide == true) {
            deleteButton.setVisibility(View.INVISIBLE);
            contentView.setText("");
            titleView.setText("");
        }

        titleView.setText(currentQa.getF_Title());
        contentView.setText(currentQa.getF_Content());

        // This local variable shadows the regDate field; only saveCurrentQa sets the field.
        Timestamp regDate = currentQa.getF_RegDate();
        // Formats the date as four-digit year, two-digit month and two-digit day separated by
        // dots, placed after a fixed label.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy.MM.dd");
        String mdate = simpleDate.format(regDate);
        mdate = "작성일 " + mdate;
        dateView.setText(mdate);

        // A single button listener serves all three action buttons and tells them apart by view
        // id.
        listButton.setOnClickListener(new QaDetailBackListener(this));
        QaDetailButtonListener buttonListener = new QaDetailButtonListener(this);
        replyButton.setOnClickListener(buttonListener);
        reportButton.setOnClickListener(buttonListener);
        deleteButton.setOnClickListener(buttonListener);
    }

    @Override
    protected NavConfig getPageConfig() {
        NavConfig pageConfig = new NavConfig(this);
        pageConfig.secondaryFragment = new QaInboxFragment();
        return pageConfig;
    }
}
