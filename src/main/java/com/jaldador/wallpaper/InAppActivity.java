/*
 * Shows the purchase screen. Each button handler asks BillingProcessor to buy one product id, and
 * onProductPurchased records the entitlement in AppPreferences, sets RESULT_OK and hides the icons
 * of what is now owned. Activity results go to the processor first, and only those it does not
 * handle reach the superclass.
 */
package com.jaldador.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class InAppActivity extends Activity  implements BillingProcessor.IBillingHandler {
	private BillingProcessor iabHelper;

	private AppPreferences purchaseStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inapp);
		this.iabHelper = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
		purchaseStore = new AppPreferences(this);
		hideOwnedViews();
	}

	/**
	 * An item's icon is hidden once its flag is true. Ads work the other way round: ivAds is
	 * hidden once isShowAds is false.
	 */
	private void hideOwnedViews() {
		if (purchaseStore.isShowBg()) {
			findViewById(R.id.ivBg).setVisibility(View.GONE);
		}
		if (purchaseStore.isShowFont()) {
			findViewById(R.id.ivFont).setVisibility(View.GONE);
		}
		if (purchaseStore.isShowTattoo()) {
			findViewById(R.id.ivShape).setVisibility(View.GONE);
		}
		if (!purchaseStore.isShowAds()) {
			findViewById(R.id.ivAds).setVisibility(View.GONE);
		}

	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	public void onBg(View v) {
		this.iabHelper.purchase(this, "buy_monogram_background");
	}

	public void onFont(View v) {
		this.iabHelper.purchase(this, "buy_stylish_fonts");
	}

	public void onShape(View v) {
		this.iabHelper.purchase(this, "buy_awesome_shape");
	}

	public void onAds(View v) {
		this.iabHelper.purchase(this, "remove_ads");
	}

	public void all(View v) {
		this.iabHelper.purchase(this, "buy_monogram_pro");
	}

	public void close(View v) {
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!this.iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		// The result is set before any branch, so the caller sees RESULT_OK for every purchased
		// id, including ids that match no branch.
		this.setResult(RESULT_OK);// Reload
		if (productId.equals("buy_monogram_background")) {
			purchaseStore.setShowBg(true);
		} else if (productId.equals("buy_stylish_fonts")) {
			purchaseStore.setShowFont(true);
		} else if (productId.equals("buy_awesome_shape")) {
			purchaseStore.setShowTattoo(true);
		} else if (productId.equals("remove_ads")) {
			purchaseStore.setShowAds(false);
		} else if (productId.equals("buy_monogram_pro")) {
			// The bundle sets every flag and then finishes the screen. hideOwnedViews still runs
			// afterwards on the closing screen.
			purchaseStore.setFreeAll(true);
			purchaseStore.setShowBg(true);
			purchaseStore.setShowAds(false);
			purchaseStore.setShowFont(true);
			purchaseStore.setShowTattoo(true);
			finish();
		}
		hideOwnedViews();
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
