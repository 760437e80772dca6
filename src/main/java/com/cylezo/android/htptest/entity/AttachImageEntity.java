/*
 * Plain data holder for one photo slot. AttachImageAdapter reads all three fields to draw a row
 * and shows the description only while f_Path is null.
 */
package com.cylezo.android.htptest.entity;

/**
 * One photo slot of the paid test: its label, a description, and the path of the chosen photo,
 * null until one is chosen.
 */
public class AttachImageEntity
{
	private String	f_Type;
	private String	f_Decription;
	/**
	 * Absolute file path; the adapter displays only its last name component.
	 */
	private String	f_Path;
	
	public String getF_Type()
	{
		return f_Type;
	}
	public String getF_Decription()
	{
		return f_Decription;
	}
	public String getF_Path()
	{
		return f_Path;
	}
	public void setF_Type(String f_Type)
	{
		this.f_Type = f_Type;
	}
	public void setF_Decription(String f_Decription)
	{
		this.f_Decription = f_Decription;
	}
	public void setF_Path(String f_Path)
	{
		this.f_Path = f_Path;
	}
}
