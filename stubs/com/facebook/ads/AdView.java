/* Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A banner that shows a plain blue placeholder; a load is answered later on the main looper. */
public class AdView extends View implements Ad
{
	private AdListener	listener;

	public AdView(Context context, String placementId, AdSize adSize)
	{
		super(context);
		setBackgroundColor(0xFF3B5998);
		float density = context.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(adSize.height * density)));
	}

	public void setAdListener(AdListener adListener)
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
			if (AdSettings.failLoads)
				listener.onError(this, AdError.NO_FILL);
			else
				listener.onAdLoaded(this);
		});
	}

	public void destroy()
	{
		listener = null;
	}
}
