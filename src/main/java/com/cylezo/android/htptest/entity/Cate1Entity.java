/*
 * Holds one category as the server sends it, plus two transient fields that Gson skips. The list
 * of choices and the selection therefore live only in memory and are never written back into JSON.
 */
package com.cylezo.android.htptest.entity;

import java.sql.Timestamp;
import java.util.List;

/**
 * A drawing category of the HTP test (row of t_htpCate1), e.g. the roof of the house. The server
 * sends the f_ fields; the child list and the chosen child are the test screen's own state.
 */
public class Cate1Entity
{
	private String		f_idx			;
	private String		f_Type_Code		;
	private String		f_Code			;
	private String		f_Name			;
	private String		f_ImagePath		;
	private int			f_Order			;
	private Timestamp	f_LastModified	;
	
	/**
	 * The Cate2 choices of this category.
	 */
	private transient List<Cate2Entity>	cate2Entities;
	/**
	 * Index of the chosen Cate2 entry in cate2Entities; -1 while nothing is chosen.
	 */
	private transient int				f_Cate2_Code = -1;
	
	public String getF_idx()
	{
		return f_idx;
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
	public String getF_ImagePath()
	{
		return f_ImagePath;
	}
	public int getF_Order()
	{
		return f_Order;
	}
	public Timestamp getF_LastModified()
	{
		return f_LastModified;
	}
	/**
	 * Null until setCate2Entities is called, since Gson does not fill transient fields.
	 */
	public List<Cate2Entity> getCate2Entities()
	{
		return cate2Entities;
	}
	/**
	 * Returns -1 until setF_Cate2_Code is called, so a caller must check it before indexing
	 * cate2Entities.
	 */
	public int getF_Cate2_Code()
	{
		return f_Cate2_Code;
	}
	public void setF_idx(String f_idx)
	{
		this.f_idx = f_idx;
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
	public void setF_ImagePath(String f_ImagePath)
	{
		this.f_ImagePath = f_ImagePath;
	}
	public void setF_Order(int f_Order)
	{
		this.f_Order = f_Order;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show here.
	 */
	public void setCate2Entities(List<Cate2Entity> cate2Entities)
	{
		this.cate2Entities = cate2Entities;
	}
	/**
	 * No range check: any int is stored, including values past the end of cate2Entities.
	 */
	public void setF_Cate2_Code(int f_Cate2_Code)
	{
		this.f_Cate2_Code = f_Cate2_Code;
	}
}
