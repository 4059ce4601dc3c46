package defpackage;

/**
 * Where the backend lives. BASE_URL is a setting: the system property "vcall.baseUrl" points it
 * elsewhere, such as a backend on this machine.
 */
public class VideoConfig {
    /**
     * Not final, so tests can point it at a local server and put it back. The property is read
     * once, when the class loads.
     */
    public static String BASE_URL = System.getProperty("vcall.baseUrl", "https://backend.example");
    // The clip folder on the backend.
    public static final String VIDEO_PATH = "/videos";
}
