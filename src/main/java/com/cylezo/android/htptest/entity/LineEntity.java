/*
 * Holds one line style exactly as the server's row arrives, with every field readable and
 * writable. No field is transient, so Gson fills all eleven by field name and writes all eleven
 * back when the object is serialized. Two spellings differ from the category entities: the id is
 * f_Idx with a capital I, and the score is text while the order is an int.
 */
package com.cylezo.android.htptest.entity;

import java.sql.Timestamp;

/**
 * A line style the drawing can be made with (row of t_Line). f_Idx and f_Score are text, as in
 * ObjectEntity.
 */
public class LineEntity
{
	/**
	 * With Gson's default naming the JSON key must use this exact spelling, not the f_idx of the
	 * category entities.
	 */
	private String		f_Idx			;
	private String		f_Type_Code		;
	private String		f_Code			;
	private String		f_Name			;
	private String		f_Meaning		;
	/**
	 * Kept apart from f_Meaning; Cate2Entity has only the full form.
	 */
	private String		f_MeaningFull	;
	/**
	 * Text, so a caller doing arithmetic must parse it and handle a value that is not a number.
	 */
	private String		f_Score			;
	/**
	 * An int, unlike the text f_Score.
	 */
	private int			f_Order			;
	private Timestamp	f_LastModified	;
	/**
	 * Stored as given; this class attaches no meaning to its values.
	 */
	private String		f_Status		;
	private String		f_ImagePath		;
	
	public String getF_Idx()
	{
		return f_Idx;
	}
	public String getF_Type_Code()
	{
		return f_Type_Code;
	}
	public String getF_Code()
	{
		return f_Code;
	}
	public String getF_Name()
	{
		return f_Name;
	}
	public String getF_Meaning()
	{
		return f_Meaning;
	}
	public String getF_MeaningFull()
	{
		return f_MeaningFull;
	}
	public String getF_Score()
	{
		return f_Score;
	}
	public int getF_Order()
	{
		return f_Order;
	}
	public Timestamp getF_LastModified()
	{
		return f_LastModified;
	}
	public String getF_Status()
	{
		return f_Status;
	}
	public String getF_ImagePath()
	{
		return f_ImagePath;
	}
	public void setF_Idx(String f_Idx)
	{
		this.f_Idx = f_Idx;
	}
	public void setF_Type_Code(String f_Type_Code)
	{
		this.f_Type_Code = f_Type_Code;
	}
	public void setF_Code(String f_Code)
	{
		this.f_Code = f_Code;
	}
	public void setF_Name(String f_Name)
	{
		this.f_Name = f_Name;
	}
	public void setF_Meaning(String f_Meaning)
	{
		this.f_Meaning = f_Meaning;
	}
	public void setF_MeaningFull(String f_MeaningFull)
	{
		this.f_MeaningFull = f_MeaningFull;
	}
	public void setF_Score(String f_Score)
	{
		this.f_Score = f_Score;
	}
	public void setF_Order(int f_Order)
	{
		this.f_Order = f_Order;
	}
	public void setF_LastModified(Timestamp f_LastModified)
	{
		this.f_LastModified = f_LastModified;
	}
	public void setF_Status(String f_Status)
	{
		this.f_Status = f_Status;
	}
	public void setF_ImagePath(String f_ImagePath)
	{
		this.f_ImagePath = f_ImagePath;
	}
}
