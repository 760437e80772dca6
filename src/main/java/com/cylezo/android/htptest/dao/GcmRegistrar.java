/*
 * Sends a user id, member index and token through the insertGCMID SOAP call. It returns true only
 * when the reply parses as a positive integer.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.utility.SoapClient;
import com.cylezo.android.htptest.utility.SoapMethod;

public class GcmRegistrar {

	public static boolean registerGcmId(String userId, String memberIdx, String token) {
		String[] param = {userId, memberIdx, token};
		String output = SoapClient.callSoap(SoapMethod.insertGCMID, param);
		try {
			if (Integer.valueOf(output) > 0)
				return true;
			else
				return false;
		} catch (Exception e) {
			// A non-numeric or null reply makes Integer.valueOf throw, which lands here as false.
			return false;
		}
	}

}
