/*
 * Handles the three action buttons of a post's detail page. Every click first snapshots the shown
 * post through saveCurrentQa, so the static qaIdx names that post before any branch runs. The view
 * id then chooses between three actions: opening a compose page prefilled with this post, showing
 * the delete dialog, or opening an empty compose page.
 */
package com.cylezo.android.htptest;

import android.os.Bundle;
import android.view.View;

import com.cylezo.android.htptest.dialog.DeleteArticleDialog;

class QaDetailButtonListener implements View.OnClickListener {
    final QaDetailFragment detail;

    QaDetailButtonListener(QaDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // This runs for every button, so qaIdx is set before any later step, such as deleteQa,
        // reads it.
        detail.saveCurrentQa();
        switch (v.getId()) {
            case R.id.test_qa_detail_btn_1: {
                // A returnMode of 1 here, against 0 for btn_3, lets other pages tell an edit of
                // this post from a new post. QaUpdateTask resets it to 0 once the update finishes.
                QaDetailFragment.returnMode = 1;
                QaDetailFragment.selectedTitle = detail.titleView.getText().toString();
                QaDetailFragment.selectedContent = detail.contentView.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("title", QaDetailFragment.selectedTitle);
                bundle.putString("content", QaDetailFragment.selectedContent);
                QaComposeFragment fr = new QaComposeFragment();
                fr.setArguments(bundle);
                BaseTestFragment.mainActivity.openFragment(fr);
                // Both static flags are raised only after navigation has been requested; this
                // handler never clears them.
                QaDetailFragment.refreshFlag = 1;
                QaDetailFragment.pendingRefresh = 1;
                break;
            }

            case R.id.test_qa_detail_btn_2:
                BaseTestFragment.mainActivity.showDialog(new DeleteArticleDialog());
                break;

            case R.id.test_qa_detail_btn_3:
                QaDetailFragment.returnMode = 0;
                BaseTestFragment.mainActivity.openFragment(new QaComposeFragment());
                break;
        }
    }
}
