package com.example.administrator.gongbihua.bean;

/**
 * The answer to a login (by password or by SMS code): the member and the value the app sends as
 * its authorization header from then on.
 */
public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String token;
        /**
         * 1 once a pay password is set, else 0.
         */
        private int tradePasswordSet;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getTradePasswordSet() {
            return tradePasswordSet;
        }
    }
}
