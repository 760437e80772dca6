/*
 * Gson type token for a List of QaEntity, parsed by getQaListLimit.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.QaEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QaListType extends TypeToken<List<QaEntity>>
{
}
