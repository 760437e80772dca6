/*
 * Client-side wrappers for the app's SOAP server. Each method names a SoapMethod, passes string
 * arguments to SoapClient.callSoap and turns the reply into a value: entities go out as JSON made
 * by GsonFactory with a TypeToken subclass, integer replies go through BHelper.parseIntSafe, and
 * list replies are read with Gson or an entity's getList. Every call returns only once the reply
 * is in hand. Several readers fall back to null, an empty list or an empty entity instead of
 * throwing, and which one they use differs from method to method.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;
import android.util.Log;

import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.entity.MemberResultEntity;
import com.cylezo.android.htptest.entity.MemberResult_TestResultDetail_Entity;
import com.cylezo.android.htptest.entity.NewsEntity;
import com.cylezo.android.htptest.entity.QaEntity;
import com.cylezo.android.htptest.entity.SurveyItemEntity;
import com.cylezo.android.htptest.entity.Survey_Item_AnwserEntity;
import com.cylezo.android.htptest.entity.TestResultDaily_MemberEntity;
import com.cylezo.android.htptest.entity.TestResult_MemberEntity;
import com.cylezo.android.htptest.entity.TestResult_PaymentEntity;
import com.cylezo.android.htptest.entity.TestResult_Payment_ItemEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.GsonFactory;
import com.cylezo.android.htptest.utility.SoapClient;
import com.cylezo.android.htptest.utility.SoapMethod;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The instance methods are exactly those whose type token takes this as owner; all the rest are
 * static.
 */
public class RemoteService
{
    /**
     * Serializes the entity as MemberResultEntity JSON and returns the server's reply parsed as an
     * int.
     */
    public int insertMemberResult(final MemberResultEntity entity)
    {
        Type type = new MemberResultType(this).getType();
        String result = GsonFactory.createGson().toJson(entity, type);
        String json = SoapClient.callSoap(SoapMethod.insertMemberResult,
                                          result);
        return BHelper.parseIntSafe(json);
    }
    
