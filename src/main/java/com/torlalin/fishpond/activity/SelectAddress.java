/*
 * The two buttons lead on at once: one to the form for a new address, the other straight to the
 * order confirmation, whatever the address request returned. Setting up the events ends by
 * starting that request with an empty user id and token. The request raises a blocking progress
 * dialog. On reply it toasts the message, or a generic error if the reply is not JSON holding
 * success, message and data. Nothing from the reply is stored or shown as a list.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivery address step of the checkout: fetches the addresses in the background, leads to
 * AddNewAddress, or delivers here and opens OrderPlace.
 */
public class SelectAddress extends AppCompatActivity {

    Context ctx = this;
    TextView menu_name;
    ImageView back_buton;
    Button btnaddnewaddress, btndeliverhere;
    ParsingData parsingData;
    Dialog dialog;
    String apiuserid = "", apitoken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        // The header views use the same ids as the other screens that have a title and back
        // button; each screen writes its own title.
        menu_name.setText("Select Address");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnaddnewaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectAddress.this, AddNewAddress.class));
            }
        });
        btndeliverhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the confirmation without looking at the request's result or passing an
                // address; no extras go with the intent.
                startActivity(new Intent(SelectAddress.this, OrderPlace.class));
            }
        });
        // Called after the listeners are in place. onPreExecute runs at once inside execute, so
        // the progress dialog covers the screen from here until the reply.
        SelectAddressApiCall();
    }

    private void SelectAddressApiCall() {
        new APICall().execute(apiuserid, apitoken);
    }

    private void allocatememory() {
        menu_name = findViewById(R.id.menu_name);
        back_buton = findViewById(R.id.back_button);
        btnaddnewaddress = findViewById(R.id.btnaddnewaddress);
        btndeliverhere = findViewById(R.id.btndeliverhere);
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

    private class APICall extends AsyncTask<String, String, String> {
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each request makes a new dialog and stores it in the shared field, where
            // onPostExecute and onDestroy find it.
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
            try {
                result = parsingData.SelectAddressApiCall(params[0], params[1]);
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
                // Read only to require the key: a reply without success, message or data throws
                // and goes to the error toast.
                root.getString("success");
                String message = root.getString("message");
                root.getString("data");
                Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
