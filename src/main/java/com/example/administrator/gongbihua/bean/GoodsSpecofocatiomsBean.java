/*
 * Lists a product's attributes, each a DataBean with its id, name, isSku flag and its ValuesBean
 * choices, each a value id and its text. The list sits directly under data, with one DataBean per
 * attribute.
 */
package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * A product's attributes (URL.GOODSPRODUCTSATTRIBUTES); isSku 1 marks those a SKU is chosen by.
 */
public class GoodsSpecofocatiomsBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int attributeId;
        private String attributeName;
        /**
         * An attribute whose isSku is not 1 is descriptive only; its values do not pick a SKU.
         */
        private int isSku;
        private List<ValuesBean> values;

        public int getAttributeId() {
            return attributeId;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public int getIsSku() {
            return isSku;
        }

        public List<ValuesBean> getValues() {
            return values;
        }
    }

    public static class ValuesBean {
        private int valueId;
        private String valueStr;

        public int getValueId() {
            return valueId;
        }

        public String getValueStr() {
            return valueStr;
        }
    }
}
