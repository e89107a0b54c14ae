package com.example.administrator.gongbihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of URL.ORDER: the member's orders, newest first. Status: 0 or 1 to pay, 2 paid (to ship),
 * 3 shipped, 4 received (to evaluate), 5 cancelled, 6 refunding, 7 refunded, 8 evaluated. An order
 * travels between screens in a Bundle, so it and its lines are Serializable.
 */
public class OrderBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        private int status;
        private float payment;
        private String shippingPrice;
        private String receiverName;
        private String receiverPhone;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private String addrDetail;
        private String createDate;
        /**
         * The after-sale request: its reason, "1" for a return of the goods and "0" for a refund
         * before shipping, and the description.
         */
        private String refundReason;
        private String refundWay;
        private String refundDesc;
        private List<ItemsBean> items;

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public float getPayment() {
            return payment;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundWay() {
            return refundWay;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One line of the order. salePrice is what the line costs (unit price times quantity);
         * isRated is 1 once the line has been evaluated.
         */
        public static class ItemsBean implements Serializable {
            private int id;
            private int productId;
            private String productName;
            private String skuName;
            private String imgPath;
            private float salePrice;
            private int quantity;
            private int isRated;

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getImgPath() {
                return imgPath;
            }

            public float getSalePrice() {
                return salePrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getIsRated() {
                return isRated;
            }
        }
    }
}
