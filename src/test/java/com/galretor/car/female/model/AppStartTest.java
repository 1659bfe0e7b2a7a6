/*
 * Checks that the app's launch intent points at TestADs and that starting that screen inside
 * Robolectric runs it under MyApplication with Fresco already initialized.
 */
package com.galretor.car.female.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
	@Test
	public void theLauncherActivityOpensUnderMyApplicationWithFresco()
	{
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so this assertion fails if a different
		// activity is registered as the launcher.
		assertEquals(TestADs.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		TestADs screen = Robolectric.buildActivity(TestADs.class).setup().get();
		assertTrue(screen.getApplication() instanceof MyApplication);
		assertTrue(Fresco.hasBeenInitialized());
	}
}
