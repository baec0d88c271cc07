/*
 * Registration screen that collects username, email, mobile, password, confirmation and an
 * optional picked image. onCreate binds the views in allocatememory and then wires the listeners
 * in SetEvents. The focus listeners show or hide the icon next to each field, and the camera
 * button opens the image picker, whose result onActivityResult stores as a URI string. Pressing
 * sign up captures the field values and passes seven strings in a fixed order to APICall, which
 * calls ParsingData.SignUpApiCAll off the main thread behind a non-cancellable dialog. A success
 * value of "1" opens MainActivity, "0" shows the server message, and any other value shows nothing
 * once the dialog closes. The dialog field is shared with onDestroy.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUp extends AppCompatActivity {

    Context ctx = this;
    /**
     * These strings are filled at click time and sent positionally, so their order in
     * SignupApiCall must match the parameter order of SignUpApiCAll.
     */
    String apiemail;
    String apipassword;
    String apiconfirmpwd;
    String apifcmid;
    String apimobile;
    /**
     * Holds the picked image URI as text and keeps its default null until a pick returns
     * RESULT_OK; that value is what the request sends.
     */
    String apiprofilepic;
    String apiusername;
    EditText username,email,mobile,password,confirmpassword;
    /**
     * Each img field is the icon next to the matching input, toggled by that input's focus
     * listener.
     */
    ImageView btncamera,imgusername,imgemail,imgmobile,imgpassword,imgconfirmpassword,imgsignin;
    Button btnsignup;
    ParsingData parsingData;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);

        // Must come before SetEvents, because the listeners are attached to views that
        // findViewById assigns here.
        allocatememory();
        SetEvents();
    }

    private void SetEvents() {
        btncamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a picker over the device's external image store; the chosen item comes
                // back through onActivityResult.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // onActivityResult does not compare the request code, so any RESULT_OK result that
                // carries data sets the profile picture.
                startActivityForResult(pickPhoto, 1);
            }
        });
        btnsignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignupApiCall();
            }
        });
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                // The icon is hidden only when the field loses focus while empty; gaining focus,
                // or leaving with text, shows it. For example, tapping into an empty field shows
                // the icon, tabbing out empty hides it, and tabbing out after typing "ann" keeps
                // it visible.
                if (!hasfocus && username.getText().toString().isEmpty()){
                    if (username.getText().toString().isEmpty()){
                        imgusername.setVisibility(View.INVISIBLE);
                    }
                }
                else{

                    imgusername.setVisibility(View.VISIBLE);

                }
            }
        });
        // Same show and hide rule as the username field, applied to the email icon.
        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus && email.getText().toString().isEmpty()){
                    if (email.getText().toString().isEmpty()){
                        imgemail.setVisibility(View.INVISIBLE);
                    }
                }
                else{

                    imgemail.setVisibility(View.VISIBLE);

                }

            }
        });
        // Same rule, applied to the mobile icon.
        mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus && mobile.getText().toString().isEmpty()){
                    if (mobile.getText().toString().isEmpty()){
                        imgmobile.setVisibility(View.INVISIBLE);
                    }
                }
                else{

                    imgmobile.setVisibility(View.VISIBLE);

                }

            }
        });
        // Same rule, applied to the password icon.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus && password.getText().toString().isEmpty()){
                    if (password.getText().toString().isEmpty()){
                        imgpassword.setVisibility(View.INVISIBLE);
                    }
                }
                else{

                    imgpassword.setVisibility(View.VISIBLE);

                }

            }
        });
        // Same rule, applied to the confirmation icon.
        confirmpassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus && confirmpassword.getText().toString().isEmpty()){
                    if (confirmpassword.getText().toString().isEmpty()){
                        imgconfirmpassword.setVisibility(View.INVISIBLE);
                    }
                }
                else{

                    imgconfirmpassword.setVisibility(View.VISIBLE);

                }

            }
        });
        // Starts SignIn without finishing this activity, so SignUp remains on the back stack
        // beneath it.
        imgsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(SignUp.this,SignIn.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The picked photo is sent as the profile picture on sign-up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous value in place; the null check on data guards
        // getData.
        if (resultCode == RESULT_OK && data != null) {
            // If getData returns null, String.valueOf produces the four-letter text "null" and not
            // a null reference.
            apiprofilepic = String.valueOf(data.getData());
        }
    }

    /**
     * Takes a snapshot of every field at click time; later edits do not affect a request that is
     * already running.
     */
    private void SignupApiCall() {
        apiusername = username.getText().toString();
        apiemail = email.getText().toString();
        apimobile = mobile.getText().toString();
        apipassword = password.getText().toString();
        apiconfirmpwd = confirmpassword.getText().toString();
        // The position of each value becomes its params index in doInBackground: 0 email, 1
        // password, 2 confirmation, 3 fcmid, 4 mobile, 5 picture, 6 username.
        new APICall().execute(apiemail,apipassword,apiconfirmpwd,apifcmid,apimobile,apiprofilepic,apiusername );
    }

    private void allocatememory() {
        imgsignin = findViewById(R.id.imgsign_up);
        btnsignup = findViewById(R.id.btnsignup);
        username = findViewById(R.id.username);
        email = findViewById(R.id.edtemail);
        mobile = findViewById(R.id.edtmobile);
        password = findViewById(R.id.password1);
        confirmpassword = findViewById(R.id.confirmpassword);
        imgusername = findViewById(R.id.imgusername);
        imgemail = findViewById(R.id.imgemail);
        imgmobile = findViewById(R.id.imgmobile);
        imgpassword = findViewById(R.id.imgpassword);
        imgconfirmpassword = findViewById(R.id.imgconfirmpassword);
        btncamera = findViewById(R.id.btncamera);
        parsingData = new ParsingData();


    }

    // The progress dialog must not outlive the screen when it goes while a request runs.
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs one sign-up request and turns the reply into navigation or a toast.
     */
    private class APICall extends AsyncTask<String, String, String> {
        /**
         * Starts as "", so an IOException makes onPostExecute fail to parse and show the generic
         * toast.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run replaces the shared field, so onDestroy only sees the most recent dialog.
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Not cancellable, so the progress dialog stays up until onPostExecute or onDestroy
            // dismisses it.
            dialog.setCancelable(false);
            try {
                // A failure to set the transparent background is only printed; the dialog is still
                // shown.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        protected String doInBackground(String... params) {

            try {
                // Runs on a background thread and reads the seven values in the order
                // SignupApiCall passed them.
                result = parsingData.SignUpApiCAll(params[0],params[1],params[2],params[3],params[4],params[5],params[6]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The isShowing check covers a dialog that onDestroy has already dismissed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            try {


                JSONObject root = new JSONObject(response);
                // A missing "success", "message" or "data" key throws JSONException and leads to
                // the generic toast.
                String success = root.getString("success");
                String message = root.getString("message");
                // The value is unused, but the reply must still contain this key.
                root.getString("data");


                // For "1", MainActivity is started and then the message is toasted; for "0", only
                // the toast appears; any other value, such as "2", gives no feedback.
                if (success.equals("1")) {

                    Intent   intent = new Intent(SignUp.this, MainActivity.class);
                    startActivity(intent);
                    Toast.makeText(ctx, ""+message, Toast.LENGTH_SHORT).show();

                } else if (success.equals("0")) {

                    Toast.makeText(ctx, "" + message, Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                // Also covers the empty string returned after an IOException.
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
