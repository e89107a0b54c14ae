/*
 * Holds the cart answer as a list of lines, each tying a cart line id to its product id, the
 * chosen SKU's id, name and picture, the product name, a member price and a count. No setter or
 * constructor writes the fields, so callers only read what the parsed answer put there.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * The member's cart lines (URL.MEMBERSCART).
 */
public class CarBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int productId;
        /**
         * skuId is the chosen variant, while id is the cart line itself and productId the product;
         * the three are separate numbers.
         */
        private int skuId;
        private String productName;
        private String skuName;
        private String skuImg;
        private String vipPrice;
        private int quantity;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
