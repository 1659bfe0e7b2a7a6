/* Stand-in for Amazon Mobile Ads (an ad service, not rebuilt here): only what the app calls. */
package com.amazon.device.ads;

public class AdRegistration
{
	/** Set by a test to make every load answer with an error instead of a filled ad. */
	public static boolean	failLoads	= false;

	public static void enableLogging(boolean enable)
	{
	}

	public static void enableTesting(boolean enable)
	{
	}

	/**
	 * Ignored here, unlike the library.
	 */
	public static void setAppKey(String appKey)
	{
	}
}
