/*
 * A request built through a fluent builder. Each builder setter passes its value to one shared
 * v2_2 and returns the builder so calls can be chained. c() wraps the collected values in a w2,
 * which a() returns.
 */
package runtime;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

import z3.v2_2;
import z3.w2;

public class b_2 {

    protected final w2 a;

    public final w2 a() {
        return this.a;
    }

    protected b_2(a_2 builder) {
        this.a = new w2(builder.a, null);
    }

    public static class a_2 {

        protected final v2_2 a = new v2_2();

        public a_2 a(String value) {
            this.a.t(value);
            return this;
        }

        public a_2 b(Class adapterClass, Bundle extras) {
            this.a.u(adapterClass, extras);
            // The extra value is added only when the adapter is AdMobAdapter and its extras hold a
            // true _emulatorLiveAds flag; a missing key reads as false.
            if (adapterClass.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                this.a.w("B3EEABB8EE11C2BE770B684D95219ECB");
            }

            return this;
        }

        public b_2 c() {
            return new b_2(this);
        }

        public final a_2 d(String value) {
            this.a.v(value);
            return this;
        }

        public final a_2 e(Date date) {
            this.a.x(date);
            return this;
        }

        public final a_2 f(int value) {
            this.a.a(value);
            return this;
        }

        public final a_2 g(boolean enabled) {
            this.a.b(enabled);
            return this;
        }

        public final a_2 h(boolean enabled) {
            this.a.c(enabled);
            return this;
        }

        public a_2() {
            // Each builder calls v() with this value before any setter runs, and d() later calls
            // the same v() with the caller's value.
            this.a.v("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }
}
