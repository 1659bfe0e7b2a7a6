/* Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only what the app calls. */
package com.facebook.ads;

public class AdSettings
{
	/** Set by a test to make every load answer with an error instead of a filled ad. */
	public static boolean	failLoads	= false;

	public static void addTestDevice(String deviceHash)
	{
	}
}
