package defpackage;

/**
 * Stand-in for the camera library's image capture configuration (a device, not rebuilt here).
 */
public class w7 {

    // Builder.
    public static class a {

        /**
         * Arguments are ignored here, unlike the library's builder, which keeps them.
         */
        public a e(v7.p mode) {
            return this;
        }

        public a j(a7.d lens) {
            return this;
        }

        public a p(int rotation) {
            return this;
        }

        public w7 build() {
            return new w7();
        }
    }
}
