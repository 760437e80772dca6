/*
 * Gson type token for one QaEntity, serialized by updateQa.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.QaEntity;
import com.google.gson.reflect.TypeToken;

final class QaUpdateType extends TypeToken<QaEntity> {
}
