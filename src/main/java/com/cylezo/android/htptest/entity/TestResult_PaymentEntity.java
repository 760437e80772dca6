/*
 * Mutable record of one paid result holding a member index, two timestamps, an overall result,
 * four groups of four strings named Tree, Person1, Person2 and House, four image path strings,
 * device info, status and a Double amount. Three static helpers use Gson to turn JSON into this
 * type, a list of it, or a list of strings, matching JSON keys to field names as written. None of
 * them throws: on any exception they print the stack trace and return an empty entity or empty
 * list. The rest is plain getters and setters with no checks.
 */
package com.cylezo.android.htptest.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * @description bảng kết quả test lấy phí
 */
public class TestResult_PaymentEntity {
    /**
     * Gson fills fields by exact name, so a JSON key must read "f_Idx", "f_Tree_Result" and so on;
     * renaming a field changes the key it reads, and a missing key leaves an int at 0 and any
     * object field null.
     */
    private int f_Idx;
    private int f_Member_Idx;
    /**
     * java.sql.Timestamp is mutable and the getters return the stored instance, so callers that
     * change it change this record.
     */
    private Timestamp f_Test_Date;
    private Timestamp f_Finish_Date;
    private String f_Result;  // có về thăm nhà || không về nhà

    private String f_Tree_Meaning;
    private String f_Tree_Result; // có hợp tác || không có hợp tác
    private String f_Tree_Explain; // giải thích chi tiết
    private String f_Tree_Summary; // kết luận

    private String f_Person1_Meaning;
    private String f_Person1_Result; // có hợp tác || không có hợp tác
    private String f_Person1_Explain; // giải thích chi tiết
    private String f_Person1_Summary; // kết luận

    private String f_Person2_Meaning;
    private String f_Person2_Result; // có hợp tác || không có hợp tác
    private String f_Person2_Explain; // giải thích chi tiết
    private String f_Person2_Summary; // kết luận

    private String f_House_Meaning;
    private String f_House_Result; // có hợp tác || không có hợp tác
    private String f_House_Explain; // giải thích chi tiết
    private String f_House_Summary; // kết luận

    /**
     * Stored only as strings; nothing in this class opens or checks these paths.
     */
    private String f_ImgPath_Tree;
    private String f_ImgPath_Person1;
    private String f_ImgPath_Person2;
    private String f_ImgPath_House;

    private String f_Device_Info;
    private String f_Status; // trạng thái của bản ghi
    /**
     * Boxed Double, so it stays null when the JSON has no amount, and unboxing getF_Amount() to
     * double then throws NullPointerException.
     */
    private Double f_Amount;

    /**
     * convert gson
     **/
    public static TestResult_PaymentEntity getEntity(String json) {
        // Parses one JSON object; a null or empty json makes Gson return null without throwing, so
        // callers can get null here rather than the fallback.
        try {
            // The anonymous TypeToken subclass records the target type at runtime; for this
            // non-generic class it is the same as passing the class itself.
            Type type = new TypeToken<TestResult_PaymentEntity>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback object has its int fields at 0 and every other field null.
            return new TestResult_PaymentEntity();
        }

    }

    /**
     * Parses a JSON array, e.g. [{"f_Idx":1},{"f_Idx":2}] gives two entities with f_Idx 1 and 2
     * and all other fields at their defaults; null or empty input again yields null.
     */
    public static List<TestResult_PaymentEntity> getList(String json) {
        try {
            // The TypeToken keeps the element type that erasure would drop; with a bare List class
            // Gson would build generic map objects instead of TestResult_PaymentEntity elements.
            Type type = new TypeToken<List<TestResult_PaymentEntity>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns a new ArrayList, so the caller may add to it.
            return new ArrayList<>();
        }

    }

