/*
 * Mutable holder for one answer option: its own index, an int link field f_Survey_Item_Idx, text,
 * order and a byte correctness flag, each with a plain getter and setter.
 */
package com.cylezo.android.htptest.entity;

/**
 * @description bảng đáp án của từng câu hỏi
 */
public class Survey_Item_AnwserEntity {
    private int f_Idx;
    /**
     * Plain int with no check that it matches any other record's index; it is 0 when never set.
     */
    private int f_Survey_Item_Idx;
    private String f_Meaning;
    private int f_Order;
    /**
     * A new object reports 0 here until setF_IsCorrect is called.
     */
    private byte f_IsCorrect; // đúng = 1, sai = 0;

    /**
     * getter + setter
     **/
    public int getF_Idx() {
        return f_Idx;
    }

    public byte getF_IsCorrect() {
        return f_IsCorrect;
    }

    public String getF_Meaning() {
        return f_Meaning;
    }

    public int getF_Order() {
        return f_Order;
    }

    public int getF_Survey_Item_Idx() {
        return f_Survey_Item_Idx;
    }

    public void setF_Idx(int f_Idx) {
        this.f_Idx = f_Idx;
    }

    public void setF_IsCorrect(byte f_IsCorrect) {
        this.f_IsCorrect = f_IsCorrect;
    }

    public void setF_Meaning(String f_Meaning) {
        this.f_Meaning = f_Meaning;
    }

    public void setF_Order(int f_Order) {
        this.f_Order = f_Order;
    }

    public void setF_Survey_Item_Idx(int f_Survey_Item_Idx) {
        this.f_Survey_Item_Idx = f_Survey_Item_Idx;
    }
}
