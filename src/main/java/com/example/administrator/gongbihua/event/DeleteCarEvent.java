package com.example.administrator.gongbihua.event;

/**
 * Posted once an order is made from cart lines: the ids of those lines, comma-joined, to be
 * deleted from the cart.
 */
public class DeleteCarEvent {
    private String ids;

    public DeleteCarEvent(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }
}
