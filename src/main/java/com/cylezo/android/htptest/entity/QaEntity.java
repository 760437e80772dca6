/*
 * Represents one question-and-answer record: the question's index, member, parent, title, content,
 * status and registration time, plus the author and the answer content and date. getEntity decodes
 * one JSON object and getList decodes an array with Gson, matching keys to the private field
 * names. On any exception the stack trace is printed and an empty entity or empty list is
 * returned, so unanswered, missing and failed records all show null answer fields.
 */
package com.cylezo.android.htptest.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class QaEntity
{
	private int			f_Idx			;
	private int			f_Member_Idx	;
	/**
	 * An int, so JSON that omits this key leaves 0. Nothing here distinguishes that from a real
	 * parent index of 0.
	 */
	private int			f_Parent_Idx	;
	private String		f_Title			;
	private String		f_Content		;
	private String		f_Status		;
	private Timestamp	f_RegDate		;
	private String		f_Author		;
	private String		f_AnswerContent	;
	/**
	 * Null while the JSON carries no answer date. A value Gson cannot parse fails the whole record
	 * into the fallback.
	 */
	private Timestamp	f_AnswerDate	;
	
	/**
	 * Malformed JSON yields an entity with 0 indexes and null text and dates. Null or empty input
	 * yields null, since Gson returns null there without throwing.
	 */
	public static QaEntity getEntity(String json)
	{
		QaEntity entity;
		
		try
		{
			Type type = new TypeToken<QaEntity>(){}.getType();
			entity = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			entity = new QaEntity();
		}
		
		return entity;
	}
	
	/**
	 * A parse error anywhere in the array, including one bad timestamp, discards all elements and
	 * returns an empty ArrayList.
	 */
	public static List<QaEntity> getList(String json)
	{
		List<QaEntity> list;
		
		try
		{
			Type type = new TypeToken<List<QaEntity>>(){}.getType();
			list = new Gson().fromJson(json, type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			list = new ArrayList<QaEntity>();
		}
		
		return list;
	}
		

	public String getF_AnswerContent()
	{
		return f_AnswerContent;
	}

	public Timestamp getF_AnswerDate()
	{
		return f_AnswerDate;
	}

	public String getF_Author()
	{
		return f_Author;
	}

	public String getF_Content()
	{
		return f_Content;
	}

	public int getF_Idx()
	{
		return f_Idx;
	}

	public int getF_Member_Idx()
	{
		return f_Member_Idx;
	}

	public int getF_Parent_Idx()
	{
		return f_Parent_Idx;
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

	public void setF_AnswerContent(String f_AnswerContent)
	{
		this.f_AnswerContent = f_AnswerContent;
	}

	public void setF_AnswerDate(Timestamp f_AnswerDate)
	{
		this.f_AnswerDate = f_AnswerDate;
	}

	public void setF_Author(String f_Author)
	{
		this.f_Author = f_Author;
	}

	public void setF_Content(String f_Content)
	{
		this.f_Content = f_Content;
	}

	public void setF_Idx(int f_Idx)
	{
		this.f_Idx = f_Idx;
	}

	public void setF_Member_Idx(int f_Member_Idx)
	{
		this.f_Member_Idx = f_Member_Idx;
	}

	public void setF_Parent_Idx(int f_Parent_Idx)
	{
		this.f_Parent_Idx = f_Parent_Idx;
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
