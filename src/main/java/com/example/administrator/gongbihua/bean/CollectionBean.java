package com.example.administrator.gongbihua.bean;

/**
 * A new collection (POST URL.MEMBERSFARVIRATE): its id serves to delete it.
 */
public class CollectionBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
