/*
 * Holds the parsed balance history: each entry keeps its amount, remark and creation time as
 * strings, exposed only through getters, and the result code has no getter.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.MEMBERSACCOUNT: the entries of the member's balance, newest first.
 */
public class BalanceDetailBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String remark;
        private String createTime;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
