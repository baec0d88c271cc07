/*
 * Support screen where the user types a query and submits it. Pressing submit starts APICall with
 * userid, apitoken and the query text, then immediately starts OrderPlace without waiting for the
 * reply. The task shows a non-cancellable dialog, calls ParsingData.SupportApiCall on a background
 * thread and toasts the server message when the reply arrives. The dialog field is shared with
 * onDestroy so either can close it.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Support extends AppCompatActivity {

    Context ctx = this;
    TextView menu_name;
    ImageView back_buton;
    String query;
    EditText edtquery;
    Button support_submit;
    ParsingData parsingData;
    Dialog dialog;
    /**
     * Passed as the first two request values, ahead of the query text.
     */
    String userid;
    String apitoken;



    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
        alloactememory();
        setEvents();
    }

    private void setEvents() {
        // The header title is set from code, not from the layout.
        menu_name.setText("Support");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves the same as the system back key.
                onBackPressed();
            }
        });
        support_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // execute returns at once, so the next two lines open OrderPlace while the request
                // is still running, and the reply is handled after that screen has opened.
                SupportApiCall();
                Intent intent = new Intent(Support.this, OrderPlace.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the query at click time; each submit starts a separate task.
     */
    private void SupportApiCall() {
        query = edtquery.getText().toString();
        new APICall().execute(userid, apitoken,query);

    }

    private void alloactememory() {
        menu_name = findViewById(R.id.menu_name);
        back_buton =findViewById(R.id.back_button);
        support_submit = findViewById(R.id.support_submit);
        edtquery =findViewById(R.id.edtquery);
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
     * Sends one support query and toasts the result.
     */
    private class APICall extends AsyncTask<String, String, String> {
        /**
         * Starts as "", so an IOException leads to the generic toast.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Not cancellable, so the dialog stays until onPostExecute or onDestroy dismisses it.
            dialog.setCancelable(false);
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Runs off the main thread; params are userid, apitoken and query, in that order.
                result = parsingData.SupportApiCall(params[0], params[1],params[2]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The isShowing check skips a dialog that onDestroy already dismissed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            try {


                JSONObject root = new JSONObject(response);
                // Each getString throws JSONException when its key is missing, including "data",
                // whose value is unused.
                String success = root.getString("success");
                String message = root.getString("message");
                root.getString("data");


                // Both branches toast the server message, so the success value does not change
                // what the user sees.
                if (success.equals("1")) {

                    Toast.makeText(ctx, ""+message, Toast.LENGTH_SHORT).show();


                } else   {


                    Toast.makeText(ctx, "" + message, Toast.LENGTH_SHORT).show();


                }

            } catch (JSONException e) {
                // Shown for unparsable replies, missing keys, or the empty string after an
                // IOException.
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
