/*
 * Holds app configuration values: pages and a link, an app version, update title, text and URL, a
 * config version number and a list of QuickBean categories. Each sits behind a plain getter and
 * setter that does no checks and makes no copies.
 */
package com.elritix.bumblebeeapp.http.results;

import com.elritix.bumblebeeapp.beans.QuickBean;

import java.util.List;

public class AppConfigBean {

    private String activePage;
    private String activePageLink;
    /**
     * appVersion is a String, so any comparison with an installed version is left to callers.
     */
    private String appVersion;
    private List<QuickBean> categoryList;
    /**
     * Same int type and name as the configVersion that DeviceInfoRequest sends from
     * PreferenceHelper.
     */
    private int configVersion;
    private String loadingPage;
    private String updateContent;
    private String updateTitle;
    private String updateUrl;

    public String getActivePage() {
        return activePage;
    }

    public String getActivePageLink() {
        return activePageLink;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * null if never set.
     */
    public List<QuickBean> getCategoryList() {
        return categoryList;
    }

    /**
     * Reads 0 when never set.
     */
    public int getConfigVersion() {
        return configVersion;
    }

    public String getLoadingPage() {
        return loadingPage;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setActivePage(String activePage) {
        this.activePage = activePage;
    }

    public void setActivePageLink(String activePageLink) {
        this.activePageLink = activePageLink;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Keeps the given reference without copying, so later changes to that list show here too.
     */
    public void setCategoryList(List<QuickBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setLoadingPage(String loadingPage) {
        this.loadingPage = loadingPage;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

}
