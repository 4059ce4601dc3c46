package defpackage;

/**
 * Stand-in for the camera library's image capture use case (a device, not rebuilt here).
 */
public class v7 {

    // Capture mode.
    public enum p {
        MIN_LATENCY
    }

    /**
     * The config is ignored here, unlike the library's capture use case.
     */
    public v7(w7 config) {
    }
}
