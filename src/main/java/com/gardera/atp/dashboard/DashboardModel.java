package com.gardera.atp.dashboard;

/**
 * One dashboard tab: its label, its icon resource and the id clicks dispatch on.
 */
public class DashboardModel {

    private String tabName;
    private int tabImage;
    private int tabId;

    public DashboardModel(String tabName, int imageRes, int tabId) {
        this.tabName = tabName;
        this.tabImage = imageRes;
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabImage() {
        return tabImage;
    }

    public int getTabId() {
        return tabId;
    }
}
