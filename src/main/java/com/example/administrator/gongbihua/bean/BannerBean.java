package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.BANNER: the home screen's top and middle banners and its bottom ad. Each entry's
 * type says what a tap opens: "jumpUrl" a web page, "richtext" a text, "productDetail" a product.
 */
public class BannerBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerItem> top;
        private List<BannerItem> mid;
        private List<BannerItem> bottom;

        public List<BannerItem> getTop() {
            return top;
        }

        public List<BannerItem> getMid() {
            return mid;
        }

        public List<BannerItem> getBottom() {
            return bottom;
        }
    }

    public static class BannerItem {
        private int id;
        private String path;
        private String type;
        private String url;
        private String richtext;
        private int productId;

        public String getPath() {
            return path;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getRichtext() {
            return richtext;
        }

        public int getProductId() {
            return productId;
        }
    }
}
