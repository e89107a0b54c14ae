/*
 * Holds the member's bank cards as a flat list, each with id, bank name, card number, logo and
 * isDefault flag.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.MEMBERSBANKS: the member's bank cards; isDefault 1 marks the card withdrawals go to.
 */
public class UserBankBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String bankName;
        private String bankCard;
        private String bankLogo;
        /**
         * isDefault is an int flag; the list itself does not keep it to one card.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
