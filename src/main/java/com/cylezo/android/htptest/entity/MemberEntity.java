/*
 * Holds one account. Only the idx, email, password and name can be read here; the mobile number,
 * device info, balance, counts, last test date and status are write-only in this class. Those can
 * be filled before the object is serialized or stored but never read back through it.
 */
package com.cylezo.android.htptest.entity;

/**
 * A member account as the server keeps it; MemberSession stores the logged-in one on the device.
 */
public class MemberEntity
{
	/**
	 * Has a getter but no setter, so only reflection such as Gson's can fill it.
	 */
	private int			f_Idx			;
	private String		f_Email			;
	private String		f_Password		;
	private String		f_Name			;
	private String		f_MobileNo		;
	private String		f_Device_Info	;
	/**
	 * A whole number; no unit is fixed by this class.
	 */
	private int			f_Balance		;
	private int			f_Count_Detail	;
	private int			f_Count_Payment	;
	/**
	 * Text as the app wrote it, e.g. "2016-05-01 02:05:09 PM".
	 */
	private String		f_LastTest_Date	;
	private String		f_Status		;
	
	public int getF_Idx()
	{
		return f_Idx;
	}
	public String getF_Email()
	{
		return f_Email;
	}
	public String getF_Password()
	{
		return f_Password;
	}
	public String getF_Name()
	{
		return f_Name;
	}
	public void setF_Email(String f_Email)
	{
		this.f_Email = f_Email;
	}
	public void setF_Password(String f_Password)
	{
		this.f_Password = f_Password;
	}
	public void setF_Name(String f_Name)
	{
		this.f_Name = f_Name;
	}
	public void setF_MobileNo(String f_MobileNo)
	{
		this.f_MobileNo = f_MobileNo;
	}
	public void setF_Device_Info(String f_Device_Info)
	{
		this.f_Device_Info = f_Device_Info;
	}
	public void setF_Balance(int f_Balance)
	{
		this.f_Balance = f_Balance;
	}
	public void setF_Count_Detail(int f_Count_Detail)
	{
		this.f_Count_Detail = f_Count_Detail;
	}
	public void setF_Count_Payment(int f_Count_Payment)
	{
		this.f_Count_Payment = f_Count_Payment;
	}
	public void setF_LastTest_Date(String f_LastTest_Date)
	{
		this.f_LastTest_Date = f_LastTest_Date;
	}
	public void setF_Status(String f_Status)
	{
		this.f_Status = f_Status;
	}
}
