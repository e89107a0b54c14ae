/*
 * Holds the help questions directly as a list under data; each entry exposes its title and its
 * answer text through getContent.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.QUESTIONS: the help questions with their answers.
 */
public class QuestionBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