    /**
     * Parses a JSON array of strings, e.g. ["a","b"] gives a two-element list; a nested object
     * element makes Gson throw, so the empty list comes back.
     */
    public static List<String> getListString(String json) {
        try {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * getter + setter
     **/
    public Double getF_Amount() {
        return f_Amount;
    }

    public String getF_Device_Info() {
        return f_Device_Info;
    }

    public Timestamp getF_Finish_Date() {
        return f_Finish_Date;
    }

    public String getF_House_Explain() {
        return f_House_Explain;
    }

    public String getF_House_Meaning() {
        return f_House_Meaning;
    }

    public String getF_House_Result() {
        return f_House_Result;
    }

    public String getF_House_Summary() {
        return f_House_Summary;
    }

    public int getF_Idx() {
        return f_Idx;
    }

    public String getF_ImgPath_House() {
        return f_ImgPath_House;
    }

    public String getF_ImgPath_Person1() {
        return f_ImgPath_Person1;
    }

    public String getF_ImgPath_Person2() {
        return f_ImgPath_Person2;
    }

    public String getF_ImgPath_Tree() {
        return f_ImgPath_Tree;
    }

    public int getF_Member_Idx() {
        return f_Member_Idx;
    }

    public String getF_Person1_Explain() {
        return f_Person1_Explain;
    }

    public String getF_Person1_Meaning() {
        return f_Person1_Meaning;
    }

    public String getF_Person1_Result() {
        return f_Person1_Result;
    }

    public String getF_Person1_Summary() {
        return f_Person1_Summary;
    }

    public String getF_Person2_Explain() {
        return f_Person2_Explain;
    }

    public String getF_Person2_Meaning() {
        return f_Person2_Meaning;
    }

    public String getF_Person2_Result() {
        return f_Person2_Result;
    }

    public String getF_Person2_Summary() {
        return f_Person2_Summary;
    }

    public String getF_Result() {
        return f_Result;
    }

    public String getF_Status() {
        return f_Status;
    }

    public Timestamp getF_Test_Date() {
        return f_Test_Date;
    }

    public String getF_Tree_Explain() {
        return f_Tree_Explain;
    }

    public String getF_Tree_Meaning() {
        return f_Tree_Meaning;
    }

    public String getF_Tree_Result() {
        return f_Tree_Result;
    }

    public String getF_Tree_Summary() {
        return f_Tree_Summary;
    }

    public void setF_Amount(Double f_Amount) {
        this.f_Amount = f_Amount;
    }

    public void setF_Device_Info(String f_Device_Info) {
        this.f_Device_Info = f_Device_Info;
    }

    public void setF_Finish_Date(Timestamp f_Finish_Date) {
        this.f_Finish_Date = f_Finish_Date;
    }

    public void setF_House_Explain(String f_House_Explain) {
        this.f_House_Explain = f_House_Explain;
    }

    public void setF_House_Meaning(String f_House_Meaning) {
        this.f_House_Meaning = f_House_Meaning;
    }

    public void setF_House_Result(String f_House_Result) {
        this.f_House_Result = f_House_Result;
    }

    public void setF_House_Summary(String f_House_Summary) {
        this.f_House_Summary = f_House_Summary;
    }

    public void setF_Idx(int f_Idx) {
        this.f_Idx = f_Idx;
    }

    public void setF_ImgPath_House(String f_ImgPath_House) {
        this.f_ImgPath_House = f_ImgPath_House;
    }

    public void setF_ImgPath_Person1(String f_ImgPath_Person1) {
        this.f_ImgPath_Person1 = f_ImgPath_Person1;
    }

    public void setF_ImgPath_Person2(String f_ImgPath_Person2) {
        this.f_ImgPath_Person2 = f_ImgPath_Person2;
    }

    public void setF_ImgPath_Tree(String f_ImgPath_Tree) {
        this.f_ImgPath_Tree = f_ImgPath_Tree;
    }

    public void setF_Member_Idx(int f_Member_Idx) {
        this.f_Member_Idx = f_Member_Idx;
    }

    public void setF_Person1_Explain(String f_Person1_Explain) {
        this.f_Person1_Explain = f_Person1_Explain;
    }

    public void setF_Person1_Meaning(String f_Person1_Meaning) {
        this.f_Person1_Meaning = f_Person1_Meaning;
    }

    public void setF_Person1_Result(String f_Person1_Result) {
        this.f_Person1_Result = f_Person1_Result;
    }

    public void setF_Person1_Summary(String f_Person1_Summary) {
        this.f_Person1_Summary = f_Person1_Summary;
    }

    public void setF_Person2_Explain(String f_Person2_Explain) {
        this.f_Person2_Explain = f_Person2_Explain;
    }

    public void setF_Person2_Meaning(String f_Person2_Meaning) {
        this.f_Person2_Meaning = f_Person2_Meaning;
    }

    public void setF_Person2_Result(String f_Person2_Result) {
        this.f_Person2_Result = f_Person2_Result;
    }

    public void setF_Person2_Summary(String f_Person2_Summary) {
        this.f_Person2_Summary = f_Person2_Summary;
    }

    public void setF_Result(String f_Result) {
        this.f_Result = f_Result;
    }

    public void setF_Status(String f_Status) {
        this.f_Status = f_Status;
    }

    public void setF_Test_Date(Timestamp f_Test_Date) {
        this.f_Test_Date = f_Test_Date;
    }

    public void setF_Tree_Explain(String f_Tree_Explain) {
        this.f_Tree_Explain = f_Tree_Explain;
    }

    public void setF_Tree_Meaning(String f_Tree_Meaning) {
        this.f_Tree_Meaning = f_Tree_Meaning;
    }

    public void setF_Tree_Result(String f_Tree_Result) {
        this.f_Tree_Result = f_Tree_Result;
    }

    public void setF_Tree_Summary(String f_Tree_Summary) {
        this.f_Tree_Summary = f_Tree_Summary;
    }
}
