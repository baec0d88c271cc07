/*
 * Collects a delivery address on a form, sends it to the server on a background thread and opens
 * SelectAddress when the reply reports success. onCreate binds the views before it wires the
 * listeners, because every listener reads the bound fields. Pressing save copies the eight fields
 * into strings and starts an APICall task. The task's onPreExecute shows a blocking progress
 * dialog, doInBackground passes the values to ParsingData, and onPostExecute closes the dialog and
 * reads the JSON reply. The dialog field is shared between the task and onDestroy, which closes
 * the dialog if the screen goes first.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddress extends AppCompatActivity {

    /**
     * Holds the activity itself so the anonymous listeners and the inner task can use it as the
     * Context for the dialog, toasts and intents.
     */
    Context ctx = this;
    TextView menu_name;
    ImageView back_buton;
    EditText edtfullname, address, locality, city, pincode, state, mobile, alternate;
    Button btnsave;
    ParsingData parsingData;
    /**
     * Each APICall builds a new dialog in onPreExecute, so this stays null until the first save.
     */
    Dialog dialog;

    /////////////////// Api Parameter ///////////////////////////
    String apiuserid, apitoken, apiname, apiaddress, apilocality, apicity, apipincode, apistate, apimobile, apialtermobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addnew_address);
        // allocatememory must run before SetEvents. Otherwise setText and the listener setup would
        // act on views that are still null.
        allocatememory();
        SetEvents();
    }

    private void SetEvents() {
        menu_name.setText("Add New Address");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Gives the field its highlighted background and white text when it gains focus or already
        // holds text. Losing focus while empty changes nothing, and no branch restores the first
        // look. The same rule is repeated for each of the eight fields below.
        edtfullname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !edtfullname.getText().toString().isEmpty()) {
                    edtfullname.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !address.getText().toString().isEmpty()) {
                    address.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        locality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !locality.getText().toString().isEmpty()) {
                    locality.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !city.getText().toString().isEmpty()) {
                    city.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        state.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !state.getText().toString().isEmpty()) {
                    state.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        pincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !pincode.getText().toString().isEmpty()) {
                    pincode.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !mobile.getText().toString().isEmpty()) {
                    mobile.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });
        alternate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus || !alternate.getText().toString().isEmpty()) {
                    alternate.setTextColor(Color.WHITE);
                    view.setBackgroundResource(R.drawable.add_new_address_editext_onclick);
                }
            }
        });

        // Each tap starts a new task. The non-cancelable dialog from onPreExecute covers the
        // screen until the reply arrives, which keeps further taps off the button while a request
        // runs.
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddnewAddressApiCall();
            }
        });

    }

    /**
     * Reads every field exactly as entered, with no trimming or checks, and passes ten values by
     * position: user id, token, name, address, locality, city, mobile, pincode, alternate mobile,
     * state. doInBackground forwards params[0] to params[9] in that same order, so any reorder
     * here must match the argument order of AddNewAddressApicall.
     */
    private void AddnewAddressApiCall() {
        apiuserid = "12";
        apitoken = "YOUR_API_TOKEN";
        apiname =  edtfullname.getText().toString();
        apiaddress = address.getText().toString();
        apilocality = locality.getText().toString();
        apicity = city.getText().toString();
        apimobile= mobile.getText().toString();
        apialtermobile = alternate.getText().toString();
        apipincode = pincode.getText().toString();
        apistate = state.getText().toString();
        new APICall().execute(apiuserid,apitoken,apiname,apiaddress,apilocality,apicity,apimobile,apipincode,apialtermobile,apistate);
    }


    private void allocatememory() {
        menu_name = findViewById(R.id.menu_name);
        back_buton = findViewById(R.id.back_button);
        edtfullname = findViewById(R.id.edtfullname);
        address = findViewById(R.id.address);
        locality = findViewById(R.id.locality);
        city = findViewById(R.id.city);
        pincode = findViewById(R.id.pincode);
        state = findViewById(R.id.state);
        btnsave = findViewById(R.id.btnsave);
        mobile = findViewById(R.id.mobile_no);
        alternate = findViewById(R.id.mobile_no_2);
        // Created here because doInBackground calls it, and a task only starts after this has run.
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
     * An AsyncTask can be executed only once, so a new instance is built for each save.
     */
    private class APICall extends AsyncTask<String, String, String> {

        /**
         * Starts empty so a failed request returns "" rather than null. onPostExecute then fails
         * to parse "" and shows the generic error toast.
         */
        String result = "";

        ///////////////on Start Implementation ////////////////
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // The back key cannot close this dialog; only onPostExecute or onDestroy dismisses it.
            dialog.setCancelable(false);

            // Clears the window background so only the dialog layout's own content shows. If this
            // step throws, the error is printed and the dialog is still shown.
            try {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();

        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs off the main thread. An IOException is printed and leaves result at "".
                result = parsingData.AddNewAddressApicall(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The guard avoids dismissing a dialog that onDestroy has already closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                JSONObject json = new JSONObject(response);
                String recivedsuccess = json.getString("success");
                String recivedmessage = json.getString("message");
                // The value is discarded, but a reply with no "data" key throws JSONException here
                // and is treated like unparsable text.
                json.getString("data");
                // success is compared as text, and getString turns a numeric value into text. So
                // {"success":1} gives "1" and opens SelectAddress, while "0" or any other value
                // shows the server's message instead.
                if (recivedsuccess.equals("1")) {
                    Intent intent = new Intent(ctx, SelectAddress.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ctx, recivedmessage, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Covers unparsable text, including the "" left by a network failure, and any
                // missing key.
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
