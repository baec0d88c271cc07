/*
 * Offers one method per named operation, each returning a JSON text. Apart from SigninApiCall,
 * each method copies its arguments into same-named instance fields, and some log them. Every
 * method then writes a fixed JSON object into the shared result field and returns it. The reply
 * depends only on which method was called, never on the arguments. Each returned object has
 * success set to 1, a method-specific message, and data as an empty string.
 */
package com.torlalin.fishpond.util;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class ParsingData {

    /**
     * Fields start as empty strings, not null. Several methods write the same field (userid,
     * apitoken, email and others), so each field holds only the value from the most recent call on
     * this instance that set it.
     */
    private String userid = "", apitoken = "", name = "", address = "", city = "", locality = "", mobile = "", altermobile = "", pincode = "", state = "";
    private String result = "", email = "", newpassword = "", query = "", confirmnewpassword = "", profilepic = "", otp = "", title = "", desc = "", orderid = "", productid = "",
            rating = "", password = "", fcmid = "", cartid = "", username = "";
    private OkHttpClient httpClient = new OkHttpClient();



    //1. Signin API CALL
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String SigninApiCall(String name1, String email1,String mobile1) throws IOException {

        // Unlike the other methods, the three arguments are not stored. The reply is the same
        // literal whatever they hold, so SigninApiCall(null, null, null) still yields success 1
        // and "Signin Successfully".
        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Signin Successfully\",\n" +
                "\"data\": \"\"\n" +
                "}";


        return result;
    }//1. Sigin API CALL

    //2.ForgotPasssword Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String ForgotPasswordApiCall(String email) throws IOException {


        this.email = email;


        // The email alone is the log message, unlike the concatenated log lines elsewhere, where a
        // null argument simply prints as "null".
        Log.d("forgotPasswordApi" , this.email);

        // Same JSON shape as every reply here: success 1, a message, and data as an empty string,
        // written with \n breaks that JSON parsers treat as whitespace.
        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Your Email SuccessFully Submit\",\n" +
                "\"data\": \"\"\n" +
                "}";


        return result;
    }//2.ForgotPasssword Api Call

    //3.Otp Verification Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String OtpVerificationApiCall(String email,String otp) throws IOException {

        this.email = email;
        this.otp = otp;

        Log.d("OtpVerificationApi" ,this.email);

        // The reply does not depend on the otp value, so any code passed here gets success 1.
        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Otp Will Send to Your Mail\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//3.Otp Verification Api Call

    //4.Create New Password Api Call
    public String CreateNewPasswordApiCall(String email, String newpassword,String confirmnewpassword) throws IOException {

        // This method, like SupportApiCall and BreakDownApiCall, carries no @RequiresApi(KITKAT)
        // mark, so lint does not require callers to guard it on API 19.
        this.email = email;
        this.newpassword = newpassword;
        // Both password values are stored as given. Nothing here compares newpassword with
        // confirmnewpassword, so differing values still get success 1.
        this.confirmnewpassword = confirmnewpassword;

        Log.d("CreateNewPasswordApi" ,this.email);

        // The message value has a leading and a trailing space, so a caller comparing it to
        // trimmed text must trim first.
        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\" Successfully Create New Password \",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//4.Create New Password Api Call

    //5. sign up api call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String SignUpApiCAll(String email, String password, String confirmnewpassword, String fcmid,String mobile, String profilepic,String username) throws IOException {

        // All seven arguments are copied into fields with no logging. confirmnewpassword reuses
        // the field also written by CreateNewPasswordApiCall.
        this.email =email;
        this.password = password;
        this.confirmnewpassword = confirmnewpassword;
        this.fcmid = fcmid;
        this.mobile =mobile;
        this.profilepic = profilepic;
        this.username = username;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Signup SuccessFully\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//5. sign Up api call

    //6.Support Api Call
    public String SupportApiCall(String userid,String apitoken, String query) throws IOException {

        // apitoken is stored but left out of the log below, which shows only userid and query.
        this.userid = userid;
        this.apitoken = apitoken;
        this.query = query;

        Log.d("SupportApi" ,this.userid+"  "+this.query);

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\" Your Feedback Send Successfully \",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//6.Support Api Call

    //7. Show New Products Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String ShowNewProductsApiCall(String userid,String apitoken) throws IOException {

        // Stores userid and apitoken only. The reply's data is an empty string, not a list, so a
        // caller expecting an array under data must handle a string there.
        this.userid = userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"New Products\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//7. Show New Products Api Call

    //8. UserProfile Api2 Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String UserProfileApiCall2(String userid, String apitoken) throws IOException {

        // Same two-field pattern; data carries no profile values, just an empty string.
        this.userid = userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"User profile Found\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//8. UserProfile Api2 Call

    //9. Edit Profile Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String EditProfileApiCall(String userid, String apitoken, String name, String email,String profilepic,String mobile) throws IOException {

        // name, email, profilepic and mobile are shared with the sign-up and address calls, so
        // this overwrites whatever those calls stored on the same instance.
        this.userid = userid;
        this.apitoken = apitoken;
        this.name = name;
        this.email = email;
        this.profilepic = profilepic;
        this.mobile = mobile;

        Log.d("EditProfileApi" , this.userid+"  "+this.name+"  "+this.email+" "+this.profilepic+"  "+this.mobile);

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Your Profile has been Updated Successfully\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//9. Edit Profile Api Call

    //10. WhishList Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String WishListApiCall(String userid,String apitoken) throws IOException {

        this.userid =userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"WishList Fetch Successfully\",\n" +
                "\"data\": \"\"\n" +
                "}";

     return result;
    }//10. WhishList Api Call

    //11. UserCartList Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String UserCartListApiCall(String userid,String apitoken) throws IOException {

        this.userid = userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Cartlist Fetch Successfully\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//11. UserCartList Api Call

    //12. OrderList Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String OrderListApiCall(String userid,String apitoken) throws IOException {

        this.userid = userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Order List Fetch SuccessFully\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//12. OrderList Api Call

    //13. ViewSingleOrderDetails Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String ViewSingleOrderDetailsApiCall(String userid,String apitoken,String orderid) throws IOException {

        // orderid goes into the same field that SubmitProductReviewAPiCall also writes.
        this.userid = userid;
        this.apitoken = apitoken;
        this.orderid = orderid;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Order Details Fetch Successfully\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//13. ViewSingleOrderDetails Api Call

    //14. Submit Product Review APi Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String SubmitProductReviewAPiCall(String userid,String apitoken,String rating,String title,String desc,String orderid,String productid) throws IOException {

        this.userid = userid;
        this.apitoken = apitoken;
        // rating arrives as a String and is kept unparsed, so "4.5" and "abc" are stored alike.
        // This class never converts it to the double that ReviewListInfo holds.
        this.rating = rating;
        this.title = title;
        this.desc = desc;
        this.orderid = orderid;
        this.productid = productid;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Review Submitted\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//14. Submit Product Review APi Call

    //15. ViewProductReviewList APi Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String ViewProductReviewListAPiCall(String userid, String apitoken) throws IOException {

        // Takes no productid, only userid and apitoken, and the reply is the same for every user.
        this.userid = userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Review List\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//15. ViewProductReviewList APi Call

    //16. Add new Address Api Call
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String AddNewAddressApicall(String userid,String apitoken,String name,String address,String locality,String city,String mobile,String pincode,String altermobile,String state) throws IOException {

        // Assignments run in a different order from the parameters (mobile and altermobile before
        // city). Each argument still goes to its same-named field, so this order has no effect.
        this.userid = userid;
        this.apitoken = apitoken;
        this.name = name;
        this.address = address;
        this.locality = locality;
        this.mobile = mobile;
        this.altermobile = altermobile;
        this.city = city;
        this.pincode = pincode;
        this.state = state;

        // Logs every address value except apitoken, in parameter order rather than assignment
        // order.
        Log.d("AddNewAddressApiParams",this.userid+"  "+this.name+"  "+this.address+" "+this.locality+"  "+this.city+" "+this.mobile+"  "+this.pincode+" "+this.altermobile+" "+this.state);

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\" Successfully Add new Address \",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//16. Add new Address Api Call

    //17. Select Address API CALl
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String SelectAddressApiCall(String userid,String apitoken) throws IOException {

        // Stores only userid and apitoken; the reply's data holds no addresses.
        this.userid = userid;
        this.apitoken = apitoken;

        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\"Addresses are Fetch Successfully\",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//17. Select Address API CALl

    //18. Break Api Call
    public String BreakDownApiCall(String userid,String apitoken, String cartid) throws IOException {

        // cartid is the only value kept beyond userid and apitoken, and it is logged alongside
        // userid.
        this.userid = userid;
        this.apitoken = apitoken;
        this.cartid = cartid;

        Log.d("BreakDownApiparams" ,this.userid+"  "+this.cartid);

        // The message has surrounding spaces, as in several replies above.
        result = "{\n" +
                "\"success\": 1,\n" +
                "\"message\":\" BreakDown Details Fetch Successfully \",\n" +
                "\"data\": \"\"\n" +
                "}";

        return result;
    }//18. Break Api Call


}
