/*
 * Orders TestType items newest first. Both dates are parsed with DateUtil.parseDateTime, and the
 * second item's date is compared against the first's, which reverses the natural order.
 */
package com.cylezo.android.htptest;

import com.cylezo.android.htptest.entity.TestType;
import com.cylezo.android.htptest.utility.DateUtil;

import java.util.Comparator;

class DateDescComparator implements Comparator {

	final TestListLoadTask owner;

	DateDescComparator(TestListLoadTask task) {
		this.owner = task;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		// Any element that is not a TestType throws ClassCastException here.
		TestType t1 = (TestType) o1;
		TestType t2 = (TestType) o2;
		return compareByDate(t1, t2);

	}

	public int compareByDate(TestType t1, TestType t2) {
		return DateUtil.parseDateTime(t2.getDate()).compareTo(DateUtil.parseDateTime(t1.getDate()));
	}

}
