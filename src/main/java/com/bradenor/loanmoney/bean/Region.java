/*
 * One node of the province/city/district tree read from assets with Gson.
 */
package com.bradenor.loanmoney.bean;

import java.util.List;

/**
 * 省市区：assets/province_data.json 中的一项，children 为下一级
 */
public class Region {
    private int id;
    private String text;
    /**
     * Of the same type as this node, so the tree nests to whatever depth the JSON has.
     */
    private List<Region> children;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * The only mutator; id and children are set by Gson alone.
     */
    public void setText(String text) {
        this.text = text;
    }

    public List<Region> getChildren() {
        return children;
    }
}
