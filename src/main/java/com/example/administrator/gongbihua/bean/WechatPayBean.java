/*
 * Carries a server answer: a status code plus the fields of a WeChat app payment request (app id,
 * partner id, prepay id, nonce, timestamp, signature), readable only through getters.
 */
package com.example.administrator.gongbihua.bean;

/**
 * WeChat prepay data of an order (URL.ORDERSSTATUSPAY, payType 3).
 */
public class WechatPayBean {
    /**
     * code has no getter, so users of this class can read only data.
     */
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a long while the other payment fields are strings.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
