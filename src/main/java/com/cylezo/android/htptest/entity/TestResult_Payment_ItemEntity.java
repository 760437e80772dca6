/*
 * Mutable holder for one stored answer: its index, an int f_TestResult_Idx link, a survey item
 * code, an answer code and text, and a type code, each with a plain getter and setter.
 */
package com.cylezo.android.htptest.entity;

/**
 * @description entity câu trả lời
 */
public class TestResult_Payment_ItemEntity {
    private int f_Idx;
    /**
     * Plain int with no check against any other record; it is 0 until set.
     */
    private int f_TestResult_Idx;
    /**
     * Answer and item are linked here by code strings rather than by the int indexes used in
     * Survey_Item_AnwserEntity; these stay null until set.
     */
    private String f_Survey_Item_Code;
    private String f_Answer_Code;
    private String f_Answer_Meaning;
    private String f_Type_Code;

    /**
     * getter + setter
     **/
    public String getF_Answer_Code() {
        return f_Answer_Code;
    }

    public String getF_Answer_Meaning() {
        return f_Answer_Meaning;
    }

    public int getF_Idx() {
        return f_Idx;
    }

    public String getF_Survey_Item_Code() {
        return f_Survey_Item_Code;
    }

    public int getF_TestResult_Idx() {
        return f_TestResult_Idx;
    }

    public String getF_Type_Code() {
        return f_Type_Code;
    }

    public void setF_Answer_Code(String f_Answer_Code) {
        this.f_Answer_Code = f_Answer_Code;
    }

    public void setF_Answer_Meaning(String f_Answer_Meaning) {
        this.f_Answer_Meaning = f_Answer_Meaning;
    }

    public void setF_Idx(int f_Idx) {
        this.f_Idx = f_Idx;
    }

    public void setF_Survey_Item_Code(String f_Survey_Item_Code) {
        this.f_Survey_Item_Code = f_Survey_Item_Code;
    }

    public void setF_TestResult_Idx(int f_TestResult_Idx) {
        this.f_TestResult_Idx = f_TestResult_Idx;
    }

    public void setF_Type_Code(String f_Type_Code) {
        this.f_Type_Code = f_Type_Code;
    }
}
