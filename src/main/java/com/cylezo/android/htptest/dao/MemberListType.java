/*
 * Gson type token whose getType yields the List of MemberEntity type.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.MemberEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MemberListType extends TypeToken<List<MemberEntity>>
{
}
