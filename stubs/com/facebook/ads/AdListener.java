/* Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only what the app calls. */
package com.facebook.ads;

public interface AdListener
{
	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	default void onLoggingImpression(Ad ad)
	{
	}
}
