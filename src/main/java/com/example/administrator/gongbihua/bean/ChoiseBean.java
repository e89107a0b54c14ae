package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.ADDRESS: the regions of one level (provinces, a province's cities or a city's
 * areas).
 */
public class ChoiseBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int areaId;
            private String areaName;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
