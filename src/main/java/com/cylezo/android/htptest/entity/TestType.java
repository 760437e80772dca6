/*
 * Immutable apart from date, which setDate can replace after construction. Name and type are fixed
 * by the constructor, and nothing here limits type to the two kinds.
 */
package com.cylezo.android.htptest.entity;

/**
 * One row of the result history: which kind of test ("Detail" or "Payment"), the label shown for
 * it, and the date of the test.
 */
public class TestType
{
	private String	name;
	private String	type;
	private String	date;
	
	public TestType(String name, String type, String date)
	{
		this.name = name;
		this.type = type;
		this.date = date;
	}
	
	public String getName()
	{
		return name;
	}
	public String getType()
	{
		return type;
	}
	public String getDate()
	{
		return date;
	}
	public void setDate(String date)
	{
		this.date = date;
	}
}
