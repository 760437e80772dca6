/*
 * Plain holder for one item record: index, code, score, name, meaning, image path, display order
 * and last-modified time. Unlike the JSON-backed entities it has no decode helpers, so it is
 * filled through its setters or by whatever builds it. f_Idx and f_Score are Strings here, so no
 * numeric check or conversion happens on them.
 */
package com.cylezo.android.htptest.entity;

import java.sql.Timestamp;

public class ObjectEntity
{
	private String		f_Idx			;			
	private String		f_Code			;			
	private String		f_Score			;			
	private String		f_Name			;			
	private String		f_Meaning		;			
	private String		f_ImagePath		;			
	/**
	 * An int, so it defaults to 0 when never set and, unlike the String fields, can never be null.
	 */
	private int			f_Order			;			
	private Timestamp	f_LastModified	;
	
	public String getF_Code()
	{
		return f_Code;
	}
	public String getF_Idx()
	{
		return f_Idx;
	}
	
	public String getF_ImagePath()
	{
		return f_ImagePath;
	}
	public Timestamp getF_LastModified()
	{
		return f_LastModified;
	}
	
	public String getF_Meaning()
	{
		return f_Meaning;
	}
	
	public String getF_Name()
	{
		return f_Name;
	}
	public int getF_Order()
	{
		return f_Order;
	}
	
	public String getF_Score()
	{
		return f_Score;
	}
	public void setF_Code(String f_Code)
	{
		this.f_Code = f_Code;
	}
	public void setF_Idx(String f_Idx)
	{
		this.f_Idx = f_Idx;
	}
	public void setF_ImagePath(String f_ImagePath)
	{
		this.f_ImagePath = f_ImagePath;
	}
	public void setF_LastModified(Timestamp f_LastModified)
	{
		this.f_LastModified = f_LastModified;
	}
	public void setF_Meaning(String f_Meaning)
	{
		this.f_Meaning = f_Meaning;
	}
	public void setF_Name(String f_Name)
	{
		this.f_Name = f_Name;
	}
	public void setF_Order(int f_Order)
	{
		this.f_Order = f_Order;
	}
	public void setF_Score(String f_Score)
	{
		this.f_Score = f_Score;
	}
	/**
	 * Joins every field in declaration order. Null references print as the text null, and
	 * f_LastModified uses Timestamp's own text form.
	 */
	@Override
	public String toString()
	{
		return "ObjectEntity [f_Idx=" + f_Idx + ", f_Code=" + f_Code
				+ ", f_Score=" + f_Score + ", f_Name=" + f_Name + ", f_Meaning="
				+ f_Meaning + ", f_ImagePath=" + f_ImagePath + ", f_Order="
				+ f_Order + ", f_LastModified=" + f_LastModified + "]";
	}

	
}
