/* Stand-in for Amazon Mobile Ads (an ad service, not rebuilt here): only what the app calls. */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner that shows a plain orange placeholder; a load is answered later on the main looper. */
public class AdLayout extends View implements Ad
{
	private DefaultAdListener	listener;

	public AdLayout(Context context, AdSize adSize)
	{
		super(context);
		setBackgroundColor(0xFFFF9900);
	}

	public void setListener(DefaultAdListener adListener)
	{
		listener = adListener;
	}

	/**
	 * Makes no request, unlike the library; failLoads alone decides.
	 */
	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null)
				return;
			if (AdRegistration.failLoads)
				listener.onAdFailedToLoad(this, new AdError("No fill"));
			else
				listener.onAdLoaded(this, new AdProperties());
		});
	}

	public void destroy()
	{
		listener = null;
	}
}
