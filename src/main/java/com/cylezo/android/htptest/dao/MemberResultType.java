/*
 * Gson type token for MemberResultEntity, used by insertMemberResult to serialize it; it holds the
 * RemoteService that created it.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.MemberResultEntity;
import com.google.gson.reflect.TypeToken;

class MemberResultType extends TypeToken<MemberResultEntity>
{
    final RemoteService owner;
    
    MemberResultType(final RemoteService owner)
    {
        this.owner = owner;
    }
}
