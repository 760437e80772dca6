/*
 * Gson type token for one TestResult_Payment_ItemEntity, serialized by
 * insertTestResultPaymentItem.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.TestResult_Payment_ItemEntity;
import com.google.gson.reflect.TypeToken;

final class TestResultPaymentItemType extends TypeToken<TestResult_Payment_ItemEntity>
{
}
