// Stand-in for the FullStory session-recording SDK (not served here): keeps the recording state, identity and current page in memory; nothing is recorded or sent.
package com.fullstory;

public final class FS {
    private static boolean recording = true;
    private static String userId;
    private static FSPage currentPage;

    private FS() {
    }

    public static synchronized void identify(String uid) {
        userId = uid;
    }

    public static synchronized void anonymize() {
        userId = null;
    }

    public static synchronized void restart() {
        recording = true;
    }

    public static synchronized void shutdown() {
        recording = false;
    }

    public static synchronized FSPage page(String pageName) {
        currentPage = new FSPage(pageName);
        return currentPage;
    }
}
