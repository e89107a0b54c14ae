/*
 * Holds a flat list of categories, each just an id and a name; unlike TypeBean it has no picture
 * or children.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Product categories (URL.GOODSCATEGORIES).
 */
public class HomeTypeBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String categoryName;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
