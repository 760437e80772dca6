/*
 * Holds one named setting (name, value, extra value, last-modified time) decoded from JSON with
 * Gson. getEntity decodes one object and getList decodes an array. On any exception both print the
 * stack trace and return an empty entity or empty list. Every field is a String, so Gson copies
 * values as text and performs no number or date conversion.
 */
package com.cylezo.android.htptest.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SettingsEntity
{
	/**
	 * Written with a lowercase idx, unlike f_Idx in the other entities. Gson matches field names
	 * case-sensitively, so the JSON key must be exactly f_idx.
	 */
	private String f_idx;			// 일련번호
	private String f_Name;			// 설정 항목의 이름
	private String f_Value;			// 설정 항목의 값
	private String f_ValueSub;		// 설정 항목의 추가값
	/**
	 * Kept as text rather than a Timestamp, so its format is never checked and can never make the
	 * parse fail.
	 */
	private String f_LastModified;	// 최종 업데이트 시간
	
	
	/**
	 * Null or empty input returns null from Gson, while malformed JSON returns an entity whose
	 * fields are all null.
	 */
	public static SettingsEntity getEntity(String json)
	{
		SettingsEntity entity;
		
		try
		{
			Type type = new TypeToken<SettingsEntity>(){}.getType();
			entity = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			entity = new SettingsEntity();
		}
		
		return entity;
	}
	
	/**
	 * Returns an empty ArrayList on a parse error. A caller searching the list by f_Name then
	 * finds nothing, rather than getting an error.
	 */
	public static List<SettingsEntity> getList(String json)
	{
		List<SettingsEntity> list;
		
		try
		{
			Type type = new TypeToken<List<SettingsEntity>>(){}.getType();
			list = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			list = new ArrayList<SettingsEntity>();
		}
		
		return list;
	}
	
	public String getF_LastModified()
	{
		return f_LastModified;
	}
	public String getF_Name()
	{
		return f_Name;
	}
	public String getF_Value()
	{
		return f_Value;
	}
	public String getF_ValueSub()
	{
		return f_ValueSub;
	}
	public String getF_idx()
	{
		return f_idx;
	}
	public void setF_LastModified(String f_LastModified)
	{
		this.f_LastModified = f_LastModified;
	}
	public void setF_Name(String f_Name)
	{
		this.f_Name = f_Name;
	}
	public void setF_Value(String f_Value)
	{
		this.f_Value = f_Value;
	}
	public void setF_ValueSub(String f_ValueSub)
	{
		this.f_ValueSub = f_ValueSub;
	}
	public void setF_idx(String f_idx)
	{
		this.f_idx = f_idx;
	}
	
	
}
