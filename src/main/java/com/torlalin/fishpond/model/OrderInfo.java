/*
 * Holds everything a single order shows in memory: ids, quantity, money amounts, rating, product
 * name and image, dates, time, status, shipping address and review details. A getter and setter
 * cover each field, but orderreviewtitle and orderreviewdesc come with no matching
 * constructor-only shortcut, only the plain accessors.
 */
package com.torlalin.fishpond.model;

public class OrderInfo {

    // variables
    private int orderid;
    private int productid;
    private int orderprice;
    /**
     * The field and its accessors are spelled orderqunatity, so callers must use getOrderqunatity
     * and setOrderqunatity.
     */
    private int orderqunatity;
    private int orderdeliverycharges;
    private int ordertax;
    /**
     * The total is stored as passed. Nothing here works it out from price, quantity, tax and
     * delivery charge, so keeping those consistent is left to whoever builds the object.
     */
    private int ordertotal;
    private double orderrating;
    private String ordername;
    /**
     * This flag is separate from the review title and description. A true flag does not check that
     * those strings are set.
     */
    private boolean orderreviewstatus;
    private String orderimage;
    private String orderplacedate;
    private String orderdeliverdate;
    private String ordertime;
    /**
     * The shipping address is one flat String, not an address id.
     */
    private String ordershippingaddress;
    private String orderstatus;
    private String orderreviewtitle;
    private String orderreviewdesc;

    //constructor
    public OrderInfo(int orderid, int productid, int orderqunatity, int ordertotal, int orderprice, int ordertax, int orderdeliverycharges, Double rating, String ordername, String orderstatus, String ordertime, String orderdeliverdate, String ordershippingaddress, String orderimage, String orderplacedate, String orderreviewdesc, String orderreviewtitle, boolean orderreviewstatus) {
        // The constructor takes eighteen arguments in an order unlike the fields. For example,
        // ordertotal comes before orderprice, and the eight Strings run name, status, time,
        // deliverdate, shippingaddress, image, placedate, reviewdesc, reviewtitle. Same-type swaps
        // compile silently.
        this.orderid = orderid;
        this.productid = productid;
        this.orderqunatity = orderqunatity;
        this.ordertotal = ordertotal;
        this.orderprice = orderprice;
        this.ordertax = ordertax;
        this.orderdeliverycharges = orderdeliverycharges;
        // The rating arrives as a boxed Double and is unboxed into a primitive. Passing null
        // throws a NullPointerException here.
        this.orderrating = rating;
        this.ordername = ordername;
        this.orderstatus = orderstatus;
        this.ordertime = ordertime;
        this.orderdeliverdate = orderdeliverdate;
        this.ordershippingaddress = ordershippingaddress;
        this.orderimage = orderimage;
        this.orderplacedate = orderplacedate;
        this.orderreviewdesc=orderreviewdesc;
        this.orderreviewtitle=orderreviewtitle;
        this.orderreviewstatus=orderreviewstatus;
    }

    public int getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(int orderprice) {
        this.orderprice = orderprice;
    }

    public int getOrdertax() {
        return ordertax;
    }

    public void setOrdertax(int ordertax) {
        this.ordertax = ordertax;
    }

    /**
     * Returns the primitive boxed as a Double, so the result is never null even though the type
     * allows it.
     */
    public Double getOrderrating() {
        return orderrating;
    }

    /**
     * The setter takes a primitive double, unlike the constructor's Double parameter.
     */
    public void setOrderrating(double orderrating) {
        this.orderrating = orderrating;
    }

    public int getOrdertotal() {
        return ordertotal;
    }

    public void setOrdertotal(int ordertotal) {
        this.ordertotal = ordertotal;
    }

    public String getOrderimage() {
        return orderimage;
    }

    public void setOrderimage(String orderimage) {
        this.orderimage = orderimage;
    }

    public int getOrderdeliverycharges() {
        return orderdeliverycharges;
    }

    public void setOrderdeliverycharges(int orderdeliverycharges) {
        this.orderdeliverycharges = orderdeliverycharges;
    }

    public String getOrderplacedate() {
        return orderplacedate;
    }

    public void setOrderplacedate(String orderplacedate) {
        this.orderplacedate = orderplacedate;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public int getOrderqunatity() {
        return orderqunatity;
    }

    public void setOrderqunatity(int orderqunatity) {
        this.orderqunatity = orderqunatity;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getOrderdeliverdate() {
        return orderdeliverdate;
    }

    public void setOrderdeliverdate(String orderdeliverdate) {
        this.orderdeliverdate = orderdeliverdate;
    }

    public String getOrdershippingaddress() {
        return ordershippingaddress;
    }

    public void setOrdershippingaddress(String ordershippingaddress) {
        this.ordershippingaddress = ordershippingaddress;
    }

    public boolean isOrderreviewstatus() {
        return orderreviewstatus;
    }

    public String getOrderreviewtitle() {
        return orderreviewtitle;
    }

    public String getOrderreviewdesc() {
        return orderreviewdesc;
    }

    public void setOrderreviewdesc(String orderreviewdesc) {
        this.orderreviewdesc = orderreviewdesc;
    }

    public void setOrderreviewstatus(boolean orderreviewstatus) {
        this.orderreviewstatus = orderreviewstatus;
    }

    public void setOrderreviewtitle(String orderreviewtitle) {
        this.orderreviewtitle = orderreviewtitle;
    }
}
