package pl.com.obrenex.bouncemebaby;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
