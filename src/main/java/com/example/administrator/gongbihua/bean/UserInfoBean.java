package com.example.administrator.gongbihua.bean;

/**
 * The logged-in member's own data, as URL.MEMBERS answers it.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String nickname;
        private String headImg;
        /**
         * "1" male, "2" female, empty when not set.
         */
        private String gender;
        private String idCard;
        private String birthday;
        private String profile;
        /**
         * 0 for an ordinary member; any other value is the member's agent grade.
         */
        private int agentId;
        private String agentName;
        private String gradeName;
        /**
         * Commission that can be withdrawn, and all commission earned, as money text.
         */
        private String interest;
        private String totalInterest;
        /**
         * The account balance, as money text.
         */
        private String balance;
        /**
         * 1 once a pay password is set, else 0.
         */
        private int tradePasswordSet;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProfile() {
            return profile;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getInterest() {
            return interest;
        }

        public String getTotalInterest() {
            return totalInterest;
        }

        public String getBalance() {
            return balance;
        }

        public int getTradePasswordSet() {
            return tradePasswordSet;
        }
    }
}
