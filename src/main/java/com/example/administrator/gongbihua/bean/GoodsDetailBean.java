/*
 * Wraps one product's detail: DataBean gives its id, name, main picture, sale and member prices as
 * text, shipping and SKU flags, collection state and three lists. banners and content share
 * PictureBean, which holds only a path, and skus holds SkusBean entries with just an id.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * A product (URL.GOODSPRODUCTS/{id}): prices, pictures, SKUs and whether the member collected it.
 */
public class GoodsDetailBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String productName;
        private String imgPath;
        private String salePrice;
        private String vipPrice;
        /**
         * freeShipping and hasSKU are int flags rather than booleans, so they are tested as
         * numbers.
         */
        private int freeShipping;
        private int hasSKU;
        /**
         * farvirate says whether the member collected the product; farvirateId is that
         * collection's id, the one a delete needs, as CollectionBean describes.
         */
        private boolean farvirate;
        private int farvirateId;
        private List<PictureBean> banners;
        private List<PictureBean> content;
        private List<SkusBean> skus;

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

        public int getFreeShipping() {
            return freeShipping;
        }

        public int getHasSKU() {
            return hasSKU;
        }

        public boolean isFarvirate() {
            return farvirate;
        }

        public int getFarvirateId() {
            return farvirateId;
        }

        public List<PictureBean> getBanners() {
            return banners;
        }

        public List<PictureBean> getContent() {
            return content;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }
    }

    public static class PictureBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * SkusBean carries only the id; a SKU's name, picture and price fields are in SkuBean instead.
     */
    public static class SkusBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
