package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.MEMBERSCHILD: the members the member referred (level 1) and those they referred (level 2).
 */
public class CustomerBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Level1Bean> level1;
        private List<Level2Bean> level2;

        public List<Level1Bean> getLevel1() {
            return level1;
        }

        public List<Level2Bean> getLevel2() {
            return level2;
        }
    }

    public static class Level1Bean {
        private String nickname;
        private String phone;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /** A member of level 2 reads as one of level 1. */
    public static class Level2Bean extends Level1Bean {
    }
}
