package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * One page of the friends circle from URL.COMMENTS: posts, newest first, each with its pictures
 * (paths under BASEURL) and its comments.
 */
public class FriendBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String content;
        private List<String> imgs;
        private String nickname;
        private String createTime;
        private List<CommentsBean> comments;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }
    }

    /**
     * A comment on a post, or on a training item (TeachBean).
     */
    public static class CommentsBean {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
