/*
 * Wraps the single SKU matched to a set of attribute values: its id, name, picture and member
 * price, the same fields a cart line carries as skuId, skuName, skuImg and vipPrice.
 */
package com.example.administrator.gongbihua.bean;

/**
 * The SKU of the chosen attribute values (URL.ATTRTOSKU).
 */
public class SkuBean {
    private int code;
    /**
     * data is one object, not a list, since one set of values matches one SKU.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String skuName;
        private String skuImg;
        private String vipPrice;

        public int getId() {
            return id;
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
    }
}
