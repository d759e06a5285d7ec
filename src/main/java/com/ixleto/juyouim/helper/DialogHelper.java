package com.ixleto.juyouim.helper;

/**
 * Static helpers only; the class keeps no dialog state.
 */
public class DialogHelper {

    /**
     * Closes the progress dialog. No screen of this part of the app opens one, so there is none to
     * close here.
     */
    public static void dismissProgressDialog() {
    }
}
