/*
 * Runnable that loads the request held in f into the ad view held in e. Any IllegalStateException
 * is passed to w90 with the label BaseAdView.loadAd instead of being rethrown.
 */
package runtime;

import com.google.android.gms.internal.ads.w90;

/**
 * A runnable used by {@link BaseAdView} to load an ad.
 */
public final class g_2 implements Runnable {

    public final BaseAdView e;
    public final b_2 f;

    @Override
    public final void run() {
        BaseAdView adView = this.e;
        b_2 request = this.f;
        try {
            adView.c.p(request.a);
        } catch (IllegalStateException e) {
            w90.c(adView.getContext()).a(e, "BaseAdView.loadAd");
        }
    }

    public g_2(BaseAdView e, b_2 f) {
        this.e = e;
        this.f = f;
    }
}
