/*
 * Notice screen shown after a payment test: it fills the title and body from string resources and
 * turns the results button into a finish button that opens the history list through
 * TestNotifyClickListener.
 */
package com.cylezo.android.htptest;

import android.widget.ImageButton;
import android.widget.TextView;

public class TestNotifyFragment extends BaseTestFragment
{
    @Override
    protected int getLayoutId ()
    {
        return R.layout.test_detail_notify_results;
    }

    @Override
    protected void initViews ()
    {
        TextView tvNotifyResultContent = (TextView)mainActivity.findViewById (R.id.tvNotifyResultContent);
        TextView tvNotifyResultTitle = (TextView)mainActivity.findViewById (R.id.tvNotifyResultTitle);

        // Both texts come from resources, so the same layout can serve other notices with
        // different strings.
        tvNotifyResultTitle.setText (R.string.test_payment_notify_title);
        tvNotifyResultContent.setText (R.string.test_payment_notify_result);

        ImageButton view_results = (ImageButton) mainActivity.findViewById(R.id.btn_view_results);
        // The layout's button image is replaced in code with the payment finish image.
        view_results.setImageResource(R.drawable.test_payment_finish_answer_btn);
        view_results.setOnClickListener (new TestNotifyClickListener (this));
    }

    @Override
    protected NavConfig getPageConfig ()
    {
        NavConfig config = new NavConfig (this);
        // Registers PaymentStartFragment as the secondary fragment in this page's navigation
        // config.
        config.secondaryFragment = new PaymentStartFragment ();
        return config;
    }
}
