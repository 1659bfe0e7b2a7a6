/*
 * Runs one 320x50 banner slot fed by two ad networks, plus a repeating full-screen ad. initAllADs
 * finds the container views, adds an Amazon banner and a Facebook banner as stacked children, and
 * starts loading both. Each network's listener sets its own success flag and the shared adSuccess
 * flag, then calls setAdLayoutVisibility. That method brings the loaded banner to the front,
 * preferring Facebook, or shrinks the container to 1x1 pixel when neither has loaded. A Handler
 * runs the timed work: Amazon reloads, and interstitial loads that reschedule themselves after
 * each success or failure; destroyADs cancels pending messages and destroys each ad object.
 */
package com.galretor.car.female.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.DefaultAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galretor.car.female.R;

public class MyADs
{
	private Activity					mActivity;
	private View						mRootView;
	/**
	 * Holds both network layouts; its size, not its visibility, is switched between
	 * normalLayoutParams and the 1x1 zeroLayoutParams.
	 */
	private FrameLayout					mAdLayout;

	private FrameLayout.LayoutParams	normalLayoutParams;
	private FrameLayout.LayoutParams	zeroLayoutParams;

	private FrameLayout					mAmazonLayout;
	public AdLayout						mAmazonBanner;
	public static final String			AMAZON_ID				= "YOUR_AMAZON_APP_KEY";

	private FrameLayout					mFacebookLayout;
	private String						mFacebookBannerID		= "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static final String			FACEBOOK_BANNER_ID		= "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static final String			FACEBOOK_AD_ID_LATEST	= "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static final String			FACEBOOK_AD_ID_TOP		= "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static final String			FACEBOOK_AD_ID_VIEW		= "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static final String			FACEBOOK_FULLAD_ID		= "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
	public static final String			FACEBOOK_AD_ID_IMAGE	= "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public AdView						mFacebookBanner;

	public InterstitialAd				facebookFullAd;
	public static final int				FULL_AD_SUCCESS_REFRESH_TIME			= 300000;	// after success get AD, auto get next AD after this time
	public static final int				FULL_AD_FAILED_FACEBOOK_REFRESH_TIME	= 120000;	// retry after this time if failed
	/**
	 * True when at least one banner network has loaded. Each failure callback rebuilds it from the
	 * other network's flag, so one network failing doesn't hide the other's banner.
	 */
	private boolean	adSuccess				= false;
	private boolean		adFACEBOOKSuccess		= false;
	private boolean		adAMAZONSuccess			= false;

	/**
	 * Without a root view, initViews looks up the ad containers in the activity's content.
	 */
	public MyADs(Activity aActivity)
	{
		this.mActivity = aActivity;
		mRootView = null;
	}

	/**
	 * For ad containers inside a separately inflated view; lookups then go through that view
	 * instead of the activity.
	 */
	public MyADs(Activity aActivity, View aRootView)
	{
		this.mActivity = aActivity;
		this.mRootView = aRootView;
	}

	/**
	 * Affects only banners built afterwards, because initFacebookBanner reads mFacebookBannerID
	 * once when it creates the AdView.
	 */
	public void setFacebookBannerId(String aFacebookBannerID)
	{
		mFacebookBannerID = aFacebookBannerID;
	}

	/**
	 * initViews must run first: both banner inits add views to the containers it looks up, and the
	 * listeners later resize mAdLayout.
	 */
	protected void initAllADs()
	{
		initViews();
		initAmazonBanner();
		initFacebookBanner();
	}

	protected void initViews()
	{
		// 320x50 dp converted to pixels; at density 2.0 this gives 640x100, at 1.5 it gives
		// 480x75.
		int width = toPixelUnits(320);
		int height = toPixelUnits(50);
		normalLayoutParams = new FrameLayout.LayoutParams(width, height);
		zeroLayoutParams = new FrameLayout.LayoutParams(1, 1);

		if (mRootView != null)
		{
			mAdLayout = mRootView.findViewById(R.id.ad_layout);
			mAmazonLayout = mRootView.findViewById(R.id.amazonAdLayout);
			mFacebookLayout = mRootView.findViewById(R.id.facebookAdLayout);
		}
		else
		{
			mAdLayout = mActivity.findViewById(R.id.ad_layout);
			mAmazonLayout = mActivity.findViewById(R.id.amazonAdLayout);
			mFacebookLayout = mActivity.findViewById(R.id.facebookAdLayout);
		}
		// Starts collapsed, so no empty slot shows before a listener reports a loaded banner.
		mAdLayout.setLayoutParams(zeroLayoutParams);
	}

