package com.nornefen.stubs;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Puts the real ActivityGroup back in place of Robolectric's shadow, whose getCurrentActivity()
 * answers null: the real one asks the LocalActivityManager stand-in.
 */
@Implements(ActivityGroup.class)
public class ShadowCallThroughActivityGroup extends ShadowActivity {
}
