// Stand-in for the old AdMob SDK's InterstitialAd, which no registry serves and an ad service is not
// rebuilt here. SettingPrefs only declares a field of it and calls nothing on it, so it is empty.
package com.google.ads;

/**
 * The SDK class has methods to load and show an ad; this stub has none.
 */
public class InterstitialAd {
}
