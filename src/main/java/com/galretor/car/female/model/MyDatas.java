/*
 * Holds process-wide static settings and flags, plus helpers that derive display flags from them.
 * setNeed4Check reads the SIM country, the current time in GMT+8, a fixed renew time and the
 * stored first-open time. It combines these with the override strings isShowAll and isShowAD to
 * set isShowWPS4Check, isShowWPS4USCheck and isShowAD4Check, which setDoneFolder turns into
 * myDoneFolder and which are saved through MySharedPreferences. All fields are static and mutable,
 * so every caller shares one copy, and the override strings must be assigned before setNeed4Check
 * reads them.
 */
package com.galretor.car.female.model;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MyDatas
{
	public static final int	DEFAULT				= 0;
	public final static int	EVERYTIME_GET_DB_NUM= 128;	//single time get wps num
	public final static int	PERPAGE_SHOW_NUM	= 8;
	public final static String	SERIES_NUMBER	= "";
	public static boolean		QUERY_DB_BY_ICHECK     = true;
	public static boolean		IS_FIRSTLOGIN_NEW	= true;

	public static String		global_current_category		= "All";
	public final static String	DONE_FOLDER					= "/DONE/";
	public final static String	DONE_4US_FOLDER				= "/DONE_4US/";
	public final static String	DONE_PRE_FOLDER				= "/DONE_PRE/";
	/**
	 * Codes compared with the integers parsed from isShowAll and isShowAD; any other value,
	 * including the default 0, goes to the time- and country-based default branch.
	 */
	public final static int		FORCE_NOT_4CHECK			= 1;
	public final static int		FORCE_4CHECK				= -1;
	public final static int		FORCE_4US_CHECK				= -2;
	public static String		myDoneFolder				= MyDatas.DONE_4US_FOLDER;		// default is 4US
																								// folder
	public static boolean		in4usCountry				= true;
	public static boolean		isShowWPS4Check		= true;
	public static boolean		isShowWPS4USCheck	= true;
	public static boolean		isShowAD4Check		= true;
	public static boolean		isShow4CheckDefault	= true;
	public static String		isShowAll					= "0";															// force check
																										// wps to pre\4us
	public static String		isShowAD					= "0";
	/**
	 * Parsed by MyADs.setAdLayoutVisibility, so it must stay an integer string.
	 */
	public static String		isShowOtherAD				= "0";
	public static String		needUpdateVersion			= "0";
	public static String		updatePkg					= "";
	public static String		updateMessage				= "";
	/**
	 * Parsed with the same pattern and GMT+8 zone in setNeed4Check. An unparsable value throws
	 * there, so nothing is saved and only in4usCountry has been updated.
	 */
	public final static String	RENEW_DATE					= "2018-1-13 22:00:00";
	public final static int		WAIT_WPS4CHECK_HOUR			= 4;
	public final static int		WAIT_AD4CHECK_HOUR			= 24;
	public static boolean		needUpdateAllViews			= false;

	/**
	 * Joins lines without separators, so line breaks are dropped; for example, "a\nb" becomes
	 * "ab". Returns null when reading fails.
	 */
	public static String inputStream2String(InputStream is)
	{
		String line;
		try
		{
			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder data = new StringBuilder();

			while ((line = bufferReader.readLine()) != null)
				data.append(line);
			return data.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	public static void setNeed4Check(Context context )
	{
		try{
			MySharedPreferences mPreferences = new MySharedPreferences(context);
			// Reset first, so if the country lookup throws, it stays false and the catch skips
			// everything below.
			in4usCountry = false;
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// An empty code, as well as US, SG and CN, counts as in4usCountry.
			String countryName = tm.getSimCountryIso().toUpperCase().trim();
			if (countryName == null|| countryName.equals("US")||countryName.equals("SG")
					||countryName.equals("CN")||countryName.equals(""))
			{
				in4usCountry =true;

			}
			// Formatting now and parsing it back with the same GMT+8 formatter truncates
			// milliseconds, so currentTime and renewTime are whole seconds in the same zone.
			SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			TimeZone sourceTimeZone = TimeZone.getTimeZone("GMT+8:00");
			dateFormat.setTimeZone(sourceTimeZone);
			String currentDateStr=dateFormat.format(new Date());
			Date renewDate= dateFormat.parse(RENEW_DATE);
			Date currentDate=dateFormat.parse(currentDateStr);
			long currentTime=currentDate.getTime();
			long renewTime=renewDate.getTime();


			// The first call stores the current time and later calls keep it, so spaceOpenHour
			// measures from the first run of this method.
			if(mPreferences.getFirstTimeOpenThisApp()<=0)
				mPreferences.saveFirstTimeOpenThisApp(currentTime);

			long firstOpenTime=mPreferences.getFirstTimeOpenThisApp();

			long spaceRenewTime=currentTime-renewTime; // time since renew date
			long spaceOpenTime=currentTime-firstOpenTime; // time since first open
			// Milliseconds to hours as a float; for example, 9,000,000 ms is 2.5 h, which is
			// inside the 4-hour window.
			float spaceRenewHour=spaceRenewTime/(1000*60*60f);
			float spaceOpenHour=spaceOpenTime/(1000*60*60f);

			// Non-integer strings throw NumberFormatException, which the catch below swallows,
			// leaving the flags unsaved.
			int intIsShowAll = Integer.parseInt(isShowAll);
			int intIsShowAd =Integer.parseInt( isShowAD);
			Debug.v("**** S ALL"+intIsShowAll +",S AD:"+intIsShowAd);
			switch (intIsShowAll){
				case FORCE_4CHECK:
					isShowWPS4Check =true;
					isShowWPS4USCheck =true;
					break;
				case FORCE_4US_CHECK:
					isShowWPS4Check =false;
					isShowWPS4USCheck =false;
					// This window uses WAIT_AD4CHECK_HOUR (24 h), not the 4-hour WPS window.
					if (in4usCountry && spaceOpenHour < WAIT_AD4CHECK_HOUR )
					{
						isShowWPS4USCheck =true;
					}
					break;
				case FORCE_NOT_4CHECK:
					isShowWPS4Check =false;
					isShowWPS4USCheck =false;
					break;
				// Within 4 hours after the renew time, both flags are true in any country.
				// Otherwise, in in4usCountry during the first 4 hours after first open, only
				// isShowWPS4USCheck is true; in all other cases both are false. For example, renew
				// 10 h ago, first open 2 h ago and country SG give false/true.
				default:
					//emulator
					if (isEmulator(context) == true)
					{
						isShowWPS4Check =true;
						isShowWPS4USCheck =true;
						break;
					}
					isShowWPS4Check =false;
					isShowWPS4USCheck =false;
					if (spaceRenewHour< WAIT_WPS4CHECK_HOUR )
					{
						isShowWPS4Check =true;
						isShowWPS4USCheck =true;
						break;
					}
					if(in4usCountry && spaceOpenHour<WAIT_WPS4CHECK_HOUR)
					{
						isShowWPS4Check =false;
						isShowWPS4USCheck =true;
					}
					break;
			}

			switch (intIsShowAd)
			{
				case FORCE_NOT_4CHECK :
					isShowAD4Check =false;
					break;
				case FORCE_4US_CHECK:
					isShowAD4Check =false;
					if(in4usCountry)
					{
						isShowAD4Check =true;
					}
					break;
				case FORCE_4CHECK :
					isShowAD4Check =true;
					break;
				// In in4usCountry it is true for the first 24 hours after first open; everywhere
				// else it is false.
				default:
					//emulator
					if (isEmulator(context) == true){
						isShowAD4Check =true;
						break;
					}
					if (in4usCountry)
					{
						isShowAD4Check= false;
						if(spaceOpenHour<WAIT_AD4CHECK_HOUR)
							isShowAD4Check=true;
					}else
					{
						isShowAD4Check =false;
					}
					break;
			}




			// Must come after the switches, because it reads the flags they just set.
			setDoneFolder();
			mPreferences.setShowAD4Check(isShowAD4Check);
			mPreferences.setShowWPSs4Check(isShowWPS4Check);
			mPreferences.setShowWPSs4Check4USCountry(isShowWPS4USCheck);

		}catch (Exception e)
		{
			e.printStackTrace();
		}


	}

	/**
	 * isShowWPS4Check wins first, then isShowWPS4USCheck, else DONE_FOLDER; so true/false and
	 * true/true both give DONE_PRE_FOLDER.
	 */
	public static void setDoneFolder(){
		if (isShowWPS4Check )
		{
			myDoneFolder = DONE_PRE_FOLDER;
		} else if (isShowWPS4USCheck ){
			myDoneFolder = DONE_4US_FOLDER;
		}else{
			myDoneFolder = DONE_FOLDER;
		}
		Debug.v("DONE_FOLDER:"+myDoneFolder);
	}
	public static boolean isEmulator(Context context)
	{
		return false;
	}

}
