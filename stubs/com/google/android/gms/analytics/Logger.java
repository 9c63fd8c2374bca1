// Stand-in for Google Play services' analytics logger: hits are written to the log only at VERBOSE.
package com.google.android.gms.analytics;

public class Logger {
    /**
     * Play services also defines INFO, WARNING and ERROR levels.
     */
    public enum LogLevel { VERBOSE }

    private LogLevel logLevel;

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    boolean isVerbose() {
        return logLevel == LogLevel.VERBOSE;
    }
}
