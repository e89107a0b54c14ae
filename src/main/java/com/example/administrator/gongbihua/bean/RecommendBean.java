/*
 * Holds a flat list of recommended products, each with id, name, picture path and member price as
 * text; the field names match ShopDataListBean, which adds a sale price and a sales count.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Recommended products (URL.GOODSPRODUCTSREFER).
 */
public class RecommendBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String productName;
        private String imgPath;
        private String vipPrice;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }
}
