/*
 * Each constant is a key string; every read and write of one setting must use the same constant,
 * since PrefsHelper looks values up by exact key.
 */
package defpackage;

/**
 * Keys of the app's settings in PrefsHelper.
 */
public class Constants {
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_TERMS_ACCEPTED = "terms_accepted";
    public static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";
    public static final String KEY_AGE_CONFIRMED = "age_confirmed";
    public static final String PERMISSION_SCREENS_DONE = "permission_screens_done";
}
