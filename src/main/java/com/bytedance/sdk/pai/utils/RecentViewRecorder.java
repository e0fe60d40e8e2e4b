package com.bytedance.sdk.pai.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** The last few screens the user saw, oldest first, that API-call events carry. */
public final class RecentViewRecorder {
    private static final int MAX = 10;
    private static final LinkedList<String> VIEWS = new LinkedList<>();

    private RecentViewRecorder() {
    }

    public static synchronized void record(String view) {
        VIEWS.addLast(view);
        // At most MAX (10) are kept: an 11th record drops the oldest.
        if (VIEWS.size() > MAX) {
            VIEWS.removeFirst();
        }
    }

    public static synchronized List<String> getRecentViews() {
        // A copy, so callers can iterate while record runs on another thread.
        return new ArrayList<>(VIEWS);
    }
}
