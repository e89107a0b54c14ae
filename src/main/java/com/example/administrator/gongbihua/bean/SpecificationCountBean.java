package com.example.administrator.gongbihua.bean;

/**
 * One SKU attribute's choice on the product screen: the attribute's position in the list of SKU
 * attributes and the index of its chosen value.
 */
public class SpecificationCountBean {
    private int position;
    private int valueIndex;

    public SpecificationCountBean(int position, int valueIndex) {
        this.position = position;
        this.valueIndex = valueIndex;
    }

    public int getPosition() {
        return position;
    }

    public int getValueIndex() {
        return valueIndex;
    }
}
