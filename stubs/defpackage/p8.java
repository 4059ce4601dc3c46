package defpackage;

import android.util.Rational;
import android.util.Size;

/**
 * Stand-in for the camera library's preview configuration (a device, not rebuilt here): only the
 * lens is kept.
 */
public class p8 {

    public final a7.d lens;

    public p8(a7.d lens) {
        this.lens = lens;
    }

    // Builder.
    public static class a {
        public a7.d lens;

        public a l(Rational aspectRatio) {
            return this;
        }

        public a o(Size resolution) {
            return this;
        }

        public a h(a7.d lens) {
            this.lens = lens;
            return this;
        }

        public p8 build() {
            return new p8(lens);
        }
    }
}
