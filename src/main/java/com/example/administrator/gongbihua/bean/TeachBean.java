/*
 * Holds the training items as a list, each with id, title, content and its comments. Comments
 * reuse FriendBean.CommentsBean, so a change to that class changes how training comments read too.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * The training items from URL.TEACHES, each with its comments.
 */
public class TeachBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private List<FriendBean.CommentsBean> comments;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<FriendBean.CommentsBean> getComments() {
            return comments;
        }
    }
}
