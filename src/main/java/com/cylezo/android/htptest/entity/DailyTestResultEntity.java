/*
 * Carries one stored daily result between the local table and the screens. f_idx can be set but
 * has no getter, so only the other four fields can be read back through this class.
 */
package com.cylezo.android.htptest.entity;

/**
 * A row of the local table t_DailyTestResult: one daily test of a member.
 */
public class DailyTestResultEntity
{
	private int		f_idx		;
	/**
	 * The member's e-mail.
	 */
	private String	f_UserId	;
	/**
	 * The chosen object codes in order, each followed by a comma.
	 */
	private String	f_Objects	;
	/**
	 * "yyyy-MM-dd HH:mm:ss", compared as text.
	 */
	private String	f_DateTime	;
	/**
	 * The score recorded for that test.
	 */
	private int		f_Score		;
	
	public String getF_UserId()
	{
		return f_UserId;
	}
	public String getF_Objects()
	{
		return f_Objects;
	}
	public String getF_DateTime()
	{
		return f_DateTime;
	}
	public int getF_Score()
	{
		return f_Score;
	}
	public void setF_idx(int f_idx)
	{
		this.f_idx = f_idx;
	}
	public void setF_UserId(String f_UserId)
	{
		this.f_UserId = f_UserId;
	}
	public void setF_Objects(String f_Objects)
	{
		// The caller builds the comma-terminated list; this setter does not check its format.
		this.f_Objects = f_Objects;
	}
	public void setF_DateTime(String f_DateTime)
	{
		this.f_DateTime = f_DateTime;
	}
	public void setF_Score(int f_Score)
	{
		this.f_Score = f_Score;
	}
}
