/*
 * Checks that the check-flag setters of MySharedPreferences mirror each value into MyDatas.
 * needUpdateAllViews should be set only for the two display flags and only on a real change. Also
 * checks that the first-open time is stored.
 */
package com.galretor.car.female.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySharedPreferencesTest
{
	private final MySharedPreferences	preferences	= new MySharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void onlyARealChangeOfACheckFlagMarksTheViews()
	{
		// The dirty flag is static, so it is cleared before each step to isolate what that one
		// setter does.
		MyDatas.needUpdateAllViews = false;
		assertTrue(preferences.isShowWPSs4Check());
		// Writing the default that is already in effect counts as no change.
		preferences.setShowWPSs4Check(MyDatas.isShow4CheckDefault);
		preferences.setShowWPSs4Check4USCountry(MyDatas.isShow4CheckDefault);
		assertFalse(MyDatas.needUpdateAllViews);

		preferences.setShowWPSs4Check(false);
		assertTrue(MyDatas.needUpdateAllViews);
		assertFalse(MyDatas.isShowWPS4Check);
		assertFalse(preferences.isShowWPSs4Check());

		MyDatas.needUpdateAllViews = false;
		preferences.setShowWPSs4Check4USCountry(false);
		assertTrue(MyDatas.needUpdateAllViews);
		assertFalse(MyDatas.isShowWPS4USCheck);

		MyDatas.needUpdateAllViews = false;
		MyDatas.isShowAD4Check = true;
		preferences.setShowAD4Check(false);
		assertFalse("the ad flag marks no views", MyDatas.needUpdateAllViews);
		assertFalse(MyDatas.isShowAD4Check);
		assertFalse(preferences.isShowAD4Check());
	}

	@Test
	public void theFirstOpenTimeIsZeroUntilSaved()
	{
		assertEquals(0L, preferences.getFirstTimeOpenThisApp());
		preferences.saveFirstTimeOpenThisApp(1234L);
		// A second instance reads the saved value, which shows it is stored beyond the first
		// object.
		assertEquals(1234L, new MySharedPreferences(RuntimeEnvironment.getApplication()).getFirstTimeOpenThisApp());
	}
}
