package runtime;

import com.google.android.gms.internal.ads.w90;

/**
 * A runnable used by {@link BaseAdView} to destroy a ad view.
 */
public final class e_2 implements Runnable {

    public final BaseAdView e;

    @Override
    public final void run() {
        BaseAdView adView = this.e;
        try {
            // An IllegalStateException is reported under "BaseAdView.destroy" instead of escaping
            // the runnable.
            adView.c.n();
        } catch (IllegalStateException e) {
            w90.c(adView.getContext()).a(e, "BaseAdView.destroy");
        }
    }

    public e_2(BaseAdView e) {
        this.e = e;
    }
}
