/*
 * Plain data holder for one app entry, with empty-string and zero defaults.
 */
package com.galretor.car.female.model;

public class MyAppUnit
{
	public String	appName		= "";
	public String	appPKGName	= "";
	public String	rank		= "";
	public String	appIconURL	= "";
	public int		installed	= 0;
}
