/*
 * Application subclass whose onCreate starts the Fresco image pipeline and sets Umeng analytics to
 * the normal scenario type, before any activity is created.
 */
package com.galretor.car.female.model;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;

public class MyApplication extends Application
{

	@Override
	public void onCreate()
	{
		super.onCreate();
		Fresco.initialize(this);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
	}
}
