package lib.stat.page.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the maker's page-statistics SDK: keeps the pages tracked, in order. */
public final class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();
    public final List<String> pages = Collections.synchronizedList(new ArrayList<>());

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void trackPage(String page) {
        pages.add("start|" + page);
    }

    public void endPage(String page) {
        pages.add("end|" + page);
    }
}
