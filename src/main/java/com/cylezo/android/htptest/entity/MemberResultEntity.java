/*
 * Holds one member's test answer record as a mutable data holder with no JSON helpers. The
 * constructor fills six fields: test type, answer codes, answer meaning, type code, image path and
 * test date. Every other field keeps its Java default (null or 0) until a setter assigns it,
 * except f_Idx, which starts at 1. The fields have no access modifier, so classes in the same
 * package can read or write them directly, bypassing the getters and setters.
 */
package com.cylezo.android.htptest.entity;

public class MemberResultEntity
{
	/**
	 * Starts at 1, not 0, so every instance built by the constructor reports index 1 until
	 * setF_Idx changes it.
	 */
	int f_Idx = 1;
	/**
	 * The constructor never sets this, so it stays 0 until setF_Member_Idx is called.
	 */
	int f_Member_Idx;
	String	f_Answer_Codes;
	String	f_Answer_Meaning;
	String	f_Type_Code;
	String	f_ImagePath;							// 이미지의 경로
	String	f_Test_Date;
	/**
	 * Stays 0 until setF_TestResult_Idx is called. The String fields after it stay null because
	 * the constructor never touches them.
	 */
	int f_TestResult_Idx;
	String	f_TestResult_Meaning;
	String	f_TestResult_Codes;
	String	f_TestType;
	String	f_Line_Code;
	String	f_Line_Name;
	String	f_Size_Captured;
	
	/**
	 * Parameters come in a different order from the field declarations, with f_TestType first. All
	 * six are Strings, so swapping two arguments still compiles, and callers must keep this order.
	 * super() only runs Object's constructor.
	 */
	public MemberResultEntity(String f_TestType, String f_Answer_Codes, String f_Answer_Meaning, String f_Type_Code, String f_ImagePath, String f_Test_Date)
	{
		super();
		this.f_TestType = f_TestType;
		this.f_Answer_Codes = f_Answer_Codes;
		this.f_Answer_Meaning = f_Answer_Meaning;
		this.f_Type_Code = f_Type_Code;
		this.f_ImagePath = f_ImagePath;
		this.f_Test_Date = f_Test_Date;
	}

	public String getF_Answer_Codes()
	{
		return f_Answer_Codes;
	}

	public String getF_Answer_Meaning()
	{
		return f_Answer_Meaning;
	}

	public int getF_Idx()
	{
		return f_Idx;
	}

	public String getF_ImagePath()
	{
		return f_ImagePath;
	}

	public String getF_Line_Code()
	{
		return f_Line_Code;
	}

	public String getF_Line_Name()
	{
		return f_Line_Name;
	}

	public int getF_Member_Idx()
	{
		return f_Member_Idx;
	}

	public String getF_Size_Captured()
	{
		return f_Size_Captured;
	}

	public String getF_TestResult_Codes()
	{
		return f_TestResult_Codes;
	}

	public int getF_TestResult_Idx()
	{
		return f_TestResult_Idx;
	}

	public String getF_TestResult_Meaning()
	{
		return f_TestResult_Meaning;
	}

	public String getF_TestType()
	{
		return f_TestType;
	}

	public String getF_Test_Date()
	{
		return f_Test_Date;
	}

	public String getF_Type_Code()
	{
		return f_Type_Code;
	}

	public void setF_Answer_Codes(String f_Answer_Codes)
	{
		this.f_Answer_Codes = f_Answer_Codes;
	}

	public void setF_Answer_Meaning(String f_Answer_Meaning)
	{
		this.f_Answer_Meaning = f_Answer_Meaning;
	}

	public void setF_Idx(int f_Idx)
	{
		this.f_Idx = f_Idx;
	}

	public void setF_ImagePath(String f_ImagePath)
	{
		this.f_ImagePath = f_ImagePath;
	}

	public void setF_Line_Code(String f_Line_Code)
	{
		this.f_Line_Code = f_Line_Code;
	}

	public void setF_Line_Name(String f_Line_Name)
	{
		this.f_Line_Name = f_Line_Name;
	}

	public void setF_Member_Idx(int f_Member_Idx)
	{
		this.f_Member_Idx = f_Member_Idx;
	}

	public void setF_Size_Captured(String f_Size_Captured)
	{
		this.f_Size_Captured = f_Size_Captured;
	}

	public void setF_TestResult_Codes(String f_TestResult_Codes)
	{
		this.f_TestResult_Codes = f_TestResult_Codes;
	}

	public void setF_TestResult_Idx(int f_TestResult_Idx)
	{
		this.f_TestResult_Idx = f_TestResult_Idx;
	}

	public void setF_TestResult_Meaning(String f_TestResult_Meaning)
	{
		this.f_TestResult_Meaning = f_TestResult_Meaning;
	}

	public void setF_TestType(String f_TestType)
	{
		this.f_TestType = f_TestType;
	}

	public void setF_Test_Date(String f_Test_Date)
	{
		this.f_Test_Date = f_Test_Date;
	}

	public void setF_Type_Code(String f_Type_Code)
	{
		this.f_Type_Code = f_Type_Code;
	}	
}
