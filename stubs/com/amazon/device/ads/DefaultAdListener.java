/* Stand-in for Amazon Mobile Ads (an ad service, not rebuilt here): only what the app calls. */
package com.amazon.device.ads;

public class DefaultAdListener
{
	public void onAdLoaded(Ad ad, AdProperties adProperties)
	{
	}

	public void onAdFailedToLoad(Ad ad, AdError error)
	{
	}

	public void onAdExpanded(Ad ad)
	{
	}

	public void onAdCollapsed(Ad ad)
	{
	}
}
