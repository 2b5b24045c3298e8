/*
 * Stores five boolean flags in the private shared-preferences file "Pref", one key for each flag,
 * with a setter and a getter for each. Every call opens the file again from the held Context, so
 * this object caches nothing, and a new instance sees whatever another instance has committed. The
 * setters use commit, which writes synchronously, so a read straight after a set returns the new
 * value. The getters fall back to their defaults while a key has never been written.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private Context context;
    /**
     * All five keys live in this one file, so renaming it makes every flag read back as its
     * default.
     */
    private final String prefsName = "Pref";
    private final String showAdsKey = "show_ads";
    private final String showBgKey = "show_bg";
    private final String showTattooKey = "show_tattoo";
    private final String showFontKey = "show_font";
    private final String freeAllKey = "free_all";

    public AppPreferences(Context context) {
        this.context = context;
    }

    public void setShowAds(boolean showAds) {
        SharedPreferences sharedPref = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(this.showAdsKey, showAds);
        // commit blocks until the value is written. It returns a boolean, which is ignored here.
        editor.commit();
    }

    public boolean isShowAds() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                this.prefsName, Context.MODE_PRIVATE);
        // Defaults to true, unlike the other four flags, so ads show until setShowAds(false) has
        // been stored.
        return sharedPref.getBoolean(this.showAdsKey, true);
    }

    /**
     * The parameter is the value written under show_bg. The same pattern repeats in the setters
     * below, each for its own key.
     */
    public void setShowBg(boolean showAds) {
        SharedPreferences sharedPref = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(this.showBgKey, showAds);
        editor.commit();
    }

    public boolean isShowBg() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                this.prefsName, Context.MODE_PRIVATE);
        // Decides taps in LockedItemClickListener, so those items stay locked until this is set.
        return sharedPref.getBoolean(this.showBgKey, false);
    }

    public void setShowTattoo(boolean showAds) {
        SharedPreferences sharedPref = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(this.showTattooKey, showAds);
        editor.commit();
    }

    public boolean isShowTattoo() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                this.prefsName, Context.MODE_PRIVATE);
        // Decides both the lock icon in ThumbnailAdapter and the tap in ThumbnailClickListener.
        return sharedPref.getBoolean(this.showTattooKey, false);
    }

    public void setShowFont(boolean showAds) {
        SharedPreferences sharedPref = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(this.showFontKey, showAds);
        editor.commit();
    }

    public boolean isShowFont() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                this.prefsName, Context.MODE_PRIVATE);
        // Defaults to false. FontAdapter and FontItemClickListener unlock fonts at or past
        // lockFrom only while this is true.
        return sharedPref.getBoolean(this.showFontKey, false);
    }


    public void setFreeAll(boolean showAds) {
        SharedPreferences sharedPref = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(this.freeAllKey, showAds);
        editor.commit();
    }

    public boolean isFreeAll() {
        SharedPreferences sharedPref = context.getSharedPreferences(
                this.prefsName, Context.MODE_PRIVATE);
        // Defaults to false. ProClickListener shares the app when this is true and starts a
        // purchase otherwise.
        return sharedPref.getBoolean(this.freeAllKey, false);
    }
}
