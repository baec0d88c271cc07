/*
 * Lists orders: it binds views, starts a background order-list request, builds a fixed product
 * list and hands it to ListViewAdapterForOrders. A count badge is set from the adapter's count.
 * Tapping a row opens ViewOrderDetails with that row's order id. The request's reply only produces
 * a toast; the rows come from setData alone, which must run before the adapter and the click
 * listener read products.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.adapter.ListViewAdapterForOrders;
import com.torlalin.fishpond.model.Productinfo;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewOrderDetailsList extends AppCompatActivity {

    private ListView listView;
    private ListAdapter adapter;
    /**
     * Filled by setData. The adapter and the row click both read this list, so a row's position is
     * also its index here.
     */
    private ArrayList<Productinfo> products;
    ImageView menu_icon, back_buton;
    TextView menu_name, myorder_count, remove_text;
    RelativeLayout menubar;
    Context ctx = this;
    ParsingData parsingData;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_fishpond);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        menu_name.setText("My Orders");

        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Returns at once; the reply arrives later in onPostExecute on the main thread, after the
        // list below is already shown.
        ViewOrdersApiCall();
        setData();
        // setData has just run, so products is filled when the adapter gets it.
        // myorders_odd_listview is passed as the row layout.
        adapter=new ListViewAdapterForOrders(this, R.layout.myorders_odd_listview, products);

        listView.setAdapter(adapter);

        // With no rows the badge is hidden; otherwise it shows the count, so the four entries give
        // "4". INVISIBLE keeps the badge's space in the layout.
        if (listView.getAdapter().getCount() == 0)
        {
            myorder_count.setVisibility(View.INVISIBLE);

        } else {
            myorder_count.setVisibility(View.VISIBLE);

            // "" + int makes the count text. Passing a bare int to setText would make it look up a
            // string resource id.
            myorder_count.setText("" + listView.getAdapter().getCount());
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               {
                   // The intent carries the tapped row's order id, which the details screen asks
                   // for.
                   Intent intent= new Intent(ViewOrderDetailsList.this,ViewOrderDetails.class);
                   Log.d("clickid",String.valueOf(position));
                   // position indexes products directly, which holds because the adapter shows
                   // this same list in the same order.
                   intent.putExtra("orderid", products.get(position).getOrder_id());
                   startActivity(intent);
               }
            }
        });
    }

    private void ViewOrdersApiCall() {
        // The two empty strings become params[0] and params[1] of OrderListApiCall.
        new APICall().execute("","");
    }

    private void allocatememory() {
        listView = findViewById(R.id.listview_fishpond);
        menu_icon = findViewById(R.id.menu_icon);
        menu_name = findViewById(R.id.menu_name);
        myorder_count = findViewById(R.id.myorder_count);
        remove_text = findViewById(R.id.remove_text);
        back_buton = findViewById(R.id.back_button);

        menubar = findViewById(R.id.myorder_actionbar);

        menu_icon.setImageResource(R.drawable.order);

        parsingData = new ParsingData();
    }

    private void setData() {

        // Each call builds a new list of four entries in fixed order. They all share one order id,
        // so every row opens the details screen with the same id.
        products = new ArrayList<Productinfo>();

        products.add(new Productinfo(true, "123456789", "Surface Fish Tank",
                "Delivered", "29-09-2018","02:45 PM", "01-10-2018"));
        products.add(new Productinfo(false, "123456789", "Gold Fish Tank",
                "Getting Ready", "28-09-2018","02:46 PM", "01-10-2018"));
        products.add(new Productinfo(false, "123456789", "Eye Catcher Fish Tank",
                "Getting Ready", "28-09-2018","02:47 PM", "01-10-2018"));
        products.add(new Productinfo(true, "123456789", "Sun Fish Tank",
                "Delivered", "29-09-2018","02:48 PM", "01-10-2018"));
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
         * Stays "" when the request throws IOException, which makes the JSON parse fail into the
         * generic toast.
         */
        String result="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //to show the progress dialog
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Back presses and outside touches cannot close the dialog; it closes only in
            // onPostExecute or onDestroy.
            dialog.setCancelable(false);
            try
            {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            dialog.show();
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected String doInBackground(String... params) {
            try
            {
                result=parsingData.OrderListApiCall(params[0],params[1]);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String success=jsonObject.getString("success");
                String message=jsonObject.getString("message");
                // The value is unused. The call only makes a reply without a data key fail into
                // the catch.
                jsonObject.getString("data");
                // Only "1" and "0" show the message. Other success values produce no toast.
                if (success.equals("1"))
                {
                    Toast.makeText(ctx,message,Toast.LENGTH_SHORT).show();
                }
                else if (success.equals("0"))
                {
                    Toast.makeText(ctx,message,Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException e) {

                Toast.makeText(ctx,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
