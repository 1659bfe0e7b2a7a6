package com.galretor.car.female.model;

import android.util.Log;

/**
 * The app's one log call: every class that logs writes through here to Android's log.
 */
public class Debug
{
	/**
	 * Tests read logged lines back by this tag, so renaming it changes what they see.
	 */
	public static final String	TAG	= "model";

	public static void v(String msg)
	{
		Log.v(TAG, msg);
	}
}
