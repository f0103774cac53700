/*
 * Shows the SDK splash on a white background; when it ends, it opens IxdeTraActivity and finishes
 * itself.
 */
package com.ixdetra.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		Log.i("cys", "splash-stop");
		Intent intent = new Intent(SplashActivity.this, IxdeTraActivity.class);
		startActivity(intent);
		// Finishing means Back cannot return to the splash.
		this.finish();
	}

}
