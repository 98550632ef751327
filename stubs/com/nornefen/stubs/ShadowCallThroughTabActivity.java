package com.nornefen.stubs;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/**
 * Puts the real TabActivity back in place of Robolectric's shadow, whose getTabHost() answers
 * with a TabHost of its own instead of the layout's @android:id/tabhost.
 */
@Implements(TabActivity.class)
public class ShadowCallThroughTabActivity extends ShadowCallThroughActivityGroup {
}
