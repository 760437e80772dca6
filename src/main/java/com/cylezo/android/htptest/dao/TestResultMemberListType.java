/*
 * Gson type token for a List of TestResult_MemberEntity, built by RemoteService.getTestResult,
 * which passes itself as owner.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.TestResult_MemberEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TestResultMemberListType extends TypeToken<List<TestResult_MemberEntity>>
{
    final RemoteService owner;
    
    TestResultMemberListType(final RemoteService owner)
    {
        this.owner = owner;
    }
}
