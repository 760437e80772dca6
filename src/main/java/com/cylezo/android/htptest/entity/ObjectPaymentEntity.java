/*
 * Plain holder for text and image data shown for one item: explanation and its title, note,
 * header, summary, meaning and result, plus an image given either as a path or as a numeric
 * resource. It has no constructor or decode helpers, so every field starts null or 0 until a
 * setter runs. Nothing here chooses between the path and the resource.
 */
package com.cylezo.android.htptest.entity;

public class ObjectPaymentEntity
{
	String f_Explain; // 설명등
	String f_ExplainTitle;
	String f_Note;
	String f_ImagePath;
	/**
	 * Defaults to 0 when unset. It sits beside f_ImagePath, and a caller must decide which of the
	 * two image sources to use.
	 */
	int f_ImageResource;
	String f_Header;
	/**
	 * The only private field. Other package classes must go through getF_Summary and setF_Summary
	 * for it, while the remaining fields are also reachable directly.
	 */
	private String f_Summary;
	String f_Meaning;
	String f_Result;
	
	public String getF_Explain()
	{
		return f_Explain;
	}
	public String getF_ExplainTitle()
	{
		return f_ExplainTitle;
	}
	public String getF_Header()
	{
		return f_Header;
	}
	public String getF_ImagePath()
	{
		return f_ImagePath;
	}
	public int getF_ImageResource()
	{
		return f_ImageResource;
	}
	public String getF_Meaning()
	{
		return f_Meaning;
	}
	public String getF_Note()
	{
		return f_Note;
	}
	public String getF_Result()
	{
		return f_Result;
	}
	public String getF_Summary()
	{
		return f_Summary;
	}
	public void setF_Explain(String f_Explain)
	{
		this.f_Explain = f_Explain;
	}
	public void setF_ExplainTitle(String f_ExplainTitle)
	{
		this.f_ExplainTitle = f_ExplainTitle;
	}
	public void setF_Header(String f_Header)
	{
		this.f_Header = f_Header;
	}
	public void setF_ImagePath(String f_ImagePath)
	{
		this.f_ImagePath = f_ImagePath;
	}
	public void setF_ImageResource(int f_ImageResource)
	{
		this.f_ImageResource = f_ImageResource;
	}
	public void setF_Meaning(String f_Meaning)
	{
		this.f_Meaning = f_Meaning;
	}
	public void setF_Note(String f_Note)
	{
		this.f_Note = f_Note;
	}
	public void setF_Result(String f_Result)
	{
		this.f_Result = f_Result;
	}
	public void setF_Summary(String f_Summary)
	{
		this.f_Summary = f_Summary;
	}
	
	
}
