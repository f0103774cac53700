// Stand-in for the channel SDK's order record (the SDK is not rebuilt): the setters the app
// calls, and what the billing stand-in reads back.
package com.quicksdk.entity;

public class OrderInfo {

    private String cpOrderID;
    private String goodsID;
    private String goodsName;
    private int count;
    private double amount;
    private String extrasParams;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    @Override
    public String toString() {
        return "{cpOrderID=" + cpOrderID + ", goodsID=" + goodsID + ", goodsName=" + goodsName
                + ", count=" + count + ", amount=" + amount + "}";
    }
}
