/*
 * Back handler for the detail page; each click opens a new inbox fragment, whose pageNo starts
 * again at "1".
 */
package com.cylezo.android.htptest;

import android.view.View;

class QaDetailBackListener implements View.OnClickListener {
    final QaDetailFragment detail;

    QaDetailBackListener(QaDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        BaseTestFragment.mainActivity.openFragment(new QaInboxFragment());
    }
}
