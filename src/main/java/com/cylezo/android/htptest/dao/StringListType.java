/*
 * Gson type token for a List of String, used by getCodeList.
 */
package com.cylezo.android.htptest.dao;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListType extends TypeToken<List<String>>
{
}
