package com.cylezo.android.htptest;

import android.support.v4.app.Fragment;

import com.cylezo.android.htptest.billing.BillingResult;
import com.cylezo.android.htptest.billing.PaymentCallback;
import com.cylezo.android.htptest.billing.PaymentRequest;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.TestResultField;

/**
 * marks the app as paid and opens the given page after a successful payment
 *
 */
class PaymentResultCallback implements PaymentCallback {

	final BaseTestFragment owner;
	final Fragment fragment;
	
	PaymentResultCallback(BaseTestFragment owner, Fragment fragment) {
		this.owner = owner;
		this.fragment = fragment;
	}

	@Override
	public void onPaymentResult(BillingResult result, PaymentRequest request) {
		// A failed payment does nothing here: the page does not change and no flag is stored.
		if (result.isSuccess()) {
			// The page is shown first. The paid flag and closing the dialog follow.
			BaseTestFragment.mainActivity.showFragment(fragment);
			// Stores IS_PAID as true. getActivity requires the owner to still be attached.
			BHelper.accessPreference(owner.getActivity(), false, TestResultField.IS_PAID.name(), "true");
			BaseTestFragment.mainActivity.showDialog(null);
		}
	}

}
