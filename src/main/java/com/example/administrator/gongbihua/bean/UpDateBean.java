package com.example.administrator.gongbihua.bean;

/**
 * Answer of URL.APPVERSION: whether a newer version than the one sent exists, and where to get it.
 */
public class UpDateBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean upgrade;
        private String version;
        private String path;

        public boolean isUpgrade() {
            return upgrade;
        }

        public String getPath() {
            return path;
        }
    }
}
