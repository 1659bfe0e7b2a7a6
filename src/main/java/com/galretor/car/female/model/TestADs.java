/*
 * Test activity that loads a Facebook banner into a container and sizes the container by the ad
 * outcome. Each network callback records its own success flag and then recomputes
 * adRequestSuccess. setAdLayoutVisibility applies that flag as either a 320x50 dp or a 1x1 pixel
 * layout. onCreate must build both layout params and find adLayout before the first
 * setAdLayoutVisibility call.
 */
package com.galretor.car.female.model;

import android.app.Activity;
import android.os.Bundle;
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
import com.galretor.car.female.R;

public class TestADs extends  Activity  {

	public FrameLayout.LayoutParams zeroLayoutParams;
	public FrameLayout.LayoutParams normalLayoutParams;

	/** Facebook ad */
	public AdView mFacebookBanner;
	
	public AdLayout mAmazonBanner;
	
	public FrameLayout adLayout;
	public FrameLayout mAmazonLayout;
	public FrameLayout mFacebookLayout;
	public FrameLayout mInmobiLayout;
	
	/**
	 * The callbacks below keep this equal to the OR of the per-network flags, and
	 * setAdLayoutVisibility reads it.
	 */
	public boolean adRequestSuccess = false;
	public boolean adIMRequestSuccess = false;
	public boolean adAMAZONRequestSuccess = false;
	public boolean adFACEBOOKRequestSuccess = false;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.test_ads );

		// The same 320x50 dp and 1x1 sizes as MyADs; the container starts collapsed.
		float density = getResources().getDisplayMetrics().density;
		// Rounding turns dp into pixels; at density 2.0 this gives 640 by 100 pixels.
		normalLayoutParams = new FrameLayout.LayoutParams( Math.round( 320 * density ), Math.round( 50 * density ) );
		zeroLayoutParams = new FrameLayout.LayoutParams( 1, 1 );
		adLayout = findViewById( R.id.main_ad_layout );
		// Needs adLayout and both layout params assigned above; otherwise adLayout is null here or
		// null params are passed.
		setAdLayoutVisibility();

		initAllADs();

	}

	public void initAllADs() {
		initFacebookBanner();
	}

	/**
	 * Registers the app key before creating the banner, adds the banner to main_ad_am and loads
	 * it. Any exception, such as a missing container view, is printed and leaves the banner
	 * unloaded.
	 */
	public void initAmazonBanner() {
		try {
			AdRegistration.enableLogging( false );
			AdRegistration.enableTesting( false );
			AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
			mAmazonBanner = new AdLayout( this, AdSize.SIZE_320x50 );
			
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
					(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			
			
			mAmazonBanner.setLayoutParams( lp );
			
			mAmazonLayout = findViewById(R.id.main_ad_am);
			
			mAmazonLayout.addView( mAmazonBanner );
			// The listener is attached before loadAd so that the load result reaches
			// AmazonAdListener.
			mAmazonBanner.setListener( new AmazonAdListener() );
			mAmazonBanner.loadAd();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a 50 dp tall banner, adds it to main_ad_fb and attaches the listener before
	 * requesting the ad, so both outcomes update the flags. Unlike the Amazon path, nothing here
	 * catches exceptions.
	 */
	public void initFacebookBanner() {
		mFacebookLayout = findViewById(R.id.main_ad_fb);
		

		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		mFacebookBanner = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		mFacebookLayout.addView(mFacebookBanner);
		// Set the listener for the ad
		mFacebookBanner.setAdListener( new AdListener() {
			@Override
			public void onError( Ad ad, AdError error ) {
				// Recomputes the aggregate from the other networks: if Amazon had loaded, the
				// container stays 320x50 dp even though Facebook failed.
				adFACEBOOKRequestSuccess = false;
				if ( adAMAZONRequestSuccess || adIMRequestSuccess ) {
					adRequestSuccess = true;
				} else {
					adRequestSuccess = false;
				}
				setAdLayoutVisibility();

				Debug.v( "Facebook AD FAILED" + error.getErrorCode() + error.getErrorMessage() );
			}

			@Override
			public void onAdLoaded( Ad ad ) {
				adFACEBOOKRequestSuccess = true;
				// One success is enough to expand the container, so the aggregate is set directly
				// without checking the other flags.
				adRequestSuccess = true;
				setAdLayoutVisibility();
				Debug.v( "Facebook AD SUCCESS" );
			}

			@Override
			public void onAdClicked( Ad ad ) {
				// Ad clicked callback
			}
		} );
		// Request an ad
		mFacebookBanner.loadAd();
	}

	public void setAdLayoutVisibility() {
		// Only switches adLayout between the two prepared sizes; the view is never removed or
		// hidden.
		adLayout.setLayoutParams( adRequestSuccess ? normalLayoutParams : zeroLayoutParams );
	}


	/**
	 * Mirrors the Facebook callbacks, updating adAMAZONRequestSuccess and recomputing the
	 * aggregate in the same way.
	 */
	class AmazonAdListener extends DefaultAdListener {
		@Override
		public void onAdLoaded( com.amazon.device.ads.Ad ad, AdProperties adProperties ) {
			adAMAZONRequestSuccess = true;
			adRequestSuccess = true;
			setAdLayoutVisibility();
			Debug.v( "Amazon AD SUCCESS" );
		}

		@Override
		public void onAdFailedToLoad( com.amazon.device.ads.Ad ad, com.amazon.device.ads.AdError error ) {

			adAMAZONRequestSuccess = false;
			// After an Amazon failure, the container stays expanded if the Facebook or IM flag is
			// still true.
			if ( adIMRequestSuccess || adFACEBOOKRequestSuccess ) {
				adRequestSuccess = true;
			} else {
				adRequestSuccess = false;
			}
			setAdLayoutVisibility();

			Debug.v( "Amazon AD FAILED" + error.getMessage() );
		}

		@Override
		public void onAdExpanded( com.amazon.device.ads.Ad ad ) {
			// Call when an ad expands to overlay the current app with more content.
			Debug.v( "Ad expanded." );
		}

		@Override
		public void onAdCollapsed( com.amazon.device.ads.Ad ad ) {
			// Call when an ad stops overlaying the app (the opposite of onAdExpanded).
			Debug.v( "Ad collapsed." );
		}
	}
	
	/**
	 * Releases the Facebook banner before the superclass teardown; the null check covers the case
	 * where the banner was never created.
	 */
	protected void onDestroy() {
		if ( mFacebookBanner != null ) {
			mFacebookBanner.destroy();
		}

		super.onDestroy();
	}

}
