/*
 * Gson type token for a List of SurveyItemEntity, parsed in getSurveyItemsByType.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SurveyItemListType extends TypeToken<List<SurveyItemEntity>>
{
}
