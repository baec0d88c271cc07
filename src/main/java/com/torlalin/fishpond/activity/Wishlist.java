/*
 * Shows the wish-list screen. onCreate inflates the layout, alloactememory looks up the views and
 * creates the ParsingData helper, and setEvents fills the header, starts the wish-list request and
 * binds the list. The request runs in APICall, an AsyncTask: onPreExecute shows a dialog the user
 * cannot dismiss, doInBackground calls ParsingData.WishListApiCall off the main thread, and
 * onPostExecute closes the dialog and toasts the server's message. The rows come from the products
 * built in setData, not from the reply. The dialog field is shared between APICall and onDestroy,
 * which closes it if the screen goes first.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.adapter.ListViewAdapterForWishlist;
import com.torlalin.fishpond.model.Productinfo;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Wishlist extends AppCompatActivity {
    private ListView listView;
    private ArrayList<Productinfo> products;
    private ListAdapter adapter;
    TextView myorder_count;
    ImageView menu_icon;
    TextView menu_name,remove_text;
    ImageView back_buton;
    /**
     * Held so that code inside APICall, where this is the task, can pass the activity to the
     * dialog and to Toast.
     */
    Context ctx=this;
    RelativeLayout menubar;
    ParsingData parsingData;
    /**
     * Created in onPreExecute and closed by onPostExecute or onDestroy, whichever runs first.
     */
    Dialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_fishpond);
        // Must run before setEvents, which writes to the views looked up here; in the other order
        // those fields would still be null.
        alloactememory();
        setEvents();
    }

    private void setEvents() {
        menu_name.setText("WishList");
        remove_text.setText("Swipe left to remove");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // execute returns at once, so setData and the adapter below run before any reply arrives,
        // and the reply does not change the rows.
        ShowFavouritesApiCall();
        // Must come before the adapter is built, because products stays null until setData assigns
        // it.
        setData();
        adapter=new ListViewAdapterForWishlist(Wishlist.this, R.layout.wishlist_odd_listview, products);
        listView.setAdapter(adapter);
        // The badge is hidden for an empty list and otherwise shows the row count; with the three
        // products from setData it reads 3.
        if((listView.getAdapter().getCount())==0)
            myorder_count.setVisibility(View.INVISIBLE);
        else
        {
            myorder_count.setVisibility(View.VISIBLE);
            myorder_count.setText(""+listView.getAdapter().getCount());
        }
    }

    private void ShowFavouritesApiCall() {
        // The two strings reach doInBackground as strings[0] and strings[1] and are passed on to
        // WishListApiCall.
        new APICall().execute("","");
    }

    private void alloactememory() {
        listView=findViewById(R.id.listview_fishpond);
        menu_icon=findViewById(R.id.menu_icon);
        menu_name=findViewById(R.id.menu_name);
        myorder_count=findViewById(R.id.myorder_count);
        remove_text=findViewById(R.id.remove_text);
        back_buton=findViewById(R.id.back_button);
        menubar=findViewById(R.id.myorder_actionbar);
        menu_icon.setImageResource(R.drawable.wishlist);
        parsingData=new ParsingData();
    }

    private void setData() {
        // A new list replaces any earlier one, so calling this twice does not double the rows.
        products=new ArrayList<Productinfo>();
        products.add(new Productinfo("Round Fish Tank","500.00",true));
        products.add(new Productinfo("Round Fish Tank","200.00",false));
        products.add(new Productinfo("Round Fish Tank","100.00",false));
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
         * If the call throws IOException this starting value is returned unchanged and goes to
         * onPostExecute.
         */
        String result="";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Not cancelable, so only onPostExecute or onDestroy closes the dialog.
            dialog.setCancelable(false);
            // A failure here only loses the transparent background; the stack trace is printed and
            // the dialog is still shown.
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        protected String doInBackground(String... strings) {
            try {
                // Runs on a background thread, so the blocking network call does not stall the UI
                // while the dialog is up.
                result = parsingData.WishListApiCall(strings[0],strings[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            try {
                // A reply that is not a JSON object, or lacks any of success, message or data,
                // throws here or below and shows the generic toast.
                JSONObject object = new JSONObject(str);
                String success = object.getString("success");
                String message = object.getString("message");
                // The value is not kept, but a reply without a data key throws at this point and
                // falls into the catch.
                object.getString("data");
                // Both "1" and "0" show the server's message; any other success value shows
                // nothing.
                if (success.equals("1")) {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();

                }else if (success.equals("0")) {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
