/*
 * Gson type token for a List of MemberEntity, read by findMemberByEmail.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.MemberEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MemberByEmailListType extends TypeToken<List<MemberEntity>>
{
}
