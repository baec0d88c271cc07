/*
 * Shopping cart screen. onCreate binds the views, sets the header icon and texts, and calls
 * SetEvent, which starts a cart request with userid and apitoken. SetEvent then fills the list
 * from three fixed Productinfo entries in setData and binds them through ListViewAdapterForCart.
 * The request's reply only produces a toast and does not change the list. The count badge reflects
 * the adapter's item count. Process pay opens SelectAddress, and the total button opens a bottom
 * sheet. The dialog field is shared between the task and onDestroy.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.adapter.ListViewAdapterForCart;
import com.torlalin.fishpond.databaseadapter.dbAdapter;
import com.torlalin.fishpond.model.Productinfo;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCart extends AppCompatActivity {

    Context ctx = this;
    RelativeLayout menubar;
    TextView myorder_count;
    TextView remove_text;
    TextView menu_name;
    ImageView menu_icon;
    /**
     * Shows the cart rows supplied by adapter.
     */
    private ListView listView;
    /**
     * Assigned in setData, which must run before setListViewAdapter hands this list to the
     * adapter.
     */
    private ArrayList<Productinfo> products;
    private ListAdapter adapter;
    ParsingData parsingData;
    Dialog dialog;
    dbAdapter mydb;
    ImageView back_buton;
    /**
     * process_pay leads to address selection; btntotalinfo opens the totals bottom sheet.
     */
    Button process_pay,btntotalinfo;

    /**
     * Passed as the two request values in ShowCartApiCall.
     */
    String userid;
    String apitoken;



    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_listview_fishpond);
        // Must run before the next lines, which call methods on views that are null until
        // findViewById assigns them.
        allocatememory();
        menu_icon.setImageResource(R.drawable.cart_for_menu);
        menu_name.setText("Shopping Cart");
        remove_text.setText("Swipe left to remove");
        SetEvent();

    }

    private void ShowCartApiCall() {
        new APICall().execute(userid, apitoken );
    }

    private void SetEvent() {
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // execute returns immediately, so setData and setListViewAdapter run before any reply
        // arrives.
        ShowCartApiCall();
        // Placed before setListViewAdapter; reversing them would pass a null products list to the
        // adapter.
        setData();
        setListViewAdapter();
        process_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCart.this,SelectAddress.class);
                startActivity(intent);
            }
        });
        btntotalinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click creates and shows a new bottom sheet under the same tag.
                new BottomsheetForProceedtoPay().show(getSupportFragmentManager()    , "bottomsheet for total");
            }
        });
    }

    private void allocatememory() {
        listView = findViewById(R.id.listview_fishpond);
        menu_icon = findViewById(R.id.menu_icon);
        menu_name = findViewById(R.id.menu_name);
        myorder_count = findViewById(R.id.myorder_count);
        remove_text = findViewById(R.id.remove_text);
        back_buton = findViewById(R.id.back_button);
        menubar = findViewById(R.id.myorder_actionbar);
        process_pay = findViewById(R.id.process_pay);
        btntotalinfo = findViewById(R.id.btntotalinfo);
        mydb = new dbAdapter(this);
        parsingData = new ParsingData();
    }

    /**
     * Builds the adapter over products and then updates the count badge. The add and delete
     * callbacks only toast the row position and leave products unchanged.
     */
    private void setListViewAdapter() {
        adapter = new ListViewAdapterForCart(this, R.layout.cart_odd_listview, products, new ListViewAdapterForCart.AddDeleteClickListener() {
            @Override
            public void onAddButtonClick(int pos) {
                Toast.makeText(getApplicationContext(), "count++" + pos, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDeleteButtonClick(int index) {
                Toast.makeText(getApplicationContext(), "count--" + index, Toast.LENGTH_SHORT).show();
            }
        });
        listView.setAdapter(adapter);
        // Zero rows hide the badge; with the three entries from setData it shows "3".
        if (listView.getAdapter().getCount() == 0) {
            myorder_count.setVisibility(View.INVISIBLE);
        } else {
            myorder_count.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text; setText with a plain int would be read as a
            // string resource id.
            myorder_count.setText((listView.getAdapter().getCount()) + "");
        }
    }

    private void setData() {
        // Creates a new list on each call, replacing any earlier one.
        products = new ArrayList<>();

        products.add(new Productinfo("Surface Fish Tank","300",true));
        products.add(new Productinfo("Gold Fish Tank","300",false));
        products.add(new Productinfo("Sun Fish Tank","300",false));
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
     * Runs one cart request; its reply is used only for a toast.
     */
    private class APICall extends AsyncTask<String, String, String> {
        /**
         * Starts as "", so an IOException ends in the generic toast.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run replaces the shared dialog field that onDestroy checks.
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Not cancellable, so the dialog stays until onPostExecute or onDestroy dismisses it.
            dialog.setCancelable(false);
            try {
                // A failure here is only printed; the dialog is still shown.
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
                // Runs off the main thread with params userid and apitoken.
                result = parsingData.UserCartListApiCall(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The isShowing check covers a dialog that onDestroy already closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            try {


                JSONObject root = new JSONObject(response);
                // A missing "success", "message" or "data" key throws JSONException and falls to
                // the generic toast.
                String success = root.getString("success");
                String message = root.getString("message");
                root.getString("data");


                // "1" and "0" both toast the server message; any other value shows nothing.
                if (success.equals("1")) {

                    Toast.makeText(ctx, ""+message, Toast.LENGTH_SHORT).show();

                } else if (success.equals("0")) {


                    Toast.makeText(ctx, "" + message, Toast.LENGTH_SHORT).show();


                }

            } catch (JSONException e) {
                // Also reached for the empty string returned after an IOException.
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
