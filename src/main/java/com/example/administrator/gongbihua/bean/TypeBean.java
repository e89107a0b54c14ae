/*
 * Holds a two-level category tree: each top DataBean has id, name, picture and a child list of
 * ChildBean, which carries the same three fields but no child list of its own, so the tree stops
 * at two levels.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * The category tree (URL.GOODSCATEGORIES with tree=1): the top categories, each with its picture
 * and its child categories.
 */
public class TypeBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String categoryName;
        private String bigImageUrl;
        /**
         * child stays null when the answer omits it, so callers should treat null and an empty
         * list alike.
         */
        private List<ChildBean> child;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getBigImageUrl() {
            return bigImageUrl;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private int id;
            private String categoryName;
            private String bigImageUrl;

            public int getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getBigImageUrl() {
                return bigImageUrl;
            }
        }
    }
}
