// Stand-in for FullStory's FSPage: the page a FS.page call names.
package com.fullstory;

public final class FSPage {
    private final String pageName;

    FSPage(String pageName) {
        this.pageName = pageName;
    }
}
