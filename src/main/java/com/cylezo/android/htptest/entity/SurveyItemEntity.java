/*
 * Mutable holder for one record: identifiers, names, type fields, score, status, order, a
 * java.sql.Timestamp, an int answer marker and a list of Survey_Item_AnwserEntity objects. Every
 * getter returns the stored value and every setter overwrites it, with no checks, copies or
 * derived values, so callers keep any consistency between fields.
 */
package com.cylezo.android.htptest.entity;

import java.sql.Timestamp;
import java.util.List;

/**
 * @description bảng câu hỏi
 */
public class SurveyItemEntity {
    private int f_Idx;
    private String f_Code;

    private String f_Name;
    private String f_Meaning;
    private String f_Type_Code;
    private String f_Type_Name;
    private String f_Test_Type;

    private int f_Score;
    private String f_Status;
    private int f_Order;
    /**
     * java.sql.Timestamp is mutable and the getter hands out the stored instance, so changing the
     * returned object changes this record.
     */
    private Timestamp f_LastModified;

    /**
     * Starts at -1 rather than the int default 0, so an object whose setF_Anwser was never called
     * can be told apart from one set to 0; getF_Anwser returns -1 in that case.
     */
    private int f_Anwser = -1;

    /**
     * Starts null, so getListAnswer returns null until setListAnswer runs; the setter keeps the
     * caller's list reference, so later changes to that list show through this object.
     */
    private List<Survey_Item_AnwserEntity> listAnswer;

    /**
     * getter + setter
     **/
    public int getF_Anwser() {
        return f_Anwser;
    }

    public String getF_Code() {
        return f_Code;
    }

    public int getF_Idx() {
        return f_Idx;
    }

    public Timestamp getF_LastModified() {
        return f_LastModified;
    }

    public String getF_Meaning() {
        return f_Meaning;
    }

    public String getF_Name() {
        return f_Name;
    }

    public int getF_Order() {
        return f_Order;
    }

    public int getF_Score() {
        return f_Score;
    }

    public String getF_Status() {
        return f_Status;
    }

    public String getF_Test_Type() {
        return f_Test_Type;
    }

    public String getF_Type_Code() {
        return f_Type_Code;
    }

    public String getF_Type_Name() {
        return f_Type_Name;
    }

    public List<Survey_Item_AnwserEntity> getListAnswer() {
        return listAnswer;
    }

    public void setF_Anwser(int f_Anwser) {
        this.f_Anwser = f_Anwser;
    }

    public void setF_Code(String f_Code) {
        this.f_Code = f_Code;
    }

    public void setF_Idx(int f_Idx) {
        this.f_Idx = f_Idx;
    }

    public void setF_LastModified(Timestamp f_LastModified) {
        this.f_LastModified = f_LastModified;
    }

    public void setF_Meaning(String f_Meaning) {
        this.f_Meaning = f_Meaning;
    }

    public void setF_Name(String f_Name) {
        this.f_Name = f_Name;
    }

    public void setF_Order(int f_Order) {
        this.f_Order = f_Order;
    }

    public void setF_Score(int f_Score) {
        this.f_Score = f_Score;
    }

    public void setF_Status(String f_Status) {
        this.f_Status = f_Status;
    }

    public void setF_Test_Type(String f_Test_Type) {
        this.f_Test_Type = f_Test_Type;
    }

    public void setF_Type_Code(String f_Type_Code) {
        this.f_Type_Code = f_Type_Code;
    }

    public void setF_Type_Name(String f_Type_Name) {
        this.f_Type_Name = f_Type_Name;
    }

    public void setListAnswer(
        List<Survey_Item_AnwserEntity> listAnswer) {
        this.listAnswer = listAnswer;
    }
}
