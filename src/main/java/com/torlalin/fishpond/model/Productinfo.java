/*
 * Holds display data for either a product listing or an order row, depending on which of its two
 * constructors is used. Each constructor fills only its own fields and leaves the rest null. There
 * are no setters, so the values never change after construction.
 */
package com.torlalin.fishpond.model;

public class Productinfo {

    //Product Information
   private String Product_Name;
   private String  Product_Price;
   /**
    * Despite the name, this is a boolean flag rather than an image reference.
    */
   private boolean Product_Image;

   //Product Order Information
   private String order_id;
   private String order_status;
   private String order_placed_date;
   private String order_time;
   private String order_deliverd_date;

    //product Information
    public Productinfo(String productName, String productPrice, boolean productImage) {
        // The listing form sets name, price and the image flag only. Every order field read later
        // comes back as null.
        Product_Name = productName;
        Product_Price = productPrice;
        Product_Image = productImage;
    }

    //Product Order Information
    public Productinfo(boolean productImage, String order_id, String productName, String order_status, String order_placed_date,String order_time,String order_deliverd_date) {
        // The order form never sets Product_Price, so getProduct_Price returns null for objects
        // built this way.
        Product_Image = productImage;
        this.order_id = order_id;
        Product_Name = productName;
        this.order_status = order_status;
        this.order_placed_date = order_placed_date;
        // The order id and all the dates and times are kept as Strings, exactly as passed.
        this.order_time=order_time;
        this.order_deliverd_date=order_deliverd_date;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public String getProduct_Price() {
        return Product_Price;
    }

    public boolean isProduct_Image() {
        return Product_Image;
    }

    public String getOrder_id(){return order_id;}

    public String getOrder_status(){return order_status;}

    public String getOrder_placed_date(){return order_placed_date;}

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_deliverd_date(){return order_deliverd_date;}

}
