package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.CONFIG: the shop's configuration entries, each a name and its (HTML) value.
 */
public class ShopContentBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
