/*
 * Compose page for a Q&A post. initViews binds the views, fills the fields from the arguments,
 * attaches listeners, clears MainActivity.unsavedChangesFlag and marks isShown. The static
 * submitQa then builds a QaEntity from the same static text fields and starts an insert or an
 * update. That choice depends on QaDetailFragment.returnMode, and the parent comes from
 * QaDetailFragment.qaIdx. State is shared through static fields with QaDetailFragment,
 * QaInboxFragment and MainActivity, so submitQa must only run after an initViews call has set
 * titleField and contentField.
 */
package com.cylezo.android.htptest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dialog.LoginDialog;
import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.entity.QaEntity;

import java.sql.Timestamp;
import java.util.Date;

public class QaComposeFragment extends BaseTestFragment {

    /**
     * Static so submitQa can read them without an instance; they hold the views from the most
     * recent initViews.
     */
    private static EditText titleField;
    private static EditText contentField;
    private CheckBox agreeCheck;
    private Button conditionButton;
    private Button viewListButton;
    public static Button composeButton;
    private ImageButton backButton;
    /**
     * Set true at the end of initViews; nothing in this class sets it back to false.
     */
    public static boolean isShown = false;
    /**
     * Per-instance flag written by QaAgreeCheckListener and read by QaComposeButtonListener; it
     * starts false on each new fragment.
     */
    boolean agreed;

    /**
     * Throws NullPointerException if initViews has not yet assigned the static text fields.
     */
    public static void submitQa() {
        Timestamp currentTimeStamp = new Timestamp(new Date().getTime());
        QaEntity qaEntity = new QaEntity();
        String title = titleField.getText().toString();
        String content = contentField.getText().toString();
        qaEntity.setF_Title(title);
        qaEntity.setF_Content(content);

        // With no session member, the author fields fall back to LoginDialog's defaultType and
        // defaultName.
        MemberEntity member = MemberSession.getCurrentMember();
        if (member != null) {
            qaEntity.setF_Member_Idx(member.getF_Idx());
            qaEntity.setF_Author(member.getF_Name());
        } else {
            qaEntity.setF_Member_Idx(LoginDialog.defaultType);
            qaEntity.setF_Author(LoginDialog.defaultName);
        }
        // The parent starts at 0 and takes qaIdx only when it is nonzero, so qaIdx 12 gives parent
        // 12 and qaIdx 0 leaves 0.
        qaEntity.setF_Parent_Idx(0);

        if (QaDetailFragment.qaIdx != 0) {
            qaEntity.setF_Parent_Idx(QaDetailFragment.qaIdx);
        }

        // In mode 1 the entity also gets qaIdx as its own index, so with qaIdx 12 both F_Idx and
        // F_Parent_Idx are 12.
        if (QaDetailFragment.returnMode == 1) {
            qaEntity.setF_Idx(QaDetailFragment.qaIdx);
        }
        qaEntity.setF_Status("1");
        qaEntity.setF_RegDate(currentTimeStamp);

        // Only mode 0 inserts; every other returnMode value builds an update task.
        if (QaDetailFragment.returnMode == 0) {
            new QaInsertTask(mainActivity, qaEntity);
        } else {
            new QaUpdateTask(mainActivity, qaEntity);
        }
    }

    /**
     * Pre-fills from the "title" and "content" arguments; with no arguments both fields are
     * cleared. A missing key makes getString return null.
     */
    private void fillFields() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleField.setText(bundle.getString("title"));
            contentField.setText(bundle.getString("content"));
        } else {
            titleField.setText("");
            contentField.setText("");
        }
    }

    /**
     * Values are trimmed first, so whitespace-only input counts as empty. The result is true when
     * either field is empty, not only when both are.
     */
    final boolean isInputEmpty() {
        String title = titleField.getText().toString().trim();
        String content = contentField.getText().toString().trim();
        return title.equals("") || content.equals("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_qa_compose;
    }

    @Override
    protected void initViews() {
        titleField = (EditText) mainActivity.findViewById(R.id.test_qa_compose_et_title);
        contentField = (EditText) mainActivity.findViewById(R.id.test_qa_compose_et_content);
        agreeCheck = (CheckBox) mainActivity.findViewById(R.id.test_qa_compose_ckb_agree);
        conditionButton = (Button) mainActivity.findViewById(R.id.test_qa_compose_ibtn_condition);
        viewListButton = (Button) mainActivity.findViewById(R.id.test_qa_compose_ibtn_viewlist);
        composeButton = (Button) mainActivity.findViewById(R.id.test_qa_compose_ibtn_compose);
        backButton = (ImageButton) mainActivity.findViewById(R.id.btnBack);
        // Runs before the text watchers are added below, so the pre-filled text does not reach
        // them.
        fillFields();

        // Consumes a pending refresh value of 1 left by QaDetailFragment; any other value is left
        // unchanged.
        if (QaDetailFragment.pendingRefresh == 1) {
            QaDetailFragment.pendingRefresh = 0;
        }

        // A tap on the page's background layout hides the soft keyboard.
        LinearLayout linearLayout = (LinearLayout) mainActivity.findViewById(R.id.ll_compose_qa);
        linearLayout.setOnClickListener(new QaComposeLayoutClickListener(this, linearLayout));

        QaComposeButtonListener buttonListener = new QaComposeButtonListener(this);
        conditionButton.setOnClickListener(buttonListener);
        viewListButton.setOnClickListener(buttonListener);
        composeButton.setOnClickListener(buttonListener);
        agreeCheck.setOnCheckedChangeListener(new QaAgreeCheckListener(this));
        titleField.addTextChangedListener(new QaTitleTextWatcher(this));
        contentField.addTextChangedListener(new QaContentTextWatcher(this));
        backButton.setOnClickListener(new QaViewPopupListener(this));
        // Cleared after the fields are filled and the watchers attached. QaViewPopupListener reads
        // this flag on back to decide whether to ask for confirmation.
        MainActivity.unsavedChangesFlag = 0;
        isShown = true;
    }

    /**
     * QaDetailFragment.refreshFlag at 1 takes precedence and is not cleared here. Otherwise
     * QaInboxFragment.refreshFlag at 1 adds the inbox as the secondary fragment and is reset to 0.
     * With neither flag at 1, the result is null.
     */
    @Override
    protected NavConfig getPageConfig() {
        NavConfig result = null;
        if (QaDetailFragment.refreshFlag == 1) {
            result = new NavConfig(this);
        } else if (QaInboxFragment.refreshFlag == 1) {
            result = new NavConfig(this);
            result.secondaryFragment = new QaInboxFragment();
            QaInboxFragment.refreshFlag = 0;
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
