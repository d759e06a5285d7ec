package com.ixleto.juyouim.util;

public class NoFastClickUtils {
    /**
     * lastTime starts at 0, so the first call returns true; a call that returns false leaves
     * lastTime unchanged.
     */
    private static long lastTime;

    /**
     * True unless the previous true came less than a second ago; the caller goes on only on true.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A clock set back below lastTime also gives false, until it passes lastTime plus a
        // second.
        if (now - lastTime < 1000) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
