package com.nornefen;

import android.app.Activity;
import android.os.Bundle;

import com.nornefen.device.DeviceUtils;

import java.util.Timer;

/**
 * Launcher activity. After a short splash delay LaunchTimerTask closes it and opens the knowledge
 * areas on a tablet, or the tabs on a phone.
 */
public class LaunchScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Timer().schedule(new LaunchTimerTask(this, DeviceUtils.isTablet(this)), 1000);
	}
}
