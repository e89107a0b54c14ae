package com.example.administrator.gongbihua.bean;

/**
 * Answer of URL.MEMBERSCASHSETTING: the least amount of a withdrawal and its fee rate (a fraction).
 */
public class WithDrawDescBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String min;
        private String pev;

        public String getMin() {
            return min;
        }

        public String getPev() {
            return pev;
        }
    }
}
