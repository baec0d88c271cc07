/*
 * Login screen. onCreate inflates the layout, allocatememory binds the views and helpers, and
 * setEvents wires the click handlers. Pressing sign in reads the email and password fields and
 * passes them, with fcmid, to the APICall task. The task shows a blocking progress dialog, runs
 * ParsingData.SigninApiCall on a background thread and parses the JSON reply back on the main
 * thread. A success value of "1" opens MainActivity; any other value, or a reply that cannot be
 * parsed, only shows a toast. The dialog field is shared by the task and onDestroy so that either
 * one can dismiss it.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.databaseadapter.dbAdapter;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignIn extends AppCompatActivity {

    /**
     * Reused by the click handlers and by onPostExecute; each use assigns a fresh Intent before
     * starting it.
     */
    Intent intent;
    /**
     * The activity itself, kept so the inner task can build its dialog and toasts from it.
     */
    Context ctx = this;
    Button signin;
    ImageView imgsignup;
    TextView txtforgot;
    EditText edtemail, edtpassword;
    ImageButton btnfacebook;
    ImageButton btngoogleplus;

    String email;
    String password;
    /**
     * Sent as the third request argument, after email and password.
     */
    String fcmid;


    dbAdapter db;
    ParsingData parsingData;
    /**
     * Created by each APICall run and read again by onDestroy.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin);
        // Must run before setEvents, because setEvents calls setOnClickListener on view fields
        // that stay null until findViewById assigns them here.
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        txtforgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(SignIn.this, ForgotPassword.class);
                startActivity(intent);
            }
        });

        imgsignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(SignIn.this, SignUp.class);
                startActivity(intent);
            }
        });

        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signinApiCall();
            }
        });
        btngoogleplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result of openApp is ignored, so nothing visible happens when that
                // package has no launchable activity.
                SignIn.openApp(SignIn.this, "com.google.android.gm");
            }
        });
        btnfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignIn.openApp(SignIn.this, "com.facebook.lite");
            }
        });
    }

    /**
     * The fields are read at click time, and every click starts a new, independent task.
     */
    private void signinApiCall() {
        email = edtemail.getText().toString();
        password = edtpassword.getText().toString();
        new APICall().execute(email, password, fcmid);
    }


    /**
     * Asks the PackageManager for the package's launch intent and returns true only after
     * startActivity returns normally. It returns false when there is no launch intent (null) or
     * when the start throws ActivityNotFoundException.
     */
    public static boolean openApp(Context ctx, String packageName) {
        PackageManager manager = ctx.getPackageManager();
        try {

            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                return false;
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            ctx.startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private void allocatememory() {
        signin = findViewById(R.id.signin);
        imgsignup = findViewById(R.id.sign_up);
        txtforgot = findViewById(R.id.txtforgotpwd);
        edtemail = findViewById(R.id.edtemail);
        edtpassword = findViewById(R.id.edtpassword);
        btnfacebook = findViewById(R.id.btnfacebook);
        btngoogleplus = findViewById(R.id.btngoogleplus);

        parsingData = new ParsingData();
        db = new dbAdapter(this);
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
     * Runs one sign-in request; the varargs order (email, password, fcmid) must match the argument
     * order of SigninApiCall.
     */
    private class APICall extends AsyncTask<String, String, String> {
        /**
         * Starts as "", so if the request throws IOException the empty string is returned; parsing
         * it fails and the generic toast is shown.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, which is why the dialog is built here and not
            // in doInBackground.
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);
            try {
                // Makes the window background transparent so only the dialog layout is drawn; any
                // exception from this step is only printed, and the dialog is still shown.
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
                // Runs off the main thread; params[0..2] are the three values given to execute.
                result = parsingData.SigninApiCall(params[0], params[1], params[2]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The isShowing check covers the case where onDestroy already closed the dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            try {


                JSONObject root = new JSONObject(response);
                // getString throws JSONException when a key is missing, so a reply without
                // "success", "message" or "data" ends in the generic toast.
                String success = root.getString("success");
                String message = root.getString("message");
                // The value is discarded, but the call still requires the key to be present.
                root.getString("data");


                // Compared as text. A reply of {"success":"1","message":"Welcome",...} opens
                // MainActivity and then toasts "Welcome"; "0" or any other value only toasts the
                // message.
                if (success.equals("1")) {

                    intent = new Intent(SignIn.this, MainActivity.class);
                    startActivity(intent);
                    Toast.makeText(ctx, "" + message, Toast.LENGTH_SHORT).show();


                } else {
                    Log.d("Signinapi", "else");

                    Toast.makeText(ctx, "" + message, Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                Log.d("exception", "" + e);
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
