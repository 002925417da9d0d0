/*
 * Mutable entry model shared by the grid, the popup and the share flow. The grid picks a tap
 * action from type and lockType. Taps and the popup's Next button advance index, which selects a
 * value as index modulo the list size.
 */
package com.iflytek.inputmethod.depend.input.biubiu;

import java.util.List;

/**
 * An entry of a tab. Type 0 sends its values, types 1 to 3 are operations; a lock type other than
 * 0 must be shared before use (2 by weibo). Order 1 plays the values in random order.
 */
public class BiuBiuSecordCategory {
    private String name;
    private List<String> values;
    /**
     * Never wrapped here; readers take it modulo the value count, so with three values an index of
     * 7 selects value 1.
     */
    private int index;
    private int order;
    private int type;
    /**
     * Zero means usable; a successful share sets it back to 0.
     */
    private int lockType;
    private String pathUrl;
    private String imgUrl;
    private String shareContent;
    private String shareUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
