// Stand-in for the mobile ads SDK's full-screen ad load callback: b(ad) receives the loaded ad.
package c4;

public abstract class b_2 {
    public abstract void b(a_2 ad);
}
