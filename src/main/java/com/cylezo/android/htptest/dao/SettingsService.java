/*
 * Reads named settings from the server through the getSettingByName SOAP call, and keeps the
 * banner's file name, link and modification time in preferences. syncBanner downloads and records
 * the banner only when the remote logo setting is newer than the stored time. getBannerName and
 * getBannerLink read the stored values back, and openBannerLink opens the link with a view intent.
 */
package com.cylezo.android.htptest.dao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cylezo.android.htptest.entity.SettingsEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SoapClient;
import com.cylezo.android.htptest.utility.SoapMethod;

import java.sql.Timestamp;
import java.util.Date;

public class SettingsService {


	public static SettingsEntity getLogoSetting() {
		String[] param = {"Settinglogo"};
		String output = SoapClient.callSoap(SoapMethod.getSettingByName, param);
		SettingsEntity entity = null;
		// An empty reply yields null rather than a parsed entity; the other three setting getters
		// follow the same rule.
		if (!output.equals(""))
			entity = SettingsEntity.getEntity(output);
		return entity;
	}

	public static SettingsEntity getItemHtpTestSetting() {
		String[] param = {"SettingItemHTPTest"};
		String output = SoapClient.callSoap(SoapMethod.getSettingByName, param);
		SettingsEntity entity = null;
		if (!output.equals(""))
			entity = SettingsEntity.getEntity(output);
		return entity;
	}

	public static SettingsEntity getItemPaymentTestSetting() {
		String[] param = {"SettingItemPaymentTest"};
		String output = SoapClient.callSoap(SoapMethod.getSettingByName, param);
		SettingsEntity entity = null;
		if (!output.equals(""))
			entity = SettingsEntity.getEntity(output);
		return entity;
	}


	public static SettingsEntity getEndFreeDateSetting() {
		String[] param = {"SettingEndFreeDate"};
		String output = SoapClient.callSoap(SoapMethod.getSettingByName, param);
		SettingsEntity entity = null;
		if (!output.equals(""))
			entity = SettingsEntity.getEntity(output);
		return entity;
	}

	public static boolean isFreeDateActive() {
		// Timestamp.valueOf needs the JDBC form yyyy-mm-dd hh:mm:ss[.f]. The result is true only
		// while that limit lies in the future.
		Timestamp dateLimit = Timestamp.valueOf(getEndFreeDateSetting().getF_Value());
		Date now = new Date();
		return dateLimit.after(now);
	}


	public static void openBannerLink(Activity activity) {
		// Any failure, such as a malformed link or no activity to handle the intent, is printed
		// and ignored.
		try {
			String bannerLink = getBannerLink(activity);
			BHelper.logInfo("openBannerLink:" + bannerLink);
			Uri uri = Uri.parse(bannerLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void syncBanner(Activity activity) {
		try {
			// With the flag true, accessPreference serves as a lookup, falling back to a fixed
			// early timestamp.
			String lastModified = BHelper.accessPreference(activity, true, "Settings", "2010-01-01 00:00:00.0");
			SettingsEntity entity = getLogoSetting();
			String remoteModified = entity.getF_LastModified();
			BHelper.logInfo("lastModified:" + lastModified + "   remoteModified:" + remoteModified);
			// Only a strictly newer remote time triggers the download, so an equal time skips it.
			// A null entity or an unparsable time throws and is caught below, leaving the
			// preferences unchanged.
			if (Timestamp.valueOf(remoteModified).after(Timestamp.valueOf(lastModified))) {
				BHelper.downloadImage("", entity.getF_Value());
				BHelper.logInfo("download banner file:" + entity.getF_Value());

				// The time, file name and link are stored together after the download, so the next
				// sync compares against this remote time.
				BHelper.accessPreference(activity, false, "Settings", entity.getF_LastModified());
				BHelper.accessPreference(activity, false, "BannerName", entity.getF_Value());
				BHelper.accessPreference(activity, false, "BannerLink", entity.getF_ValueSub());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getBannerName(Activity activity) {
		// Falls back to a fixed file name when no banner name has been stored.
		return BHelper.accessPreference(activity, true, "BannerName", "Setting20150728095138.gif");
	}

	public static String getBannerLink(Activity activity) {
		return BHelper.accessPreference(activity, true, "BannerLink", "");
	}


}
