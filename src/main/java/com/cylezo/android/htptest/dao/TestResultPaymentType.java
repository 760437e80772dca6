/*
 * Gson type token for one TestResult_PaymentEntity, made by insertTestResultPayment with its
 * RemoteService as owner.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.google.gson.reflect.TypeToken;

class TestResultPaymentType extends TypeToken<TestResult_PaymentEntity>
{
    final RemoteService owner;
    
    TestResultPaymentType(final RemoteService owner)
    {
        this.owner = owner;
    }
}
