/*
 * Gson type token for a List of TestResultDaily_MemberEntity, built by
 * RemoteService.getObjectResult with itself as owner.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.TestResultDaily_MemberEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TestResultDailyListType extends TypeToken<List<TestResultDaily_MemberEntity>>
{
    final RemoteService owner;
    
    TestResultDailyListType(final RemoteService owner)
    {
        this.owner = owner;
    }
}