    public int insertTestResultPayment(final TestResult_PaymentEntity entity)
    {
        Type type = new TestResultPaymentType(this).getType();
        String result = GsonFactory.createGson().toJson(entity, type);
        String json = SoapClient.callSoap(SoapMethod.insertTestResultPayment,
                                          result);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * Static, unlike insertTestResultPayment, because its token takes no owner; the reply is
     * parsed as an int.
     */
    public static int insertTestResultPaymentItem(final TestResult_Payment_ItemEntity entity)
    {
        Type type = new TestResultPaymentItemType().getType();
        String serverString = GsonFactory.createGson().toJson(entity, type);
        String json = SoapClient.callSoap(SoapMethod.TestResult_Payment_Item_Insert,
                                          serverString);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * Member ID and date range are passed through as strings; reading the reply is left to
     * TestResult_PaymentEntity.getList.
     */
    public static List<TestResult_PaymentEntity> getTestResultPaymentsByDate(final String memberID,
                                                                             final String fromDate,
                                                                             final String toDate)
    {
        List<TestResult_PaymentEntity> result = TestResult_PaymentEntity.getList(SoapClient.callSoap(SoapMethod.getTestResultByDate,
                                                                                                     memberID,
                                                                                                     fromDate,
                                                                                                     toDate));
        return result;
    }
    
    /**
     * Latest news in a single call that takes no arguments.
     */
    public static List<NewsEntity> getLatestNews()
    {
        return NewsEntity.getList(SoapClient.callSoap(SoapMethod.getLastestNews));
    }
    
    /**
     * startingIdx and pageSize select the page on the server side; both travel as strings.
     */
    public static List<TestResult_PaymentEntity> getTestResultPayments(final String memberIdx,
                                                                       final String startingIdx,
                                                                       final String pageSize)
    {
        List<TestResult_PaymentEntity> result = TestResult_PaymentEntity.getList(SoapClient.callSoap(SoapMethod.TestResultPaymentGetListByMemberLimit,
                                                                                                     memberIdx,
                                                                                                     startingIdx,
                                                                                                     pageSize));
        return result;
    }
    
    /**
     * Same getTestResultByDate request as getTestResultPaymentsByDate, but the reply is read as
     * MemberResult_TestResultDetail_Entity rows.
     */
    public static List<MemberResult_TestResultDetail_Entity> getMemberTestResultDetails(final String memberID,
                                                                                        final String fromDate,
                                                                                        final String toDate)
    {
        List<MemberResult_TestResultDetail_Entity> result = MemberResult_TestResultDetail_Entity.getList(SoapClient.callSoap(SoapMethod.getTestResultByDate,
                                                                                                                             memberID,
                                                                                                                             fromDate,
                                                                                                                             toDate));
        return result;
    }
    
    /**
     * Paged news list: startingIdx and pageSize are forwarded as strings.
     */
    public static List<NewsEntity> getNewsLimit(final String startingIdx,
                                                final String pageSize)
    {
        List<NewsEntity> result = NewsEntity.getList(SoapClient.callSoap(SoapMethod.getListNewsLimit,
                                                                         startingIdx,
                                                                         pageSize));
        return result;
    }
    
    /**
     * Unpaged counterpart of getNewsLimit.
     */
    public static List<NewsEntity> getNews()
    {
        return NewsEntity.getList(SoapClient.callSoap(SoapMethod.getListNews));
    }
    
    /**
     * Returns the server's codes for the named table; SyncRepository.deleteStale keeps only the
     * local rows whose f_Code is in this list. The starting empty list is replaced by the parse
     * result, which Gson gives as null for an empty reply.
     */
    public static List<String> getCodeList(final String tableName)
    {
        List<String> codeList = new ArrayList<String>();
        String json = SoapClient.callSoap(SoapMethod.getListCode,
                                          tableName);
        Type type = new StringListType().getType();
        codeList = new Gson().fromJson(json,
                                       type);
        return codeList;
    }
    
    /**
     * Maps a display label to server codes by exact string match. House and Tree send an empty sex
     * code. Any unmatched label falls through to Person with "m", and a null label throws. Null when
     * the item request failed.
     */
    public static List<SurveyItemEntity> getSurveyItems(final String type)
    {
        String typeCode = "";
        String fCode = "";
        
        // map the selected test name to the survey type code and sex code
        if (type.equals("집 (House)"))
        {
            typeCode = "House";
        }
        else if (type.equals("나무 (Tree)"))
        {
            typeCode = "Tree";
        }
        else if (type.equals("사람 (Person) - 여자"))
        {
            typeCode = "Person";
            fCode = "w";
        }
        else
        {
            typeCode = "Person";
            fCode = "m";
        }
        
        // One request for the items, then one more per item for its answers, so a survey of n
        // items costs n + 1 calls.
        List<SurveyItemEntity> result = getSurveyItemsByType(typeCode,
                                                             fCode);
        
        if (result == null)
        {
            return null;
        }
        
        // Answers are attached to each item in place, so the list returned is the one
        // getSurveyItemsByType produced.
        for (int i = 0; i < result.size(); i++)
        {
            SurveyItemEntity entity = result.get(i);
            List<Survey_Item_AnwserEntity> listAnswer = new ArrayList<Survey_Item_AnwserEntity>();
            listAnswer = getSurveyItemAnswers(String.valueOf(entity.getF_Idx()));
            entity.setListAnswer(listAnswer);
        }
        
        return result;
    }
    
    /**
     * A failed call (an empty reply) or an unreadable reply gives null.
     */
    public static List<SurveyItemEntity> getSurveyItemsByType(final String typetestCode,
                                                              final String fCode)
    {
        // This starting list is never returned: it is overwritten either by the parse result or by
        // null in the catch.
        List<SurveyItemEntity> surveyList = new ArrayList<SurveyItemEntity>();
        
        try
        {
            String json = SoapClient.callSoap(SoapMethod.SurveyItem_GetbyTypeCode_fCode,
                                              typetestCode,
                                              fCode);
            Type type = new SurveyItemListType().getType();
            surveyList = new Gson().fromJson(json,
                                             type);
        }
        catch (Exception e)
        {
            surveyList = null;
        }
        
        return surveyList;
    }
    
    /**
     * An exception keeps the starting empty list, while a reply that Gson reads as null, such as
     * an empty one, gives null, so callers may see either.
     */
    public static List<Survey_Item_AnwserEntity> getSurveyItemAnswers(final String itemID)
    {
        List<Survey_Item_AnwserEntity> answerList = new ArrayList<Survey_Item_AnwserEntity>();
        
        try
        {
            String json = SoapClient.callSoap(SoapMethod.Survey_Item_Anwser_GetbySurvey_Item_Idx,
                                              itemID);
            Type type = new SurveyItemAnswerListType().getType();
            answerList = new Gson().fromJson(json,
                                             type);
        }
        catch (Exception e)
        {
        }
        
        return answerList;
    }
    
    /**
     * Deletes by index; DeleteConfirmListener treats a reply above zero as success.
     */
    public static int deleteTestResultPayment(final String _Idx)
    {
        String json = SoapClient.callSoap(SoapMethod.TestResultPaymentDelete,
                                          _Idx);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * Sends the whole QaEntity as JSON and returns the int reply as parsed.
     */
    public static int updateQa(final QaEntity entity)
    {
        Type type = new QaUpdateType().getType();
        String result = GsonFactory.createGson().toJson(entity, type);
        String json = SoapClient.callSoap(SoapMethod.QaUpdate,
                                          result);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * The news count as an int, as the server returns it.
     */
    public static int countNews()
    {
        String json = SoapClient.callSoap(SoapMethod.getCountNews);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * True only when the reply parses to a positive int.
     */
    public static boolean deleteQa(final QaEntity entity,
                                   final ResultCallback<Boolean> callback)
    {
        Type type = new QaDeleteType().getType();
        String serverString = GsonFactory.createGson().toJson(entity, type);
        String json = SoapClient.callSoap(SoapMethod.QaDelete,
                                          serverString);
        
        return BHelper.parseIntSafe(json) > 0;
    }
    
    public static int insertQa(final QaEntity entity)
    {
        // QaDeleteType and QaInsertType both describe QaEntity, so either yields the same Type.
        Type type = new QaInsertType().getType();
        String value = GsonFactory.createGson().toJson(entity, type);
        String json = SoapClient.callSoap(SoapMethod.QaInsert,
                                          value);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * Fetches one page of questions and replies for a member and reorders them into threads, each
     * question followed by its replies. Dates are compared as the strings of getF_RegDate, which
     * orders them by time only while every value has the same fixed-width layout.
     */
    public static List<QaEntity> getQaListLimit(final String memberIdx,
                                                final String startingIdx,
                                                final String pageSize)
    {
        String json = SoapClient.callSoap(SoapMethod.QaGetListLimit,
                                          memberIdx,
                                          startingIdx,
                                          pageSize);
        Type type = new QaListType().getType();
        List<QaEntity> qaList = new Gson().fromJson(json,
                                                    type);
        List<QaEntity> result = new ArrayList<QaEntity>();
        int insertIdx = -1;
        // Floor for the newest-question test: a question dated at or before it is appended instead
        // of moved up.
        String latestDate = "2010-01-01 00:00:00.0";
        
        // questions (no parent) are listed with the newest moved to the top;
        // replies are inserted right after their question
        for (QaEntity entity : qaList)
        {
            // Example with questions arriving as Q1 dated 2020, Q2 dated 2019, Q3 dated 2021: Q1
            // goes to index 0, Q2 is appended, and Q3 goes to index 0, giving Q3, Q1, Q2.
            if (entity.getF_Parent_Idx() == 0)
            {
                if (entity.getF_RegDate().toString().compareTo(latestDate) > 0)
                {
                    result.add(0, entity);
                    latestDate = entity.getF_RegDate().toString();
                    // Index right after the question just placed at the front, which is 1; its
                    // replies start there.
                    insertIdx = result.indexOf(entity) + 1;
                    Log.d("-Lena", "RegDate: " + entity.getF_RegDate().toString());
                }
                else
                {
                    result.add(entity);
                    // The question is last, so its replies go at the end of the list.
                    insertIdx = result.size();
                }
            }
            
            // Reset for each entity, so replies are compared by date only among one question's
            // replies.
            String latestReplyDate = "2010-01-01 00:00:00.0";
            int replies = 0;
            
            // Scans the whole page again for each entity, matching replies by parent index, so the
            // work grows with the square of the page size.
            for (QaEntity reply : qaList)
            {
                if (entity.getF_Idx() == reply.getF_Parent_Idx())
                {
                    // As with the questions, a reply newer than every one placed so far goes
                    // first, right after its question; any other goes after the replies placed.
                    // Replies R1 then newer R2 end up as Q, R2, R1; R2 then older R1 too.
                    if (reply.getF_RegDate().toString().compareTo(latestReplyDate) > 0)
                    {
                        latestReplyDate = reply.getF_RegDate().toString();
                        result.add(insertIdx, reply);
                    }
                    else
                    {
                        result.add(insertIdx + replies, reply);
                    }
                    replies++;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Returns the first member the server lists for the email, or a new empty MemberEntity when
     * none match or the call or parse throws; a null parse result fails at size() and lands in the
     * catch.
     */
    public static MemberEntity findMemberByEmail(final String email)
    {
        MemberEntity entity = new MemberEntity();
        List<MemberEntity> result = new ArrayList<MemberEntity>();
        
        try
        {
            String json = SoapClient.callSoap(SoapMethod.Member_Select_By_Email,
                                              email);
            Type type = new MemberByEmailListType().getType();
            result = new Gson().fromJson(json,
                                         type);
                                                                                                                    
            if (result.size() > 0)
            {
                entity = result.get(0);
            }
        }
        catch (Exception ex)
        {
            // falls back to an empty member
        }
        
        return entity;
    }
    
    /**
     * Returns the first parsed result for the index, or a new empty TestResult_MemberEntity when
     * the list is empty or anything throws; failures print a stack trace.
     */
    public TestResult_MemberEntity getTestResult(final Activity ac,
                                                 final String testResultIdx)
    {
        List<TestResult_MemberEntity> results = new ArrayList<TestResult_MemberEntity>();
                                         
        try
        {
            String serverString = SoapClient.callSoap(SoapMethod.getTestResult,
                                                      testResultIdx);
            Type type = new TestResultMemberListType(this).getType();
            results = new Gson().fromJson(serverString,
                                          type);
            
            if (results.size() > 0)
            {
                return results.get(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return new TestResult_MemberEntity();
    }
    
    /**
     * Same shape as getTestResult but against objectGetResult, and failures are swallowed without
     * printing anything.
     */
    public TestResultDaily_MemberEntity getObjectResult(final Activity ac,
                                                        final String testResultIdx)
    {
        List<TestResultDaily_MemberEntity> results = new ArrayList<TestResultDaily_MemberEntity>();
                                              
        try
        {
            String serverString = SoapClient.callSoap(SoapMethod.objectGetResult,
                                                      testResultIdx);
            Type type = new TestResultDailyListType(this).getType();
            results = new Gson().fromJson(serverString,
                                          type);
            
            if (results.size() > 0)
            {
                return results.get(0);
            }
        }
        catch (Exception e)
        {
        }
        
        return new TestResultDaily_MemberEntity();
    }
    
    /**
     * Count of test-result payments, parsed from the reply as an int.
     */
    public static int countTestResultPayments()
    {
        String json = SoapClient.callSoap(SoapMethod.getCountTestResult_Payment);
        return BHelper.parseIntSafe(json);
    }
    
    /**
     * The reply is turned into strings by TestResult_PaymentEntity.getListString and logged raw
     * under the JSON tag; Top is passed through as a string.
     */
    public static List<String> getTestResultByType(final String memberID,
                                                   final String TestResultgroupCode,
                                                   final String AnswerSex,
                                                   final String Top)
    {
        List<String> result = new ArrayList<String>();
        String json = SoapClient.callSoap(SoapMethod.getTestResultByTypeTestLimit,
                                          memberID,
                                          TestResultgroupCode,
                                          AnswerSex,
                                          Top);
        
        result = TestResult_PaymentEntity.getListString(json);
        Log.d("JSON",json);
        return result;
        
    }
    
    /**
     * Asks the server to write content to path; the reply is discarded, so the caller learns
     * nothing of the outcome.
     */
    public static void writeFile(final String content,
                                 final String path)
    {
        SoapClient.callSoap(SoapMethod.writeFileFromString,
                            content,
                            path);
    }
}
