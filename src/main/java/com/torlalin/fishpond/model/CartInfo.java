/*
 * Holds the tax, total amount and delivery charge of a cart as whole-number ints, with a getter
 * and setter for each.
 */
package com.torlalin.fishpond.model;

public class CartInfo {

    private int carttax;
    private int cartdeliverycharges;
    private int carttotal_amount;

    /**
     * Takes tax, total, then delivery charge, which is not the field order. All three are int, so
     * swapped arguments compile without warning.
     */
    public CartInfo(int carttax, int carttotal_amount, int cartdeliverycharges) {
        this.carttax = carttax;
        this.carttotal_amount = carttotal_amount;
        this.cartdeliverycharges = cartdeliverycharges;
    }

    public int getCarttax() {
        return carttax;
    }

    public void setCarttax(int carttax) {
        this.carttax = carttax;
    }

    public int getCarttotal_amount() {
        return carttotal_amount;
    }

    public void setCarttotal_amount(int carttotal_amount) {
        this.carttotal_amount = carttotal_amount;
    }

    public int getCartdeliverycharges() {
        return cartdeliverycharges;
    }

    public void setCartdeliverycharges(int cartdeliverycharges) {
        this.cartdeliverycharges = cartdeliverycharges;
    }
}
