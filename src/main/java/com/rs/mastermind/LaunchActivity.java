/*
 * Shows the splash layout with translucent status and navigation bars, then starts MainActivity
 * after a short delay and closes itself. onCreate posts the single LaunchRunnable on the
 * activity's own Handler, and onDestroy removes that same instance.
 */
package com.rs.mastermind;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class LaunchActivity extends Activity {

	private final Handler handler = new Handler();
	private final LaunchRunnable launch = new LaunchRunnable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");

		super.onCreate(savedInstanceState);

		final Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		setContentView(R.layout.splash);

		// The delay is in milliseconds for postDelayed, so the splash stays up for 700 ms; the
		// Integer is unboxed to the long parameter.
		final Integer DisplayTime = 700;

		handler.postDelayed(launch, DisplayTime);
	}// OnCreate()

	@Override
	protected void onDestroy() {
		// Leaving the splash before the delay ends cancels the hand-over.
		handler.removeCallbacks(launch);
		super.onDestroy();
	}

	class LaunchRunnable implements Runnable {

		public void run() {
			startActivity(new Intent(LaunchActivity.this, MainActivity.class));
			// Finishing here drops the splash from the back stack, so pressing Back in
			// MainActivity does not return to it.
			finish();
		}}
}
