package co.tellalio.meedc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