	/**
	 * The null check makes this a no-op before initViews. It leaves the success flags alone, so a
	 * later listener callback can resize the container again.
	 */
	protected void hiddenADLayout()
	{
		if (mAdLayout != null)
			mAdLayout.setLayoutParams(zeroLayoutParams);
	}

	protected void showADLayout()
	{
		if (mAdLayout != null)
			mAdLayout.setLayoutParams(normalLayoutParams);
	}

	/**
	 * Reports whether either network currently has a loaded banner.
	 */
	public boolean isADSuccess()
	{
		return adSuccess;
	}

	// ////////////////////////////////////////////Amazon Banner
	public void initAmazonBanner()
	{
		// Exceptions from SDK setup or a missing amazonAdLayout are caught here, so initAllADs
		// still goes on to the Facebook banner; the reload loop starts only if every earlier step
		// succeeded.
		try
		{
			AdRegistration.enableLogging(false);
			AdRegistration.enableTesting(false);
			AdRegistration.setAppKey(AMAZON_ID);
			mAmazonBanner = new AdLayout(mActivity, AdSize.SIZE_320x50);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			mAmazonBanner.setLayoutParams(lp);
			mAmazonLayout.addView(mAmazonBanner);
			mAmazonBanner.setListener(new AmazonAdListener());
			// Starts the reload loop with an immediate load; it continues until destroyADs removes
			// its pending message.
			myADHandler.setMsgShowAmazonAd();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// ////////////////////////////////////////////Facebook Banner
	public void initFacebookBanner()
	{
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		// Unlike the Amazon setup, this runs outside any try, so a failure here propagates out of
		// initAllADs.
		mFacebookBanner = new AdView(mActivity, mFacebookBannerID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		mFacebookLayout.addView(mFacebookBanner);

		mFacebookBanner.setAdListener(new AdListener()
		{
			@Override
			public void onError(Ad ad, AdError adError)
			{
				// Falls back to the Amazon state. For example, a Facebook error after an Amazon
				// load keeps adSuccess true and the slot shows Amazon.
				adFACEBOOKSuccess = false;
				if (adAMAZONSuccess)
					adSuccess = true;
				else
					adSuccess = false;
				setAdLayoutVisibility();
				Debug.v("Facebook AD FAILED" + adError.getErrorCode() + adError.getErrorMessage());
			}

			@Override
			public void onLoggingImpression(Ad ad)
			{
			}

			@Override
			public void onAdLoaded(Ad ad)
			{
				adFACEBOOKSuccess = true;
				adSuccess = true;
				setAdLayoutVisibility();
				Debug.v("Facebook AD SUCCESS");
			}

			@Override
			public void onAdClicked(Ad ad)
			{
			}
		});
		mFacebookBanner.loadAd();
	}

	// ////////////////////////////////////////////FACEBOOK FULL AD
	public void initFacebookFullAD(Context context)
	{
		Debug.v("***init facebook FULL AD");
		// Any earlier interstitial is destroyed before a new one is built, so repeated handler
		// messages leave at most one live instance.
		if (facebookFullAd != null)
		{
			facebookFullAd.destroy();
			facebookFullAd = null;
		}
		facebookFullAd = new InterstitialAd(context, FACEBOOK_FULLAD_ID);
		facebookFullAd.setAdListener(new InterstitialAdListener()
		{
			@Override
			public void onInterstitialDismissed(Ad ad)
			{
				Debug.v("***FACEBOOK FULLAD DISMISS**");
				// Releasing on dismiss means the next scheduled message builds a fresh instance;
				// nothing is scheduled here, since the next delay was already set in onAdLoaded.
				if (facebookFullAd != null)

				{
					facebookFullAd.destroy();
					facebookFullAd = null;
				}
			}

			@Override
			public void onError(Ad ad, AdError error)
			{
				Debug.v("***FACEBOOK FULLAD FAILED**" + error.getErrorMessage());
				// Retries by rebuilding the interstitial 120000 ms (two minutes) later.
				myADHandler.setMsgShowFacebookFulladDelayed(FULL_AD_FAILED_FACEBOOK_REFRESH_TIME);
			}

			@Override
			public void onAdLoaded(Ad ad)
			{
				Debug.v("***FACEBOOK FULLAD SUCCESSed**");
				// Shows as soon as it loads, so showFacebookFullAD(d) puts an ad on screen about d
				// ms plus load time later.
				if (facebookFullAd != null && facebookFullAd.isAdLoaded())
					facebookFullAd.show();
				// Every successful load schedules the next interstitial five minutes later, so
				// interstitials keep coming until destroyADs is called.
				myADHandler.setMsgShowFacebookFulladDelayed(FULL_AD_SUCCESS_REFRESH_TIME);
			}

			@Override
			public void onAdClicked(Ad ad)
			{

			}

			@Override
			public void onInterstitialDisplayed(Ad ad)
			{
				Debug.v("***FACEBOOK FULLAD DISPLAY**");
			}

			@Override
			public void onLoggingImpression(Ad ad)
			{
			}

		});
		facebookFullAd.loadAd();
	}

	// ////////////////////////////////////////////Refresh ADVIEW
	protected void setAdLayoutVisibility()
	{
		// Only enlarges here; collapsing happens in the branches below when neither network flag
		// is set.
		if (adSuccess)
			mAdLayout.setLayoutParams(normalLayoutParams);
		// isShowOtherAD must hold an integer string; a non-numeric value throws
		// NumberFormatException out of the ad callback.
		final int intIsShowOtherAD = Integer.parseInt(MyDatas.isShowOtherAD);
		// Every case, default included, uses the same order: Facebook if loaded, else Amazon, else
		// collapse to 1x1.
		switch (intIsShowOtherAD)
		{
		case 0:
			if (adFACEBOOKSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:facebook");
				// Both banners stay attached; bringChildToFront reorders them so the loaded one
				// draws over the other inside the FrameLayout.
				mAdLayout.bringChildToFront(mFacebookLayout);
			}
			else if (adAMAZONSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:amazon");
				mAdLayout.bringChildToFront(mAmazonLayout);
			}
			else
			{
				Debug.v("***MAIN SHOW NOTHING>..........");
				mAdLayout.setLayoutParams(zeroLayoutParams);
			}
			break;
		case 1:
			if (adFACEBOOKSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:facebook");
				mAdLayout.bringChildToFront(mFacebookLayout);
			}
			else if (adAMAZONSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:amazon");
				mAdLayout.bringChildToFront(mAmazonLayout);
			}
			else
			{
				Debug.v("***MAIN SHOW NOTHING>..........");
				mAdLayout.setLayoutParams(zeroLayoutParams);
			}
			break;
		case 2:
			if (adFACEBOOKSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:facebook");
				mAdLayout.bringChildToFront(mFacebookLayout);
			}
			else if (adAMAZONSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:amazon");
				mAdLayout.bringChildToFront(mAmazonLayout);
			}
			else
			{
				Debug.v("***MAIN SHOW NOTHING>..........");
				mAdLayout.setLayoutParams(zeroLayoutParams);
			}
			break;
		default:
			if (adFACEBOOKSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:facebook");
				mAdLayout.bringChildToFront(mFacebookLayout);
			}
			else if (adAMAZONSuccess)
			{
				Debug.v("***MAIN SHOW Facebook:amazon");
				mAdLayout.bringChildToFront(mAmazonLayout);
			}
			else
			{
				Debug.v("***MAIN SHOW NOTHING>..........");
				mAdLayout.setLayoutParams(zeroLayoutParams);
			}
		}
	}

	// ////////////////////////////////////////////FOR INIT SOMTHING
	class MyADHandler extends Handler
	{
		final static int	MSG_SHOW_FACEBOOK_FULLAD	= 0;
		final static int	MSG_SHOW_AMAZON_AD			= 1;

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case MSG_SHOW_FACEBOOK_FULLAD:
				// Rebuilds and loads a new interstitial; its listener then schedules the next
				// message.
				initFacebookFullAD(mActivity);
				break;
			case MSG_SHOW_AMAZON_AD:
				// Loads again and reposts itself, which forms the Amazon reload loop.
				setMsgShowAmazonAd();
				break;
			}
		}

		public void setMsgShowFacebookFulladDelayed(int aDelayTime)
		{
			// Earlier pending messages are not cleared, so calling showFacebookFullAD twice queues
			// two loads.
			sendEmptyMessageDelayed(MSG_SHOW_FACEBOOK_FULLAD, aDelayTime);
		}

		public void setMsgShowAmazonAd()
		{
			// After destroyADs nulls the banner, this skips the load.
			if (mAmazonBanner != null)
				mAmazonBanner.loadAd();
			// reload the Amazon banner every 15 seconds
			sendEmptyMessageDelayed(MSG_SHOW_AMAZON_AD, 15000);
		}

		public void removeAmazonAd()
		{
			// Only the Amazon reload messages are removed; destroyADs also removes a pending
			// interstitial message.
			removeMessages(MSG_SHOW_AMAZON_AD);
		}
	}

	/**
	 * Field initializers run before either constructor body, so the handler exists when
	 * initAmazonBanner schedules through it. The no-argument Handler binds to the constructing
	 * thread's Looper, so MyADs must be created on a thread that has one, such as the main thread.
	 */
	MyADHandler	myADHandler	= new MyADHandler();

	/**
	 * Entry point for the interstitial cycle; aDelayedTime is in milliseconds, and 0 loads as soon
	 * as the queue reaches it.
	 */
	public void showFacebookFullAD(int aDelayedTime)
	{
		myADHandler.setMsgShowFacebookFulladDelayed(aDelayedTime);
	}

	public void destroyADs()
	{
		// Messages are removed first, so no queued load runs against the objects destroyed below.
		if (myADHandler != null)
		{
			myADHandler.removeAmazonAd();
			myADHandler.removeMessages(MyADHandler.MSG_SHOW_FACEBOOK_FULLAD);
		}

		// Nulling each reference lets the handler's null checks skip destroyed objects and makes
		// repeat calls skip the destroy calls.
		if (mFacebookBanner != null)
		{
			mFacebookBanner.destroy();
			mFacebookBanner = null;
		}
		if (mAmazonBanner != null)
		{
			mAmazonBanner.destroy();
			mAmazonBanner = null;
		}
		if (facebookFullAd != null)
		{
			facebookFullAd.destroy();
			facebookFullAd = null;
		}

	}

	///////////////////////////// AMAZON AD LISTENER
	class AmazonAdListener extends DefaultAdListener
	{
		/**
		 * This event is called once an ad loads successfully.
		 */
		@Override
		public void onAdLoaded(final com.amazon.device.ads.Ad ad, final AdProperties adProperties)
		{
			adAMAZONSuccess = true;
			adSuccess = true;
			setAdLayoutVisibility();
			Debug.v("Amazon AD SUCCESS");
		}

		/**
		 * This event is called if an ad fails to load.
		 */
		@Override
		public void onAdFailedToLoad(final com.amazon.device.ads.Ad ad, final com.amazon.device.ads.AdError error)
		{
			// Mirrors the Facebook error path: adSuccess keeps whatever the Facebook flag says.
			adAMAZONSuccess = false;
			if (adFACEBOOKSuccess)
				adSuccess = true;
			else
				adSuccess = false;
			setAdLayoutVisibility();
			Debug.v("Amazon AD FAILED" + error.getMessage());
		}

		/**
		 * This event is called after a rich media ad expands.
		 */
		@Override
		public void onAdExpanded(final com.amazon.device.ads.Ad ad)
		{
			Debug.v("Ad expanded.");
		}

		/**
		 * This event is called after a rich media ad has collapsed from an expanded state.
		 */
		@Override
		public void onAdCollapsed(final com.amazon.device.ads.Ad ad)
		{
			Debug.v("Ad collapsed.");
		}
	}

	/** convert to real pixels - from dip pixels */
	private int toPixelUnits(int dipUnit)
	{
		float density = mActivity.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel; for example, 50 dp at density 0.75 is 37.5, which becomes
		// 38.
		return Math.round(dipUnit * density);
	}

}
