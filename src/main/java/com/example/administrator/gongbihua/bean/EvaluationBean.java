/*
 * Wraps a product's evaluations: DataBean pairs a count with one list of ListBean entries, each
 * giving the reviewer's name and avatar, the text, a mark, the date, the SKU reviewed and any
 * pictures.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * A product's evaluations (URL.GOODSCOMMENTS) and their count.
 */
public class EvaluationBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The count is carried apart from list, so it need not equal list.size().
         */
        private int dataCount;
        private List<ListBean> list;

        public int getDataCount() {
            return dataCount;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String username;
        private String headImg;
        private String reviewContent;
        /**
         * The mark is a float, so a fractional mark such as 4.5 fits.
         */
        private float reviewMark;
        private String reviewDate;
        private String skuName;
        /**
         * If the answer has no imgs, the field keeps its default null and so does the getter's
         * result.
         */
        private List<String> imgs;

        public String getUsername() {
            return username;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public float getReviewMark() {
            return reviewMark;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public String getSkuName() {
            return skuName;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
