/*
 * Runs the home screen. onCreate builds the preferences, the billing processor and the
 * interstitial ad, wires each button to a small listener that calls back into one of the
 * package-private methods, and asks for storage permissions. Opening the editor goes through the
 * interstitial instead when ads are on and one has loaded. A completed pro purchase switches every
 * unlock flag on and ads off in AppPreferences. Activity results go to the billing processor
 * before the default handling.
 */
package com.jaldador.wallpaper;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

	/**
	 * Read when deciding whether to load or show the ad, and written by onProductPurchased.
	 */
	AppPreferences settings;
	BillingProcessor billingProcessor;
	InterstitialAd interstitialAd;
	private PermissionHelper permissionHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		settings = new AppPreferences(this);
		billingProcessor = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
		// Reads settings, so it must come after the preferences are built.
		initInterstitialAd();

		findViewById(R.id.btnCreate).setOnClickListener(new MainPrimaryClickListener(this));
		findViewById(R.id.ivLogo).setOnClickListener(new MainActionClickListener(this));
		findViewById(R.id.btnMyMonogram).setOnClickListener(new MainMyMonogramClickListener(this));
		findViewById(R.id.btnRate).setOnClickListener(new MainRateClickListener(this));
		findViewById(R.id.btnFeedback).setOnClickListener(new MainFeedbackClickListener(this));
		findViewById(R.id.btnPro).setOnClickListener(new ProClickListener(this));
		findViewById(R.id.btnAds).setOnClickListener(new AdsClickListener(this));

		// Saving and listing monograms need the storage permissions.
		permissionHelper = new PermissionHelper(this);
		// Request code 1 and a MainPermissionListener go to the helper, which
		// onRequestPermissionsResult later feeds with every result.
		permissionHelper.requestPermissions(new String[] {
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1, new MainPermissionListener(this));
	}

	private void initInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.int_ad_id));
		interstitialAd.setAdListener(new MainAdListener(this));
		// The ad object always exists, so openCreateMonogram can call isLoaded on it, but it is
		// loaded only while ads are on.
		if (settings.isShowAds()) {
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	final void openCreateMonogram() {
		// When the ad is shown, this method starts nothing itself. When ads are off or no ad has
		// loaded, the editor opens at once.
		if (settings.isShowAds() && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startActivity(new Intent(this, CreateMonogramActivity.class));
		}
	}

	final void openMyMonogram() {
		startActivity(new Intent(this, MyMonogramActivity.class));
	}

	final void rateApp() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	final void sendFeedback() {
		// A bare mailto: leaves the recipient to the user, and the subject is the app name.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		startActivity(intent);
	}

	final void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Shares a store link built from this package's name.
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(intent);
	}

	public void onAdsApp(View v) {
		startActivity(new Intent(this, InAppActivity.class));
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(getString(R.string.app_name));
		dialogBuilder.setMessage("Are you sure you want to exit?");
		// Not cancelable, so back or an outside tap cannot dismiss it and the user must answer.
		dialogBuilder.setCancelable(false).setPositiveButton("Yes", new ExitDialogListener(this))
				.setNegativeButton("No", new DialogCancelListener(this));
		dialogBuilder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the billing processor first
		if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
			// The default handling runs only for results the billing processor did not claim.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		// Other product ids change no preference here.
		if (productId.equals("buy_monogram_pro")) {
			settings.setFreeAll(true);
			settings.setShowBg(true);
			settings.setShowAds(false);
			settings.setShowFont(true);
			settings.setShowTattoo(true);
		}
	}

	@Override
	public void onPurchaseHistoryRestored() {
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
	}

	@Override
	public void onBillingInitialized() {
	}

}
