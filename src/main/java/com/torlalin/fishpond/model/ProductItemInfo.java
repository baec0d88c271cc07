/*
 * Holds one catalogue product in memory: id, name, image string, category, description, five
 * separate specification strings, price and rating. A getter and setter cover each field. The five
 * specification fields do not map one-to-one onto the single product_spec text column of the
 * product table in the database helper.
 */
package com.torlalin.fishpond.model;

public class ProductItemInfo {

    // variables
    private int productid;
    /**
     * Price and rating are doubles here, while the product table stores both as TEXT, so moving a
     * value between the two needs a conversion.
     */
    private double productprice;
    private String productimage;
    private String productname;
    private String productdesc;
    /**
     * Capacity, depth, circumference, LED and material are free-form Strings, so units and number
     * formats are whatever the caller supplies.
     */
    private String productspeccapacity;
    private String productspecdepth;
    private String productspeccircumference;
    private String productspecled;
    private String productspecmaterial;
    /**
     * The rating is a plain double with no range check anywhere in this class.
     */
    private double productrating;
    private String productcategory;

    //constructor
    public ProductItemInfo(int productid, String productname, String productimage, String productcategory, String productdesc, String productspecmaterial, String productspecled, String productspecdepth, String productspeccircumference, String productspeccapacity, double productprice, double productrating) {
        // The parameter order is id, name, image, category, desc, then material, led, depth,
        // circumference, capacity, then price, rating. That is not the field order. Nine Strings
        // in a row means a misplaced argument compiles and silently mislabels a value, for example
        // depth shown as circumference.
        this.productid = productid;
        this.productname = productname;
        this.productimage = productimage;
        this.productcategory = productcategory;
        this.productdesc = productdesc;
        this.productspecmaterial = productspecmaterial;
        this.productspecled = productspecled;
        this.productspecdepth = productspecdepth;
        this.productspeccircumference = productspeccircumference;
        this.productspeccapacity = productspeccapacity;
        // Price and rating are the only doubles, and they come last. Swapping them also compiles.
        this.productprice = productprice;
        this.productrating = productrating;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductimage() {
        return productimage;
    }

    public void setProductimage(String productimage) {
        this.productimage = productimage;
    }

    public String getProductcategory() {
        return productcategory;
    }

    public void setProductcategory(String productcategory) {
        this.productcategory = productcategory;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductspecmaterial() {
        return productspecmaterial;
    }

    public void setProductspecmaterial(String productspecmaterial) {
        this.productspecmaterial = productspecmaterial;
    }

    public String getProductspecled() {
        return productspecled;
    }

    public void setProductspecled(String productspecled) {
        this.productspecled = productspecled;
    }

    public String getProductspecdepth() {
        return productspecdepth;
    }

    public void setProductspecdepth(String productspecdepth) {
        this.productspecdepth = productspecdepth;
    }

    public String getProductspeccircumference() {
        return productspeccircumference;
    }

    public void setProductspeccircumference(String productspeccircumference) {
        this.productspeccircumference = productspeccircumference;
    }

    public String getProductspeccapacity() {
        return productspeccapacity;
    }

    public void setProductspeccapacity(String productspeccapacity) {
        this.productspeccapacity = productspeccapacity;
    }

    public double getProductprice() {
        return productprice;
    }

    /**
     * The price is stored as given, with no rounding or sign check.
     */
    public void setProductprice(double productprice) {
        this.productprice = productprice;
    }

    public double getProductrating() {
        return productrating;
    }

    public void setProductrating(double productrating) {
        this.productrating = productrating;
    }
}
