/*
 * Drives MyADs against the ad networks' banner and interstitial classes, whose loads are answered
 * on the main looper and fail while a test sets their failLoads flag. Each test idles
 * Robolectric's main looper to deliver those answers and any delayed messages. It then checks the
 * container size, which network view is on top, the success flag and how many interstitials were
 * logged.
 */
package com.galretor.car.female.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.facebook.ads.AdSettings;
import com.galretor.car.female.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** On an hdpi screen (density 1.5), where 320x50 dp are 480x75 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class MyADsTest
{
	private final Activity	activity	= Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void networksFillAgain()
	{
		AdSettings.failLoads = false;
		AdRegistration.failLoads = false;
	}

	/**
	 * An open container has the full banner size, 480x75 px at hdpi, and the network expected in
	 * front is the last child, which the ViewGroup draws on top.
	 */
	private static void assertOpen(View adLayout, View front)
	{
		assertEquals(480, adLayout.getLayoutParams().width);
		assertEquals(75, adLayout.getLayoutParams().height);
		ViewGroup container = (ViewGroup) adLayout;
		assertSame(front, container.getChildAt(container.getChildCount() - 1));
	}

	@Test
	public void bannersOpenTheContainerWithFacebookInFrontAndAmazonReloadsEvery15Seconds()
	{
		activity.setContentView(R.layout.ads);
		MyADs ads = new MyADs(activity);
		ads.initAllADs();
		View adLayout = activity.findViewById(R.id.ad_layout);
		// Before any answer arrives, the container is expected to be collapsed to width 1.
		assertEquals(1, adLayout.getLayoutParams().width);

		idleMainLooper();
		assertTrue(ads.isADSuccess());
		assertOpen(adLayout, activity.findViewById(R.id.facebookAdLayout));

		// With Facebook now failing, the reload falls back to Amazon, whose view then sits on top.
		AdSettings.failLoads = true;
		ads.mFacebookBanner.loadAd();
		idleMainLooper();
		assertTrue(ads.isADSuccess());
		assertOpen(adLayout, activity.findViewById(R.id.amazonAdLayout));

		AdRegistration.failLoads = true;
		// The Amazon failure only lands when the reload posted 15 seconds ahead comes due, so
		// idling without advancing the clock leaves the earlier success in place.
		idleMainLooper();
		assertTrue("no reload before its time", ads.isADSuccess());
		idleMainLooper(15, TimeUnit.SECONDS);
		assertFalse(ads.isADSuccess());
		assertEquals(1, adLayout.getLayoutParams().width);

		// destroyADs is expected to cancel the pending Amazon reload and drop that banner.
		ads.destroyADs();
		assertFalse(ads.myADHandler.hasMessages(MyADs.MyADHandler.MSG_SHOW_AMAZON_AD));
		assertNull(ads.mAmazonBanner);
	}

	@Test
	public void aRootViewGivesTheViewsAndTheContainerStaysCollapsedWhenBothNetworksFail()
	{
		View root = activity.getLayoutInflater().inflate(R.layout.ads, null);
		AdSettings.failLoads = true;
		AdRegistration.failLoads = true;
		MyADs ads = new MyADs(activity, root);
		ads.initAllADs();
		idleMainLooper();
		assertFalse(ads.isADSuccess());
		assertEquals(1, root.findViewById(R.id.ad_layout).getLayoutParams().width);
		assertSame(root.findViewById(R.id.facebookAdLayout), ads.mFacebookBanner.getParent());

		AdRegistration.failLoads = false;
		ads.mAmazonBanner.loadAd();
		idleMainLooper();
		assertOpen(root.findViewById(R.id.ad_layout), root.findViewById(R.id.amazonAdLayout));
	}

	private static long interstitialsShown()
	{
		return ShadowLog.getLogsForTag(Debug.TAG).stream().filter(log -> log.msg.equals("***FACEBOOK FULLAD DISPLAY**")).count();
	}

	@Test
	public void anInterstitialIsShownAfterTheDelayAndThenEveryFiveMinutesUntilDestroyADs()
	{
		MyADs ads = new MyADs(activity);
		// With a 1000 ms delay, 999 ms shows nothing and one more ms shows the first interstitial,
		// counted by its log line; the next one comes 5 minutes later.
		ads.showFacebookFullAD(1000);
		idleMainLooper(999, TimeUnit.MILLISECONDS);
		assertEquals(0, interstitialsShown());
		idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(1, interstitialsShown());
		assertNull("dismissed and destroyed", ads.facebookFullAd);
		idleMainLooper(5, TimeUnit.MINUTES);
		assertEquals(2, interstitialsShown());

		AdSettings.failLoads = true;
		idleMainLooper(5, TimeUnit.MINUTES);
		// destroyADs must release the interstitial held while loads were failing, and no display
		// follows even after loads succeed for ten more minutes.
		ads.destroyADs();
		assertNull("the held interstitial is destroyed", ads.facebookFullAd);
		AdSettings.failLoads = false;
		idleMainLooper(10, TimeUnit.MINUTES);
		assertEquals("no interstitial after destroyADs", 2, interstitialsShown());
	}

	@Test
	public void aFailedInterstitialIsRetriedAfterTwoMinutes()
	{
		AdSettings.failLoads = true;
		MyADs ads = new MyADs(activity);
		// A failed load keeps the interstitial and retries 120000 ms later, so nothing shows at
		// 119999 ms.
		ads.showFacebookFullAD(0);
		idleMainLooper();
		assertNotNull(ads.facebookFullAd);
		AdSettings.failLoads = false;
		idleMainLooper(119999, TimeUnit.MILLISECONDS);
		assertEquals(0, interstitialsShown());
		idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(1, interstitialsShown());
	}
}
