/*
 * Holds one review's values as plain mutable fields: five strings, two int ids and a double
 * rating. The constructor fills all eight at once. Each getter returns the stored value and each
 * setter replaces it without checks, so any value, null strings included, passes through
 * unchanged.
 */
package com.torlalin.fishpond.model;

public class ReviewListInfo {


    private String reviewusername;
    private String reviewtitle;
    private String reviewdesc;
    /**
     * The date stays a String with no parsing, so its format and ordering are whatever the caller
     * supplies.
     */
    private String reviewdate;
    private String reviewuserimage;
    private int reviewuserid;
    private int reviewid;
    /**
     * Stored as a double with no range check, so setReviewrating accepts any value, including
     * negatives or NaN.
     */
    private double reviewrating;

    /**
     * Arguments are positional: five Strings, then the user id, then the review id, then the
     * rating. Swapping two Strings or the two ints still compiles but files each value under the
     * wrong field.
     */
    public ReviewListInfo(String reviewusername, String reviewtitle, String reviewdesc, String reviewdate, String reviewuserimage, int reviewuserid, int reviewid, double reviewrating){
        this.reviewusername = reviewusername;
        this.reviewtitle = reviewtitle;
        this.reviewdesc = reviewdesc;
        this.reviewdate = reviewdate;
        this.reviewuserimage = reviewuserimage;
        this.reviewuserid = reviewuserid;
        this.reviewid = reviewid;
        this.reviewrating = reviewrating;
    }

    public String getReviewusername() {
        return reviewusername;
    }

    public void setReviewusername(String reviewusername) {
        this.reviewusername = reviewusername;
    }

    public String getReviewtitle() {
        return reviewtitle;
    }

    public void setReviewtitle(String reviewtitle) {
        this.reviewtitle = reviewtitle;
    }

    public String getReviewdesc() {
        return reviewdesc;
    }

    public void setReviewdesc(String reviewdesc) {
        this.reviewdesc = reviewdesc;
    }

    public String getReviewdate() {
        return reviewdate;
    }

    public void setReviewdate(String reviewdate) {
        this.reviewdate = reviewdate;
    }

    public String getReviewuserimage() {
        return reviewuserimage;
    }

    public void setReviewuserimage(String reviewuserimage) {
        this.reviewuserimage = reviewuserimage;
    }

    public int getReviewuserid() {
        return reviewuserid;
    }

    public void setReviewuserid(int reviewuserid) {
        this.reviewuserid = reviewuserid;
    }

    public int getReviewid() {
        return reviewid;
    }

    public void setReviewid(int reviewid) {
        this.reviewid = reviewid;
    }

    public double getReviewrating() {
        return reviewrating;
    }

    public void setReviewrating(double reviewrating) {
        this.reviewrating = reviewrating;
    }
}
