package runtime;

import com.google.android.gms.internal.ads.w90;

/**
 * A runnable used by {@link BaseAdView} to resume a ad view.
 */
public final class d_2 implements Runnable {

    public final BaseAdView e;

    @Override
    public final void run() {
        BaseAdView adView = this.e;
        try {
            // An IllegalStateException is reported under the "BaseAdView.resume" tag instead of
            // escaping the runnable.
            adView.c.r();
        } catch (IllegalStateException e) {
            w90.c(adView.getContext())
                    .a(e, "BaseAdView.resume");
        }
    }

    public d_2(BaseAdView e) {
        this.e = e;
    }
}
