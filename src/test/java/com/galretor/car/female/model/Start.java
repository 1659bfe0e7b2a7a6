/*
 * Starts the app inside Robolectric as Android would and prints the launcher activity's view tree,
 * one line per view with its class, resource name and size.
 */
package com.galretor.car.female.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its Android host: the manifest's application is created,
 * its launcher activity is launched and the screen it shows is printed. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is looked up by name from the launch intent, so the test follows whatever the
		// manifest declares; asSubclass throws if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling the main looper first lets posted work, such as ad answers, run before the tree
		// is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(app.getClass().getName() + " started " + activity.getClass().getName() + ", showing:");
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent)
	{
		// Views without an id print no name, since getResourceName throws for NO_ID; each child
		// level is indented two more spaces.
		String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceName(view.getId());
		System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
