// Stand-in for the AppLovin interstitial ad extension (an ad service, not rebuilt): no SDK and no network.
// LoadAd fires AdLoaded at once; ShowAd only logs that the ad of AdUnitId was shown.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class AppLovinInterstitial implements Component {
  String adUnitId = "";

  public AppLovinInterstitial(ComponentContainer container) {
  }

  public void AdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void ShowAd() {
    Log.i("AppLovinInterstitial", "interstitial ad " + adUnitId + " shown");
  }
}
