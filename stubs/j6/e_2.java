// Stand-in for the app store's in-app update info request: f(listener) hands the info over at once.
package j6;

public final class e_2 {
    /** Receives the update info. */
    public interface Listener {
        void a(a_2 info);
    }

    private final a_2 info;

    e_2(a_2 info) {
        this.info = info;
    }

    public void f(Listener listener) {
        listener.a(info);
    }
}
