package com.cylezo.android.htptest.entity;

/**
 * @description các loại loại kết quả kiểm tra
 */
public class TypeEntity {
    /**
     * A plain string. The setter accepts any value, not only the codes named in the note on this
     * field.
     */
    private String f_Code; // các cặp mã: có-vê (CV), không có-về(KVC) || đồng ý- dứt khoát (DYDK), đồng ý- dựa dẫm (DYDD),
    // không đồng ý, không thích => không về.

    /**
     * getter + setter
     **/
    public String getF_Code() {
        return f_Code;
    }

    public void setF_Code(String f_Code) {
        this.f_Code = f_Code;
    }
}
