/*
 * Mutable holder for one daily result row: index, result text, object code and object meaning,
 * with plain accessors.
 */
package com.cylezo.android.htptest.entity;

/**
 * @description entity kết quả test hằng ngày member
 */
public class TestResultDaily_MemberEntity {
    /**
     * Fields are package-private, so other classes in this package can read or write them without
     * the accessors.
     */
    int f_Idx;
    /**
     * Defaults to "Not Result", so getF_Result returns that text rather than null until the setter
     * is called.
     */
    String f_Result = "Not Result";  // yes || no
    String f_Object_Code;
    String f_Object_Meaning;

    /**
     * getter + setter
     **/
    public int getF_Idx() {
        return f_Idx;
    }

    public String getF_Object_Code() {
        return f_Object_Code;
    }

    public String getF_Object_Meaning() {
        return f_Object_Meaning;
    }

    public String getF_Result() {
        return f_Result;
    }

    public void setF_Idx(int f_Idx) {
        this.f_Idx = f_Idx;
    }

    public void setF_Object_Code(String f_Object_Code) {
        this.f_Object_Code = f_Object_Code;
    }

    public void setF_Object_Meaning(String f_Object_Meaning) {
        this.f_Object_Meaning = f_Object_Meaning;
    }

    public void setF_Result(String f_Result) {
        this.f_Result = f_Result;
    }
}
