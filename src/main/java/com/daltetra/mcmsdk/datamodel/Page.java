package com.daltetra.mcmsdk.datamodel;

/**
 * A page view sent in the mobile metrics.
 */
public class Page {

    /** The name of the page, the class name of the activity. */
    private String pagename;

    /** The Analytics user id, when there is one. */
    private String userIdGA;

    public String getPagename() {
        return pagename;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public String getUserIdGA() {
        return userIdGA;
    }

    public void setUserIdGA(String userIdGA) {
        this.userIdGA = userIdGA;
    }
}
