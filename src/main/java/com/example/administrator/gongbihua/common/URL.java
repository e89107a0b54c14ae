/*
 * Builds every endpoint by appending a fixed relative path to one base address, so pointing the
 * app at another server only needs BASEURL changed. All constants are computed once, when the
 * class is first loaded.
 */
package com.example.administrator.gongbihua.common;

/**
 * The shop server's endpoints. BASEURL is read from the system property "shop.url" and defaults
 * to the server stand-in on this machine; pictures are served under it by their relative paths.
 */
public class URL {
    public static final String BASEURL = System.getProperty("shop.url", "http://localhost:8090/");

    /**
     * Top-level paths. Which HTTP method each one takes is chosen by the calling request, not
     * here.
     */
    public static final String QUESTIONS = BASEURL + "questions";
    public static final String CONFIG = BASEURL + "configs";
    public static final String UPLOAD = BASEURL + "upload";
    public static final String TEACHES = BASEURL + "teaches";
    public static final String ADDRESS = BASEURL + "address";
    public static final String APPVERSION = BASEURL + "appversion";
    public static final String BANNER = BASEURL + "banners";
    public static final String COMMENTS = BASEURL + "comments";
    public static final String COMPLAIN = BASEURL + "complains";
    public static final String EXPRESS = BASEURL + "express";
    public static final String PASSWORD = BASEURL + "password";

    /**
     * Catalogue paths under goods/. For example, GOODSPRODUCTSATTRIBUTES is the GOODSPRODUCTS path
     * plus "/attributes".
     */
    public static final String GOODSCATEGORIES = BASEURL + "goods/categories";
    public static final String GOODSCOMMENTS = BASEURL + "goods/comments";
    public static final String GOODSPRODUCTS = BASEURL + "goods/products";
    public static final String GOODSPRODUCTSATTRIBUTES = BASEURL + "goods/products/attributes";
    public static final String GOODSPRODUCTSREFER = BASEURL + "goods/products/refer";
    public static final String ATTRTOSKU = BASEURL + "goods/attrtosku";

    /**
     * Member paths under members/. LOGINPASSWORD maps to members/password, while PASSWORD above
     * maps to the top-level password path, so the two are different endpoints.
     */
    public static final String MEMBERS = BASEURL + "members";
    public static final String MEMBERSSMS = BASEURL + "members/sms";
    public static final String AUTHCODE = BASEURL + "members/authcode";
    public static final String LOGIN = BASEURL + "members/login";
    public static final String LOGINPASSWORD = BASEURL + "members/password";
    public static final String PAYPASSWORD = BASEURL + "members/tradepassword";
    public static final String MEMBERSSAFE = BASEURL + "members/safe";
    public static final String MEMBERSACCOUNT = BASEURL + "members/account";
    public static final String MEMBERSADDRESS = BASEURL + "members/address";
    public static final String MEMBERSBANKS = BASEURL + "members/banks";
    public static final String MEMBERSCART = BASEURL + "members/cart";
    public static final String MEMBERSCASH = BASEURL + "members/cash";
    public static final String MEMBERSCASHSETTING = BASEURL + "members/cashsetting";
    public static final String MEMBERSCHILD = BASEURL + "members/child";
    public static final String MEMBERSFARVIRATE = BASEURL + "members/favorite";
    public static final String MEMBERSINTEREST = BASEURL + "members/interest";
    public static final String MEMBERSMESSAGE = BASEURL + "members/message";

    /**
     * ORDER and ORDERS are separate paths, "order" and "orders". The status paths below extend
     * ORDERS, and ORDERSSTATUSCANCLE resolves to orders/status/cancel.
     */
    public static final String ORDER = BASEURL + "order";
    public static final String ORDERS = BASEURL + "orders";
    public static final String ORDERSSTATUSPAY = BASEURL + "orders/status/pay";
    public static final String ORDERSSTATUSCANCLE = BASEURL + "orders/status/cancel";
    public static final String ORDERSSTATUSEXPRESS = BASEURL + "orders/status/express";
    public static final String ORDERSSTATUSREFUND = BASEURL + "orders/status/refund";
}
