/*
 * Models one detailed test-result record, keyed by type code, decoded from JSON with Gson. It
 * follows the same pattern as the type-test entity: getEntity handles a single object and getList
 * handles an array. Any parse exception is printed and replaced by an empty instance or an empty
 * list, so callers must check fields rather than catch errors. Field names double as JSON keys.
 */
package com.cylezo.android.htptest.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class MemberResult_TestResultDetail_Entity
{
	private int					f_Idx					;			
	private int					f_Member_Idx			;			
	private String				f_Type_Code				;			
	private String				f_Result				;			
	private String				f_TestResult_Meaning	;			
	private String				f_TestType				;			
	/**
	 * A date that Gson cannot turn into a Timestamp makes the whole decode fail into the catch
	 * block.
	 */
	private Timestamp			f_Test_Date				;
	
	/**
	 * Malformed input yields a fresh instance with 0 indexes and null strings. Null or empty input
	 * makes Gson return null without throwing, so that case returns null.
	 */
	public static MemberResult_TestResultDetail_Entity getEntity(String json)
	{
		MemberResult_TestResultDetail_Entity entity;
		
		try
		{
			Type type = new TypeToken<MemberResult_TestResultDetail_Entity>(){}.getType();
			entity = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			entity = new MemberResult_TestResultDetail_Entity();
		}
		
		return entity;
	}
	
	/**
	 * Returns an empty ArrayList on a parse error, so an empty result cannot be told apart from a
	 * failure. Null or empty input returns null.
	 */
	public static List<MemberResult_TestResultDetail_Entity> getList(String json)
	{
		List<MemberResult_TestResultDetail_Entity> list;
		
		try
		{
			// The TypeToken keeps the element type through erasure, so each array element becomes
			// an entity rather than a map.
			Type type = new TypeToken<List<MemberResult_TestResultDetail_Entity>>(){}.getType();
			list = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			list = new ArrayList<MemberResult_TestResultDetail_Entity>();
		}
		
		return list;
	}
	
	public int getF_Idx()
	{
		return f_Idx;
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
	public String getF_Type_Code()
	{
		return f_Type_Code;
	}
	public void setF_Idx(int f_Idx)
	{
		this.f_Idx = f_Idx;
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
	public void setF_Type_Code(String f_Type_Code)
	{
		this.f_Type_Code = f_Type_Code;
	}

	
	
	
}
