/*
 * Models one type-test result record and turns server JSON into it with Gson. getEntity decodes a
 * single object and getList decodes an array, and each passes a TypeToken so Gson knows the target
 * type. Gson fills the private fields by name, so JSON keys must match names such as
 * f_ImgPath_Tree exactly. Unknown keys are ignored, and missing keys leave the field at its
 * default. On any exception the stack trace is printed and an empty instance or empty list is
 * returned instead of throwing, so a parse failure looks like a blank record.
 */
package com.cylezo.android.htptest.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class MemberResultTypeTestEntity
{
	private int					f_Idx				;			
	private int					f_Member_Idx		;			
	private String				f_ImgPath_Tree		;			
	private String				f_ImgPath_Person1	;			
	private String				f_ImgPath_Person2	;			
	private String				f_ImgPath_House		;			
	private String				f_Result			;			
	private String				f_TestResult_Meaning;
	private String				f_TestType			;			
	/**
	 * Decoded by Gson's built-in Timestamp handling. A date string it cannot convert makes
	 * fromJson throw, and then the whole record falls back to an empty instance.
	 */
	private Timestamp			f_Test_Date			;
	
	/**
	 * On malformed JSON the catch returns a new instance whose ints are 0 and whose references are
	 * null. A null or empty json string makes Gson return null without throwing, so in that case
	 * the caller gets null, not the fallback.
	 */
	public static MemberResultTypeTestEntity getEntity(String json)
	{
		MemberResultTypeTestEntity entity;
		
		try
		{
			// The anonymous TypeToken subclass captures the target type. For a plain class it is
			// equivalent to passing the class itself.
			Type type = new TypeToken<MemberResultTypeTestEntity>(){}.getType();
			entity = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			entity = new MemberResultTypeTestEntity();
		}
		
		return entity;
	}
	
	/**
	 * Decodes a JSON array. For example, an array of two objects where the second is {} gives a
	 * two-entry list whose second entry holds only defaults. A parse error gives an empty
	 * ArrayList, while null or empty input gives null.
	 */
	public static List<MemberResultTypeTestEntity> getList(String json)
	{
		List<MemberResultTypeTestEntity> list;
		
		try
		{
			// Without the TypeToken, erasure would hide the element type, and Gson would fill the
			// list with generic maps instead of entities.
			Type type = new TypeToken<List<MemberResultTypeTestEntity>>(){}.getType();
			list = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			list = new ArrayList<MemberResultTypeTestEntity>();
		}
		
		return list;
	}
	
	public int getF_Idx()
	{
		return f_Idx;
	}
	public String getF_ImgPath_House()
	{
		return f_ImgPath_House;
	}
	public String getF_ImgPath_Person1()
	{
		return f_ImgPath_Person1;
	}
	public String getF_ImgPath_Person2()
	{
		return f_ImgPath_Person2;
	}
	public String getF_ImgPath_Tree()
	{
		return f_ImgPath_Tree;
	}
	public int getF_Member_Idx()
	{
		return f_Member_Idx;
	}
	public String getF_Result()
	{
		return f_Result;
	}
	public String getF_TestResult_Meaning()
	{
		return f_TestResult_Meaning;
	}
	public String getF_TestType()
	{
		return f_TestType;
	}
	public Timestamp getF_Test_Date()
	{
		return f_Test_Date;
	}
	public void setF_Idx(int f_Idx)
	{
		this.f_Idx = f_Idx;
	}
	public void setF_ImgPath_House(String f_ImgPath_House)
	{
		this.f_ImgPath_House = f_ImgPath_House;
	}
	public void setF_ImgPath_Person1(String f_ImgPath_Person1)
	{
		this.f_ImgPath_Person1 = f_ImgPath_Person1;
	}
	public void setF_ImgPath_Person2(String f_ImgPath_Person2)
	{
		this.f_ImgPath_Person2 = f_ImgPath_Person2;
	}
	public void setF_ImgPath_Tree(String f_ImgPath_Tree)
	{
		this.f_ImgPath_Tree = f_ImgPath_Tree;
	}
	public void setF_Member_Idx(int f_Member_Idx)
	{
		this.f_Member_Idx = f_Member_Idx;
	}
	public void setF_Result(String f_Result)
	{
		this.f_Result = f_Result;
	}
	public void setF_TestResult_Meaning(String f_TestResult_Meaning)
	{
		this.f_TestResult_Meaning = f_TestResult_Meaning;
	}
	public void setF_TestType(String f_TestType)
	{
		this.f_TestType = f_TestType;
	}
	public void setF_Test_Date(Timestamp f_Test_Date)
	{
		this.f_Test_Date = f_Test_Date;
	}	

	
	
	
}
