/*
 * Gson type token that captures the plain MemberEntity type.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.MemberEntity;
import com.google.gson.reflect.TypeToken;

final class MemberEntityAltTypeToken extends TypeToken<MemberEntity>
{
}
