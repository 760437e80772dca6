/*
 * Gives the app's service operations and stored keys fixed names, and only each constant's name()
 * text is used, so the spelling of a constant is the operation sent or the key read and written.
 * Renaming one changes what goes over the wire, and a timestamp saved under the old name would no
 * longer be read back.
 */
package com.cylezo.android.htptest.utility;

/**
 * Operations of the back-end web service. name() is the operation sent by SoapClient, and also the
 * preference key under which SyncRepository keeps each table's sync timestamp. The st_ constants are
 * no operations: their names are the preference keys of the settings screen.
 */
public enum SoapMethod {
    // Synced tables: rows changed since a timestamp, the live codes, the server's last change
    Object_GetbyDate,
    Line_GetbyDate,
    HtpCate1_GetbyDate,
    HtpCate2_GetbyDate,
    getListCode,
    getLastModified,
    getSettingByName,

    // Members and push tokens
    Member_Select_By_Email,
    Member_Insert,
    Member_Update,
    insertGCMID,

    // Test results
    insertMemberResult,
    objectGetResult,
    getTestResult,
    getTestResultByDate,
    getTestResultByTypeTestLimit,
    insertTestResultPayment,
    TestResult_Payment_Item_Insert,
    TestResultPaymentGetListByMemberLimit,
    TestResultPaymentDelete,
    getCountTestResult_Payment,
    SurveyItem_GetbyTypeCode_fCode,
    Survey_Item_Anwser_GetbySurvey_Item_Idx,
    writeFileFromString,

    // News
    getLastestNews,
    getListNews,
    getListNewsLimit,
    getCountNews,

    // Questions and answers
    QaGetListLimit,
    QaInsert,
    QaUpdate,
    QaDelete,

    // Setting keys (preferences only)
    st_UsingLTE_3G,
    st_Color_Inspection,
    st_PushNotification,
    st_Inspection_Result
}
