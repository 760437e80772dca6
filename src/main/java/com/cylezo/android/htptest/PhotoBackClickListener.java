/*
 * Back-button handler for PhotoAttachFragment; each click shows a new ConfirmDailyDialog through
 * mainActivity.showDialog.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.dialog.ConfirmDailyDialog;

class PhotoBackClickListener implements View.OnClickListener
{
    final PhotoAttachFragment fragment;

    PhotoBackClickListener (PhotoAttachFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick (View view)
    {
        BaseTestFragment.mainActivity.showDialog (new ConfirmDailyDialog ());
    }
}
