/*
 * Captures the QaEntity type for Gson through TypeToken subclassing.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.QaEntity;
import com.google.gson.reflect.TypeToken;

final class QaInsertType extends TypeToken<QaEntity>
{
}
