package defpackage;

import android.util.Rational;
import android.util.Size;

/**
 * Stand-in for the camera library's preview configuration (a device, not rebuilt here).
 */
public class p8 {

    // Builder.
    public static class a {

        /**
         * Arguments are ignored here, unlike the library's builder, which keeps them.
         */
        public a l(Rational aspectRatio) {
            return this;
        }

        public a o(Size resolution) {
            return this;
        }

        public a h(a7.d lens) {
            return this;
        }

        public p8 build() {
            return new p8();
        }
    }
}
