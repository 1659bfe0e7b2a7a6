/*
 * Checks how MyDatas.setNeed4Check turns the SIM country, the hours since first launch and the
 * isShowAll and isShowAD switches into three check flags, a done folder and the matching saved
 * preferences. Also checks how inputStream2String reads a stream.
 */
package com.galretor.car.female.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatasTest
{
	private final Context				context		= RuntimeEnvironment.getApplication();
	private final MySharedPreferences	preferences	= new MySharedPreferences(context);

	/**
	 * The switches are static, so each test ends by setting them back to 0, the value under which
	 * the time rules apply.
	 */
	@After
	public void switchesBackToTimeRules()
	{
		MyDatas.isShowAll = "0";
		MyDatas.isShowAD = "0";
	}

	private void check(String simCountry, boolean wps, boolean wps4US, boolean ad, String doneFolder)
	{
		shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso(simCountry);
		MyDatas.setNeed4Check(context);
		assertEquals(wps, MyDatas.isShowWPS4Check);
		assertEquals(wps4US, MyDatas.isShowWPS4USCheck);
		assertEquals(ad, MyDatas.isShowAD4Check);
		assertEquals(doneFolder, MyDatas.myDoneFolder);
		assertEquals(wps, preferences.isShowWPSs4Check());
		assertEquals(wps4US, preferences.isShowWPSs4Check4USCountry());
		assertEquals(ad, preferences.isShowAD4Check());
	}

	private void firstOpenedHoursAgo(int hours)
	{
		// The L suffix keeps the product long; 25 hours puts the first open 90000000 ms back.
		preferences.saveFirstTimeOpenThisApp(System.currentTimeMillis() - hours * 3600000L);
	}

	@Test
	public void listedCountriesGetTheUsCheckFor4HoursAndAdsFor24FromFirstLaunch()
	{
		// An empty SIM country counts as listed, and this first call saves the first-open time.
		// The US check is gone 5 hours later and the ad check 25 hours later.
		check("", false, true, true, MyDatas.DONE_4US_FOLDER);
		assertTrue(preferences.getFirstTimeOpenThisApp() > 0);
		firstOpenedHoursAgo(5);
		check("us", false, false, true, MyDatas.DONE_FOLDER);
		firstOpenedHoursAgo(25);
		check("cn", false, false, false, MyDatas.DONE_FOLDER);
	}

	@Test
	public void otherCountriesGetNoChecks()
	{
		check("fr", false, false, false, MyDatas.DONE_FOLDER);
	}

	@Test
	public void switchesForceTheChecksOrLimitThemToListedCountries()
	{
		// -1 turns all three checks on for any country, 1 turns them off even for a listed
		// country, and -2 gives the same results as the time rules.
		MyDatas.isShowAll = "-1";
		MyDatas.isShowAD = "-1";
		check("fr", true, true, true, MyDatas.DONE_PRE_FOLDER);
		MyDatas.isShowAll = "1";
		MyDatas.isShowAD = "1";
		check("us", false, false, false, MyDatas.DONE_FOLDER);
		MyDatas.isShowAll = "-2";
		MyDatas.isShowAD = "-2";
		check("sg", false, true, true, MyDatas.DONE_4US_FOLDER);
		check("fr", false, false, false, MyDatas.DONE_FOLDER);
		firstOpenedHoursAgo(25);
		check("sg", false, false, true, MyDatas.DONE_FOLDER);
	}

	@Test
	public void inputStream2StringJoinsUtf8LinesAndGivesNullOnAReadError()
	{
		// The lines are joined with their LF and CRLF breaks dropped; an IOException from read
		// gives null instead of escaping.
		InputStream text = new ByteArrayInputStream("a\nb\u00e9\r\n\u20ac\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("ab\u00e9\u20ac", MyDatas.inputStream2String(text));
		assertNull(MyDatas.inputStream2String(new InputStream()
		{
			@Override
			public int read() throws IOException
			{
				throw new IOException("broken");
			}
		}));
	}
}
