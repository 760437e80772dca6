/*
 * Gson type token for a single QaEntity, used when deleteQa serializes it.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.QaEntity;
import com.google.gson.reflect.TypeToken;

final class QaDeleteType extends TypeToken<QaEntity>
{
}
