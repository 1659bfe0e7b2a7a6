/* Stand-in for Amazon Mobile Ads (an ad service, not rebuilt here): only what the app calls. */
package com.amazon.device.ads;

public class AdError
{
	private final String	message;

	public AdError(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}
}
