/*
 * Represents one news item (index, registration time, title, content, status) decoded from JSON by
 * Gson. getEntity decodes one object and getList decodes an array. On any exception both print the
 * stack trace and return an empty object or empty list. The fields have no access modifier, so
 * package classes can reach them without the accessors.
 */
package com.cylezo.android.htptest.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class NewsEntity
{
	int					f_Idx			;			
	Timestamp			f_RegDate		;			
	String				f_Title			;			
	String				f_Content		;			
	String				f_Status		;			
	
	/**
	 * Malformed JSON gives a new entity with f_Idx 0 and null references. Null or empty input
	 * gives null, because Gson returns null without throwing.
	 */
	public static NewsEntity getEntity(String json)
	{
		NewsEntity entity;
		
		try
		{
			Type type = new TypeToken<NewsEntity>(){}.getType();
			entity = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			entity = new NewsEntity();
		}
		
		return entity;
	}
	
	/**
	 * A parse error gives an empty ArrayList. An unparseable f_RegDate in any one element fails
	 * the whole list.
	 */
	public static List<NewsEntity> getList(String json)
	{
		List<NewsEntity> list;
		
		try
		{
			Type type = new TypeToken<List<NewsEntity>>(){}.getType();
			list = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			list = new ArrayList<NewsEntity>();
		}
		
		return list;
	}
	
	public String getF_Content()
	{
		return f_Content;
	}
	public int getF_Idx()
	{
		return f_Idx;
	}
	public Timestamp getF_RegDate()
	{
		return f_RegDate;
	}
	public String getF_Status()
	{
		return f_Status;
	}
	public String getF_Title()
	{
		return f_Title;
	}
	public void setF_Content(String f_Content)
	{
		this.f_Content = f_Content;
	}
	public void setF_Idx(int f_Idx)
	{
		this.f_Idx = f_Idx;
	}
	public void setF_RegDate(Timestamp f_RegDate)
	{
		this.f_RegDate = f_RegDate;
	}
	public void setF_Status(String f_Status)
	{
		this.f_Status = f_Status;
	}
	public void setF_Title(String f_Title)
	{
		this.f_Title = f_Title;
	}

	
	
	
}
