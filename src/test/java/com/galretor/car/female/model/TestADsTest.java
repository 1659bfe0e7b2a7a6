/*
 * Checks how TestADs handles banners. A filled Facebook banner goes into its slot and the
 * container takes normalLayoutParams. An error switches it to zeroLayoutParams unless an Amazon ad
 * is held, and closing the screen stops the banner's answers.
 */
package com.galretor.car.female.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.amazon.device.ads.AdRegistration;
import com.facebook.ads.AdSettings;
import com.galretor.car.female.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestADsTest
{
	/**
	 * Both failLoads flags are static, so they are reset after each test to keep a failing case
	 * from leaking into the next.
	 */
	@After
	public void networksFillAgain()
	{
		AdSettings.failLoads = false;
		AdRegistration.failLoads = false;
	}

	@Test
	public void theFacebookBannerFillsAndOpensTheContainerUntilTheScreenCloses()
	{
		ActivityController<TestADs> controller = Robolectric.buildActivity(TestADs.class).setup();
		TestADs screen = controller.get();
		idleMainLooper();
		assertSame(screen.findViewById(R.id.main_ad_fb), screen.mFacebookBanner.getParent());
		assertTrue(screen.adFACEBOOKRequestSuccess);
		assertSame(screen.normalLayoutParams, screen.adLayout.getLayoutParams());

		// The flag is cleared by hand after destroy, so only a fresh answer could set it again;
		// the assertion expects the destroyed screen to leave the banner silent.
		controller.destroy();
		screen.adFACEBOOKRequestSuccess = false;
		screen.mFacebookBanner.loadAd();
		idleMainLooper();
		assertFalse("a destroyed banner answers no more", screen.adFACEBOOKRequestSuccess);
	}

	@Test
	public void aFacebookErrorCollapsesTheContainerUnlessAmazonHoldsAnAd()
	{
		AdSettings.failLoads = true;
		TestADs screen = Robolectric.buildActivity(TestADs.class).setup().get();
		idleMainLooper();
		assertFalse(screen.adRequestSuccess);
		assertSame(screen.zeroLayoutParams, screen.adLayout.getLayoutParams());

		// Once the Amazon banner has loaded, a later Facebook error leaves the container at normal
		// size, and only the Amazon failure collapses it.
		screen.initAmazonBanner();
		idleMainLooper();
		assertSame(screen.findViewById(R.id.main_ad_am), screen.mAmazonBanner.getParent());
		assertSame(screen.normalLayoutParams, screen.adLayout.getLayoutParams());
		screen.mFacebookBanner.loadAd();
		idleMainLooper();
		assertSame(screen.normalLayoutParams, screen.adLayout.getLayoutParams());

		AdRegistration.failLoads = true;
		screen.mAmazonBanner.loadAd();
		idleMainLooper();
		assertSame(screen.zeroLayoutParams, screen.adLayout.getLayoutParams());
	}
}
