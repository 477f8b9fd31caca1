/*
 * Holds one recommended app as plain strings, each set and read back unchanged. AppsListAdapter
 * shows title and content, and treats app_icon as a URL.
 */
package com.valnelin.sorumhint.util;

/**
 * One recommended app as the server lists it.
 */
public class AppsDTO {
    private String app_id;
    /**
     * Icon URL. An empty string means the row shows no icon, and the value doubles as the row's
     * ImageView tag.
     */
    private String app_icon;
    private String title;
    private String content;
    private String store_link;
    private String dp_order;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStore_link() {
        return store_link;
    }

    public void setStore_link(String store_link) {
        this.store_link = store_link;
    }

    public void setDp_order(String dp_order) {
        this.dp_order = dp_order;
    }
}
