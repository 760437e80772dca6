/*
 * Gson type token for a List of Survey_Item_AnwserEntity, parsed in getSurveyItemAnswers.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.Survey_Item_AnwserEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SurveyItemAnswerListType extends TypeToken<List<Survey_Item_AnwserEntity>>
{
}
