/*
 * Holds one choice as the server sends it, with separate paths for the full overlay image and its
 * thumbnail. f_Select is transient, so Gson neither reads nor writes it and it starts false on
 * every object Gson builds. Every other field has both a getter and a setter and holds exactly
 * what was last set or parsed.
 */
package com.cylezo.android.htptest.entity;

import java.sql.Timestamp;

/**
 * A choice within a drawing category (row of t_htpCate2), with its overlay image and thumbnail.
 * The server sends the f_ fields; f_Select is the test screen's own state.
 */
public class Cate2Entity
{
	private String		f_idx					;
	private String		f_Cate1_Code			;
	private String		f_Name					;
	private String		f_MeaningFull			;
	/**
	 * Text, unlike Cate1Entity's.
	 */
	private String		f_Order					;
	private String		f_Code					;
	private String		f_ImagePath				;
	private String		f_ImageThumbnailPath	;
	/**
	 * Registration time; Gson leaves it null when the server omits it.
	 */
	private Timestamp	f_RegDate				;
	
	/**
	 * Ticked in a category that takes several choices.
	 */
	private transient boolean	f_Select;
	
	public String getF_idx()
	{
		return f_idx;
	}
	public String getF_Cate1_Code()
	{
		return f_Cate1_Code;
	}
	public String getF_Name()
	{
		return f_Name;
	}
	public String getF_MeaningFull()
	{
		return f_MeaningFull;
	}
	public String getF_Order()
	{
		return f_Order;
	}
	public String getF_Code()
	{
		return f_Code;
	}
	public String getF_ImagePath()
	{
		return f_ImagePath;
	}
	public String getF_ImageThumbnailPath()
	{
		return f_ImageThumbnailPath;
	}
	public Timestamp getF_RegDate()
	{
		return f_RegDate;
	}
	/**
	 * False for every freshly parsed object, because a transient field is never read from JSON.
	 */
	public boolean isF_Select()
	{
		return f_Select;
	}
	public void setF_idx(String f_idx)
	{
		this.f_idx = f_idx;
	}
	public void setF_Cate1_Code(String f_Cate1_Code)
	{
		this.f_Cate1_Code = f_Cate1_Code;
	}
	public void setF_Name(String f_Name)
	{
		this.f_Name = f_Name;
	}
	public void setF_MeaningFull(String f_MeaningFull)
	{
		this.f_MeaningFull = f_MeaningFull;
	}
	/**
	 * Stored as given; if entries are ordered by this text, "10" sorts before "9".
	 */
	public void setF_Order(String f_Order)
	{
		this.f_Order = f_Order;
	}
	public void setF_Code(String f_Code)
	{
		this.f_Code = f_Code;
	}
	public void setF_ImagePath(String f_ImagePath)
	{
		this.f_ImagePath = f_ImagePath;
	}
	public void setF_ImageThumbnailPath(String f_ImageThumbnailPath)
	{
		this.f_ImageThumbnailPath = f_ImageThumbnailPath;
	}
	public void setF_RegDate(Timestamp f_RegDate)
	{
		this.f_RegDate = f_RegDate;
	}
	/**
	 * Plain setter: it does not touch the other entries of the same category.
	 */
	public void setF_Select(boolean f_Select)
	{
		this.f_Select = f_Select;
	}
}
