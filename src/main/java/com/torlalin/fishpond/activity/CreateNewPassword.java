/*
 * Lets the user type a new password twice and submits it with an email taken from the launching
 * intent, then moves to SignIn when the server reports success. allocatememory binds the views,
 * reads the "email" extra and creates ParsingData before setEvents attaches the submit and sign-up
 * handlers. Submitting starts an APICall task that shows a blocking progress dialog, calls
 * ParsingData off the main thread and then handles the JSON reply. The dialog field is shared with
 * onDestroy, which closes the dialog if the screen goes first.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class CreateNewPassword extends AppCompatActivity {


    ImageView signupimg;
    EditText edtnewpwd,edtconfirmnewpwd;
    Button btnsubmitnew;
    /**
     * apiemail starts as "" so a launch without the extra still sends a non-null email.
     */
    String apiemail="",apinewpassword,apiconfirmpwd;
    ParsingData parsingData;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_new_password);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        btnsubmitnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateNewPasswordApiCall();
            }
        });
        signupimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SignUp on top of this screen. This activity is not finished, so pressing
                // back returns here.
                Intent intent=new Intent(CreateNewPassword.this, SignUp.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Both entries are sent exactly as typed. They travel by position as email, new password and
     * confirmation, which doInBackground reads as params[0], params[1] and params[2].
     */
    private void CreateNewPasswordApiCall() {
        apinewpassword=edtnewpwd.getText().toString();
        apiconfirmpwd=edtconfirmnewpwd.getText().toString();
        new APICall().execute(apiemail,apinewpassword,apiconfirmpwd);
    }

    private void allocatememory() {
        edtnewpwd=findViewById(R.id.newpassword);
        edtconfirmnewpwd=findViewById(R.id.confirmnew);
        btnsubmitnew=findViewById(R.id.btnsubmitnewpwd);
        signupimg=findViewById(R.id.signupimg);
        // Keeps the "" default when the launching intent carries no "email" extra.
        if (getIntent().getStringExtra("email") != null) {
            apiemail = getIntent().getStringExtra("email");
        }
        parsingData=new ParsingData();
    }

    // The progress dialog must not outlive the screen when it goes while a request runs.
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private class APICall extends AsyncTask<String, String, String> {

        /**
         * Starts empty so a failed request returns "", which onPostExecute cannot parse and
         * reports with the generic toast.
         */
        String result = "";


        ///////////////on Start Implementation ////////////////
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog belongs to this activity, so onDestroy can close it if the screen goes
            // while the request runs.
            dialog = new Dialog(CreateNewPassword.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);

            try {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // An IOException is printed and leaves result at "".
                result = parsingData.CreateNewPasswordApiCall(params[0],params[1],params[2]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                JSONObject json = new JSONObject(response);
                String recivedsuccess = json.getString("success");
                String recivedmessage = json.getString("message");
                json.getString("data");
                // On "1" the message is toasted and SignIn opens. This screen stays on the back
                // stack under it.
                if (recivedsuccess.equals("1")) {
                    Toast.makeText(CreateNewPassword.this, recivedmessage, Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(CreateNewPassword.this, SignIn.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(CreateNewPassword.this, recivedmessage, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Reached for unparsable text, including "" after a network failure, and for a
                // reply missing any of the three keys.
                Toast.makeText(CreateNewPassword.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
