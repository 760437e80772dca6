/*
 * Mutable holder for one result per category: index, category code, category meaning and result
 * text.
 */
package com.cylezo.android.htptest.entity;

/**
 * @description entity bài test dạng đồ hoạ của member
 */
public class TestResult_MemberEntity {
    /**
     * Package-private, so code in the same package can skip the accessors.
     */
    int f_Idx;
    String f_Code_Cate;
    /**
     * Both string defaults mean an unset object returns these placeholder texts instead of null;
     * f_Code_Cate has no default and stays null.
     */
    String f_Meaning_Cate = "Not Meaning Cate"; //cây, người 1, người 2, nhà
    String f_Result = "Not Result";

    /**
     * getter + setter
     **/
    public String getF_Code_Cate() {
        return f_Code_Cate;
    }

    public int getF_Idx() {
        return f_Idx;
    }

    public String getF_Meaning_Cate() {
        return f_Meaning_Cate;
    }

    public String getF_Result() {
        return f_Result;
    }

    public void setF_Code_Cate(String f_Code_Cate) {
        this.f_Code_Cate = f_Code_Cate;
    }

    public void setF_Idx(int f_Idx) {
        this.f_Idx = f_Idx;
    }

    public void setF_Meaning_Cate(String f_Meaning_Cate) {
        this.f_Meaning_Cate = f_Meaning_Cate;
    }

    public void setF_Result(String f_Result) {
        this.f_Result = f_Result;
    }
}
