package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * The member's collections (GET URL.MEMBERSFARVIRATE): each collection's id and its product's id,
 * title, picture and member price.
 */
public class MyCollectionBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int productId;
        private String title;
        private String imgPath;
        private String vipPrice;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }
}
