/* Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A load is answered later on the main looper; show() displays a placeholder that closes at once. */
public class InterstitialAd implements Ad
{
	private InterstitialAdListener	listener;
	private boolean					loaded;

	public InterstitialAd(Context context, String placementId)
	{
	}

	public void setAdListener(InterstitialAdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null)
				return;
			if (AdSettings.failLoads)
				listener.onError(this, AdError.NO_FILL);
			else
			{
				loaded = true;
				listener.onAdLoaded(this);
			}
		});
	}

	public boolean isAdLoaded()
	{
		return loaded;
	}

	/**
	 * Displayed and dismissed fire at once, unlike the library's full-screen ad.
	 */
	public boolean show()
	{
		if (!loaded || listener == null)
			return false;
		InterstitialAdListener shown = listener;
		loaded = false;
		shown.onInterstitialDisplayed(this);
		shown.onInterstitialDismissed(this);
		return true;
	}

	public void destroy()
	{
		listener = null;
		loaded = false;
	}
}
