/*
 * Wraps the commission answer: a DataBean carries the sum as text and the entries, each a ListBean
 * with its amount, note and creation time. ListBean sits beside DataBean rather than inside it, so
 * it is named CommissionDetailBean.ListBean.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.MEMBERSINTEREST: the commission entries of one payout status and their sum.
 */
public class CommissionDetailBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalMoney;
        private List<ListBean> list;

        public String getTotalMoney() {
            return totalMoney;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        /**
         * Each amount is text too, like the sum.
         */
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
