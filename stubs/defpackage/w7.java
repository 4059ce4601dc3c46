package defpackage;

/**
 * Stand-in for the camera library's image capture configuration (a device, not rebuilt here):
 * only the lens is kept.
 */
public class w7 {

    public final a7.d lens;

    public w7(a7.d lens) {
        this.lens = lens;
    }

    // Builder.
    public static class a {
        public a7.d lens;

        public a e(v7.p mode) {
            return this;
        }

        public a j(a7.d lens) {
            this.lens = lens;
            return this;
        }

        public a p(int rotation) {
            return this;
        }

        public w7 build() {
            return new w7(lens);
        }
    }
}
