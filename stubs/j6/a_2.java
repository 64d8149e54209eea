// Stand-in for the app store's in-app update info: c() is the availability (1 none, 2 available),
// a() the version code on offer (0 when none).
package j6;

public final class a_2 {
    private final int availability;
    private final int versionCode;

    a_2(int availability, int versionCode) {
        this.availability = availability;
        this.versionCode = versionCode;
    }

    public int a() {
        return versionCode;
    }

    public int c() {
        return availability;
    }
}
