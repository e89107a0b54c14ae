/*
 * Holds the search results as a flat list under data, each a product with id, name, picture, both
 * prices and its sales count.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Products found by name, price range and category (URL.GOODSPRODUCTS).
 */
public class ShopDataListBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String productName;
        private String imgPath;
        /**
         * Both prices stay as text, so comparing or sorting them needs parsing first.
         */
        private String salePrice;
        private String vipPrice;
        /**
         * saleCounts stays 0 when the answer omits it.
         */
        private int saleCounts;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getSaleCounts() {
            return saleCounts;
        }
    }
}
