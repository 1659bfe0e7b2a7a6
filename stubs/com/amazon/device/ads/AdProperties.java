/* Stand-in for Amazon Mobile Ads (an ad service, not rebuilt here): only what the app calls. */
package com.amazon.device.ads;

public class AdProperties
{
}
