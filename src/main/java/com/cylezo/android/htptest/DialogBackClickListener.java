/*
 * Sits on the activity's back button while the person dialog step is open. In PersonDialog state
 * it returns to Person and rebuilds the lists; in any other state it shows the page config's
 * secondary fragment.
 */
package com.cylezo.android.htptest;

import android.view.View;

class DialogBackClickListener implements View.OnClickListener {

    final FinishClickListener finishHandler;

    DialogBackClickListener(FinishClickListener finishHandler) {

        this.finishHandler = finishHandler;

    }

    @Override
    public void onClick(View v) {
        if (finishHandler.host.currentState == ScreenType.PersonDialog) {
            finishHandler.host.currentState = ScreenType.Person;
            finishHandler.host.setUpLists();
        } else {
            BaseTestFragment.mainActivity.showFragment(finishHandler.host.getPageConfig().secondaryFragment);

        }

    }
}
