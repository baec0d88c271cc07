/*
 * Two buttons feed one background task: the submit button sends only the email, and the verify
 * button sends the email and the OTP. The number of arguments tells the task which request to
 * make. A progress dialog stays up while the request runs, and the reply's message is shown as a
 * toast. Only a verification reply whose success is "1" moves on, passing the email to the next
 * screen. A missing key or an unreadable reply shows a generic error toast instead.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Password recovery: sends the email for an OTP, then verifies the OTP and, on success, opens
 * CreateNewPassword.
 */
public class ForgotPassword extends AppCompatActivity {

    Context ctx = this;
    EditText edtemail, edtotp;
    Button btnsubmit, btnverify;
    ParsingData parsingData;
    Dialog dialog;
    /**
     * Both calls store the email here before running, and the task reads it when the reply
     * arrives, so the next screen gets the email from the latest request.
     */
    String apiemail, apiotp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotPasswordApiCall();
            }
        });
        btnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtpVerificationApiCall();
            }
        });
    }

    private void ForgotPasswordApiCall() {
        apiemail = edtemail.getText().toString();
        // One argument, so the task takes the request-OTP path.
        new APICall().execute(apiemail);
    }

    private void OtpVerificationApiCall() {
        apiemail = edtemail.getText().toString();
        apiotp = edtotp.getText().toString();
        // Two arguments make the task verify; the email is read again so that the field's current
        // text is what gets checked.
        new APICall().execute(apiemail, apiotp);
    }

    private void allocatememory() {
        edtemail = findViewById(R.id.edtemail);
        edtotp = findViewById(R.id.edtotp);
        btnsubmit = findViewById(R.id.btnsubmit);
        btnverify = findViewById(R.id.btnverify);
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
     * Given the email alone it asks for an OTP; given the email and the OTP it verifies them.
     */
    private class APICall extends AsyncTask<String, String, String> {
        String result = "";
        boolean verification;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        protected String doInBackground(String... params) {
            // The argument count chooses the request: one means email only, two means email and
            // OTP. The flag is kept for onPostExecute, which runs on the same task object.
            verification = params.length == 2;
            try {
                if (verification) {
                    result = parsingData.OtpVerificationApiCall(params[0], params[1]);
                } else {
                    result = parsingData.ForgotPasswordApiCall(params[0]);
                }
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
                JSONObject root = new JSONObject(response);
                String success = root.getString("success");
                String message = root.getString("message");
                // The value is unused, but getString throws when the key is absent, so a reply
                // without data counts as unreadable.
                root.getString("data");
                Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                // Requesting the OTP never navigates, whatever success says; only a verification
                // reply with success "1" opens the next screen.
                if (verification && success.equals("1")) {
                    startActivity(new Intent(ForgotPassword.this, CreateNewPassword.class).putExtra("email", apiemail));
                }
            } catch (JSONException e) {
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
