package com.example.administrator.gongbihua.bean;

/**
 * One SKU attribute's choice on the product screen: the attribute's position in the list of SKU
 * attributes and the index of its chosen value.
 */
public class SpecificationCountBean {
    private int position;
    private int i;

    public SpecificationCountBean(int position, int i) {
        this.position = position;
        this.i = i;
    }

    public int getPosition() {
        return position;
    }

    public int getI() {
        return i;
    }
}
