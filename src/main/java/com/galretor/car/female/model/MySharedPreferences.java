package com.galretor.car.female.model;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {

	private String fistTimeUseApp = "fistTimeUseApp";

	/**
	 * Key of the flag whether WPS is shown
	 */
	private String showWPSs4Check = "showWPSs4Check";

	/**
	 * Key of the flag whether WPS is shown for the US country
	 */
	private String showWPSs4Check4USCountry = "showWPSs4Check4USCountry";

	/**
	 * flag For check whether show AD in check list
	 */
	private String showAD4Check = "showAD4Check";

	/**
	 * Key of the time this app was opened for the first time
	 */
	private String currentTime = "currentTime";

	Context mContext;

	SharedPreferences mPreferences;

	/**
	 * Shared preferences of this app, opened private to this app
	 * 
	 * @param context
	 */
	public MySharedPreferences( Context context ) {
		mContext = context;
		mPreferences = mContext.getSharedPreferences( "shared", Context.MODE_PRIVATE );
	}

	public void setShowWPSs4Check( boolean aShowWPSs4Check ) {
		// Reads the stored value before it is overwritten below, so OLD is the previous setting.
		Debug.v( "OLD:" + isShowWPSs4Check() + //
				",NEW:" + aShowWPSs4Check );
		// The condition is an exclusive or, true only when the stored value and the new value
		// differ, so views are flagged for update only on a real change.
		if ( ( isShowWPSs4Check() || aShowWPSs4Check ) && ( !isShowWPSs4Check() || !aShowWPSs4Check ) ) {
			MyDatas.needUpdateAllViews = true;
			MyDatas.isShowWPS4Check = aShowWPSs4Check;
		}
		mPreferences.edit().putBoolean( showWPSs4Check, aShowWPSs4Check ).commit();
	}

	public boolean isShowWPSs4Check() {
		// With no stored value, the shared default from MyDatas is returned.
		return mPreferences.getBoolean( showWPSs4Check, MyDatas.isShow4CheckDefault );
	}

	public void setShowWPSs4Check4USCountry( boolean aShowWPSs4Check4USCountry ) {
		Debug.v( "OLD 4US:" + isShowWPSs4Check4USCountry() + //
				",NEW 4US:" + aShowWPSs4Check4USCountry );
		// Same exclusive-or test as setShowWPSs4Check, but for the US flag.
		if ( ( isShowWPSs4Check4USCountry() || aShowWPSs4Check4USCountry ) //
				&& ( !isShowWPSs4Check4USCountry() || !aShowWPSs4Check4USCountry ) ) {
			MyDatas.needUpdateAllViews = true;
			MyDatas.isShowWPS4USCheck = aShowWPSs4Check4USCountry;
		}
		mPreferences.edit().putBoolean( showWPSs4Check4USCountry, aShowWPSs4Check4USCountry ).commit();
	}

	public boolean isShowWPSs4Check4USCountry() {
		return mPreferences.getBoolean( showWPSs4Check4USCountry, MyDatas.isShow4CheckDefault );
	}

	public void setShowAD4Check( boolean aShowAD4Check ) {
		// Only the in-memory flag is updated on change; unlike the WPS setters, views are not
		// flagged.
		if ( ( isShowAD4Check() || aShowAD4Check ) && ( !isShowAD4Check() || !aShowAD4Check ) ) {
			MyDatas.isShowAD4Check = aShowAD4Check;
		}
		mPreferences.edit().putBoolean( showAD4Check, aShowAD4Check ).commit();
	}

	public boolean isShowAD4Check() {
		return mPreferences.getBoolean( showAD4Check, MyDatas.isShow4CheckDefault );
	}

	/**
	 * Stores the given time under the currentTime key; any exception is printed and the value is
	 * left unsaved.
	 */
	public void saveFirstTimeOpenThisApp( long currentTimeLong ) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putLong( currentTime, currentTimeLong );
			editor.commit();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	public long getFirstTimeOpenThisApp() {
		// Returns 0 when no first-open time has been saved yet.
		return mPreferences.getLong( currentTime, 0L );
	}

}
