package defpackage;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for the camera library's preview use case (a device, not rebuilt here).
 */
public class o8 {

    public d listener;

    /**
     * The config is ignored here, unlike the library's preview, which uses it.
     */
    public o8(p8 config) {
    }

    // Sets the output listener.
    public void F(d listener) {
        this.listener = listener;
    }

    // Output listener.
    public interface d {
        void a(e output);
    }

    // Preview output.
    public static class e {
        private final SurfaceTexture surfaceTexture;

        public e(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture c() {
            return surfaceTexture;
        }
    }
}
