/*
 * Wraps the message list one level down, in data.list, each ListBean giving the message id, title,
 * body, creation time and read flag.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.MEMBERSMESSAGE: the member's messages, each with its read flag (0 unread, 1 read).
 */
public class MessagePromotionBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String content;
            /**
             * createTime stays as text; nothing here parses it.
             */
            private String createTime;
            /**
             * read is an int, not a boolean, so a check for unread compares it with 0.
             */
            private int read;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getRead() {
                return read;
            }
        }
    }
}
