/*
 * Describes one purchasable item: its status, title, description, item id, image URL, extra data,
 * price, discount, type and quantity. No field has an initializer, so the strings are null and the
 * numbers are 0 until their setters run. Three extra getters return existing fields under other
 * names: getProductId returns itemId, getAmount returns quantity and getPartnerTransId returns
 * extraData. Setting those fields is therefore the only way to change what the extra getters
 * return.
 */
package com.pelleren.vtcid.lib.common;

public final class ProductInfo {

    private String status;
    private String title;
    private String description;
    private String itemId;
    private String imageUrl;
    private String extraData;

    private double discount;
    private double price;
    private int type;
    private int quantity;

    public final String getStatus() {
        return this.status;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public final int getType() {
        return type;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final String getItemId() {
        return itemId;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final double getDiscount() {
        return discount;
    }

    public final String getTitle() {
        return title;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final double getPrice() {
        return price;
    }

    /**
     * Returns the same value as getItemId, so setItemId controls both.
     */
    public final String getProductId() {
        return itemId;
    }

    /**
     * Returns the same value as getQuantity.
     */
    public final int getAmount() {
        return quantity;
    }

    /**
     * Returns extraData, the same value as getExtraData.
     */
    public final String getPartnerTransId() {
        return extraData;
    }

}
