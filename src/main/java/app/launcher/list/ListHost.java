package app.launcher.list;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface ListHost {
  AppCompatActivity getActivity();
  
  /**
   * May return null. The adapters then launch immediately instead of showing the ad first.
   */
  InterstitialAd getInterstitialAd();
}
