package runtime;

import com.google.android.gms.internal.ads.w90;

/**
 * A runnable used by {@link BaseAdView} to pause a ad view.
 */
public final class f_2 implements Runnable {

    public final BaseAdView e;

    @Override
    public final void run() {
        BaseAdView adView = this.e;
        try {
            // An IllegalStateException is reported under "BaseAdView.pause" instead of escaping
            // the runnable.
            adView.c.q();
        } catch (IllegalStateException e) {
            w90.c(adView.getContext()).a(e, "BaseAdView.pause");
        }
    }

    public f_2(BaseAdView e) {
        this.e = e;
    }
}
