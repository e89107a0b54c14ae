/*
 * Holds the complaint list directly under data, with no code field, each entry carrying only its
 * text and creation time as strings.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * The member's complaints, newest first, as GET URL.COMPLAIN answers them.
 */
public class ComplaintRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
