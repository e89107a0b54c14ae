package com.example.administrator.gongbihua.bean;

import java.io.Serializable;

/**
 * One line handed to the order confirmation ("bean" extra): the SKU id, its picture, SKU name,
 * product name, price and quantity, and the id of what it came from (the cart line, which is
 * deleted once ordered, or the product).
 */
public class OrderIntentBean implements Serializable {
    private int id;
    private String imageUrl;
    private String skuName;
    private String title;
    private String money;
    private String number;
    private int orderId;

    public OrderIntentBean(int id, String imageUrl, String skuName, String title, String money, String number, int orderId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.skuName = skuName;
        this.title = title;
        this.money = money;
        this.number = number;
        this.orderId = orderId;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public int getOrderId() {
        return orderId;
    }
}
