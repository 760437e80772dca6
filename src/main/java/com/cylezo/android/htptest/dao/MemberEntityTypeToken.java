/*
 * Gson type token whose getType gives the single MemberEntity type.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.MemberEntity;
import com.google.gson.reflect.TypeToken;

final class MemberEntityTypeToken extends TypeToken<MemberEntity>
{
}
