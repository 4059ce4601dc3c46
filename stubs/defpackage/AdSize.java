package defpackage;

/**
 * Stand-in for the ad network's banner sizes (an ad service, not rebuilt here).
 */
public enum AdSize {
    SMART_BANNER
}
