// Stand-in for the app store's in-app update options: d(type).a() builds them.
package j6;

public final class d_2 {
    private d_2() {
    }

    public static Builder d(int updateType) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
