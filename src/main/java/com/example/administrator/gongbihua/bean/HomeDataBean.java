/*
 * Wraps the home screen's category list: each DataBean is a category with id and name plus its
 * ProductsBean entries, which carry product id, name, picture and price. ProductsBean uses name,
 * img and price where other product beans use productName, imgPath and vipPrice, so code reading
 * both must map the fields by hand.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.GOODSCATEGORIES with "special" = "1": the home screen's categories, each with its
 * products.
 */
public class HomeDataBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String categoryName;
        private List<ProductsBean> products;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }
    }

    public static class ProductsBean {
        private int productId;
        private String name;
        private String img;
        private String price;

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }
    }
}
