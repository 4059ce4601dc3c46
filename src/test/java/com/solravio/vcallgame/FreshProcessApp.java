package com.solravio.vcallgame;

/**
 * The app as each test starts it. Robolectric makes a new application for every test in one JVM,
 * where Android would start a new process: the process-wide context is cleared first, as a new
 * process has it.
 */
public class FreshProcessApp extends VccAppControl {

    @Override
    public void onCreate() {
        // Cleared before super.onCreate() runs, so that call starts from null as a new process
        // would.
        appContext = null;
        super.onCreate();
    }
}
