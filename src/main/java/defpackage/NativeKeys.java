package defpackage;

/**
 * Holder of the values that com.a.d.b copies from the native library.
 */
public class NativeKeys {
    /**
     * Null until assigned.
     */
    public static String intent;
    public static String intentLatest;
    public static String form;
    public static String zone;
}
