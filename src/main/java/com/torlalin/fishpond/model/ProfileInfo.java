/*
 * Holds one user's profile in memory: user id, name, email, mobile number and photo string, with a
 * getter and setter for each.
 */
package com.torlalin.fishpond.model;

public class ProfileInfo {

    // profile details
    private int profileuserid;
    private String profileusername;
    private String profileemail;
    private String profilemobile;
    /**
     * The photo is kept as a String, and nothing here checks its form.
     */
    private String profilephoto;

    /**
     * The parameter order matches the field order: id, username, email, mobile, photo. The last
     * four are Strings, so a swapped pair still compiles.
     */
    public ProfileInfo( int profileuserid,String profileusername,String profileemail,String profilemobile,String profilephoto) {
        this.profileuserid=profileuserid;
        this.profileusername=profileusername;
        this.profileemail=profileemail;
        this.profilemobile=profilemobile;
        this.profilephoto=profilephoto;
    }

    public int getProfileuserid() {
        return profileuserid;
    }

    public void setProfileuserid(int profileuserid) {
        this.profileuserid = profileuserid;
    }

    public String getProfileusername() {
        return profileusername;
    }

    public void setProfileusername(String profileusername) {
        this.profileusername = profileusername;
    }

    public String getProfileemail() {
        return profileemail;
    }

    public void setProfileemail(String profileemail) {
        this.profileemail = profileemail;
    }

    public String getProfilemobile() {
        return profilemobile;
    }

    public void setProfilemobile(String profilemobile) {
        // Setting the mobile number accepts any String, including null or an empty one.
        this.profilemobile = profilemobile;
    }

    public String getProfilephoto() {
        return profilephoto;
    }

    public void setProfilephoto(String profilephoto) {
        this.profilephoto = profilephoto;
    }
}
