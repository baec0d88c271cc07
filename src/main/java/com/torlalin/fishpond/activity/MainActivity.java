/*
 * The screen wires its three top-bar buttons to one click handler, then starts a background
 * product request. Without waiting for it, it fills the list from three products built in code.
 * The request shows a blocking progress dialog and reports the reply's message as a toast, or a
 * generic error if the reply cannot be read. Every row, whichever is tapped, opens the product
 * screen with no extras.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.adapter.ListViewAdapter;
import com.torlalin.fishpond.model.Productinfo;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen, opened after sign-in and sign-up. It lists the products from setData; a tap opens
 * ViewProduct, and the top bar leads to the profile, the wishlist and the cart.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ListView listView;
    private ArrayList<Productinfo> products;
    /**
     * Held as the plain ListAdapter type; it is created in setEvents once products is filled.
     */
    private ListAdapter adapter;
    Button btnprofile, btnwishlist, btncart;
    Context ctx = this;
    ParsingData parsingData;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        // All three buttons share onClick, which tells them apart by view id.
        btnprofile.setOnClickListener(this);
        btnwishlist.setOnClickListener(this);
        btncart.setOnClickListener(this);
        // The reply only produces a toast; the list is built from setData.
        ShowNewProductsApiCall();
        // Must run before the adapter is built, since the adapter is given this list; the request
        // started above finishes later and does not touch it.
        setData();
        adapter = new ListViewAdapter(MainActivity.this, R.layout.products_odd_listview, products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position and id are ignored, so any row opens the same screen with nothing
                // about the tapped product.
                startActivity(new Intent(MainActivity.this, ViewProduct.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btnprofile:
                startActivity(new Intent(this, UserProfile.class));
                break;
            case R.id.btnwishlist:
                startActivity(new Intent(this, Wishlist.class));
                break;
            case R.id.btncart:
                startActivity(new Intent(this, UserCart.class));
                break;
        }
    }

    private void ShowNewProductsApiCall() {
        // Two empty strings fill the two arguments the background call reads as params[0] and
        // params[1].
        new APICall().execute("", "");
    }

    private void allocatememory() {
        listView = findViewById(R.id.listview_fishpond);
        btnprofile = findViewById(R.id.btnprofile);
        btnwishlist = findViewById(R.id.btnwishlist);
        btncart = findViewById(R.id.btncart);
        parsingData = new ParsingData();
    }

    private void setData() {
        // A fresh list on each call, with three fixed entries, each given a name, a price as text
        // and a boolean flag.
        products = new ArrayList<Productinfo>();
        products.add(new Productinfo("Surface Fish Tank", "300", true));
        products.add(new Productinfo("Gold Fish Tank", "450", false));
        products.add(new Productinfo("Sun Fish Tank", "600", false));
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
            // Replaces the dialog field, so onPostExecute and onDestroy dismiss the dialog of the
            // latest request.
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Not cancelable, so a back press does not close it while the request runs.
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
                result = parsingData.ShowNewProductsApiCall(params[0], params[1]);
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
                // success and data are read only for their presence: a missing key throws
                // JSONException and lands in the error branch.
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
