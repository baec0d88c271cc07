/*
 * Holds one delivery address in memory: its own id, the owning user id, the recipient name,
 * locality, city, state, pin code and two phone numbers, with a getter and setter for each.
 */
package com.torlalin.fishpond.model;

public class AddressInfo {

    //variables
    private int addressid;
    /**
     * This is the id of the user the address belongs to, kept apart from the address's own id.
     */
    private int userid;
    private String addressusernm;
    private String addressstate;
    /**
     * The pin code and the phone numbers are Strings, so leading zeros and any formatting
     * characters are kept as given.
     */
    private String addresspincode;
    private String addresscity;
    private String addresslocality;
    private String addressmobile;
    private String addressaltmobile;

    /**
     * The parameters come in a different order from the fields: locality, city, state, pincode,
     * mobile, altmobile. Those six are all Strings, so passing them in field order still compiles
     * but files the values under the wrong fields.
     */
    public AddressInfo(int addressid, int userid, String addressusernm, String addresslocality, String addresscity, String addressstate, String addresspincode, String addressmobile, String addressaltmobile) {
        this.addressid = addressid;
        this.userid = userid;
        this.addressusernm = addressusernm;
        this.addresslocality = addresslocality;
        this.addresscity = addresscity;
        this.addressstate = addressstate;
        this.addresspincode = addresspincode;
        // The primary and alternate mobile numbers sit next to each other at the end of the
        // constructor, so swapping them goes unnoticed by the compiler.
        this.addressmobile = addressmobile;
        this.addressaltmobile = addressaltmobile;
    }

    public int getAddressid() {
        return addressid;
    }

    public void setAddressid(int addressid) {
        this.addressid = addressid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAddressusernm() {
        return addressusernm;
    }

    public void setAddressusernm(String addressusernm) {
        this.addressusernm = addressusernm;
    }

    public String getAddresslocality() {
        return addresslocality;
    }

    public void setAddresslocality(String addresslocality) {
        this.addresslocality = addresslocality;
    }

    public String getAddresscity() {
        return addresscity;
    }

    public void setAddresscity(String addresscity) {
        this.addresscity = addresscity;
    }

    public String getAddressstate() {
        return addressstate;
    }

    public void setAddressstate(String addressstate) {
        this.addressstate = addressstate;
    }

    public String getAddresspincode() {
        return addresspincode;
    }

    public void setAddresspincode(String addresspincode) {
        this.addresspincode = addresspincode;
    }

    public String getAddressmobile() {
        return addressmobile;
    }

    public void setAddressmobile(String addressmobile) {
        this.addressmobile = addressmobile;
    }

    public String getAddressaltmobile() {
        return addressaltmobile;
    }

    public void setAddressaltmobile(String addressaltmobile) {
        this.addressaltmobile = addressaltmobile;
    }
}
