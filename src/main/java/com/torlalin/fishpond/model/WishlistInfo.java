/*
 * Holds one wishlist entry as mutable fields: two int ids plus the product's name, price and image
 * as Strings. The constructor sets all five at once, and each getter/setter pair reads or
 * overwrites one field without validation.
 */
package com.torlalin.fishpond.model;

public class WishlistInfo {


    private int wishlistid;
    private int wishlistproductid;
    private String wishlistproductname;
    /**
     * Price is a String, so sums or comparisons need parsing by the caller, and text such as a
     * currency sign passes through untouched.
     */
    private String wishlistproductprice;
    private String wishlistproductimage;

    /**
     * The two int ids come first, wishlistid before wishlistproductid; passing them in reverse
     * compiles silently.
     */
    public WishlistInfo(int wishlistid, int wishlistproductid, String wishlistproductname, String wishlistproductprice, String wishlistproductimage) {
        this.wishlistid = wishlistid;
        this.wishlistproductid = wishlistproductid;
        this.wishlistproductname = wishlistproductname;
        this.wishlistproductprice = wishlistproductprice;
        this.wishlistproductimage = wishlistproductimage;
    }


    public int getWishlistid() {
        return wishlistid;
    }

    public void setWishlistid(int wishlistid) {
        this.wishlistid = wishlistid;
    }

    public int getWishlistproductid() {
        return wishlistproductid;
    }

    public void setWishlistproductid(int wishlistproductid) {
        this.wishlistproductid = wishlistproductid;
    }

    public String getWishlistproductname() {
        return wishlistproductname;
    }

    public void setWishlistproductname(String wishlistproductname) {
        this.wishlistproductname = wishlistproductname;
    }

    public String getWishlistproductprice() {
        return wishlistproductprice;
    }

    public void setWishlistproductprice(String wishlistproductprice) {
        this.wishlistproductprice = wishlistproductprice;
    }

    public String getWishlistproductimage() {
        return wishlistproductimage;
    }

    public void setWishlistproductimage(String wishlistproductimage) {
        this.wishlistproductimage = wishlistproductimage;
    }
}
