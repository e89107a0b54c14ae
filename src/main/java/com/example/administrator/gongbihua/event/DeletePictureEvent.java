/*
 * Holds two int values, set in the constructor and readable or replaceable through the getters and
 * setters.
 */
package com.example.administrator.gongbihua.event;

public class DeletePictureEvent {
    private int pingjialiebiaoxiabiao,tupianxiabiao;

    public DeletePictureEvent(int pingjialiebiaoxiabiao,int tupianxiabiao) {
        this.pingjialiebiaoxiabiao=pingjialiebiaoxiabiao;
        this.tupianxiabiao=tupianxiabiao;
    }

    public int getPingjialiebiaoxiabiao() {
        return pingjialiebiaoxiabiao;
    }

    public void setPingjialiebiaoxiabiao(int pingjialiebiaoxiabiao) {
        this.pingjialiebiaoxiabiao = pingjialiebiaoxiabiao;
    }

    public int getTupianxiabiao() {
        return tupianxiabiao;
    }

    public void setTupianxiabiao(int tupianxiabiao) {
        this.tupianxiabiao = tupianxiabiao;
    }
}
