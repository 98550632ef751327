/*
 * Classifies the device by its configured screen-size bucket and by its physical diagonal in
 * inches, computed from display metrics.
 */
package com.nornefen.device;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

// Utilities for device type (phone / tablet)
public class DeviceUtils
{
	public static int
	getDeviceClass(Activity activity)
	{
		Configuration config = activity.getResources().getConfiguration();
		// Buckets above small and normal are presumed tablets. The diagonal then gives 0 below 7
		// inches for the rest, 2 at 9 inches or more for presumed tablets, and 1 otherwise.
		boolean presumeTablet = (((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		       != Configuration.SCREENLAYOUT_SIZE_SMALL) &&
		       ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		       != Configuration.SCREENLAYOUT_SIZE_NORMAL));

		if(!presumeTablet)
		{
			if(getScreenDiagonal(activity) < 7.0) return 0;
			else return 1;
		}
		else
		{
			if(getScreenDiagonal(activity) >= 9.0) return 2;
			else return 1;
		}
	}

	public static boolean
	isTablet(Activity activity)
	{
		Configuration config = activity.getResources().getConfiguration();
		boolean presumeTablet = (((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		           != Configuration.SCREENLAYOUT_SIZE_SMALL) &&
		           ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		           != Configuration.SCREENLAYOUT_SIZE_NORMAL));
		if(!presumeTablet)
		{
			// This makes isTablet true exactly when getDeviceClass returns 1 or 2.
			presumeTablet = (getScreenDiagonal(activity) >= 7.0);
		}

		return presumeTablet;
	}

	public static double
	getScreenDiagonal(Activity activity)
	{
		double size = 0;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixels divided by dpi give inches per side; for example, 1080 by 1920 at 480 dpi is 2.25
		// by 4 inches, a diagonal of about 4.59.
		double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		size = Math.sqrt(x+y);
		return size;
	}
}
