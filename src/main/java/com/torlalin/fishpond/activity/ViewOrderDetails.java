/*
 * Shows one order's details: it reads the order id from the launching intent, passes it to a
 * background request, and fills the text views with labelled values. Each label is an HTML font
 * fragment; spanwithstring joins it with a value and renders the result through Html.fromHtml,
 * while setEvents writes the price rows and the back handler. The request follows the same path as
 * the other screens: a non-cancelable dialog in onPreExecute, a ParsingData call on a worker
 * thread, then dismissal and a toast in onPostExecute. The order in onCreate matters because
 * allocatememory binds every view and sets orderid before the later steps read them.
 */
package com.torlalin.fishpond.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewOrderDetails extends AppCompatActivity {
    TextView vorder_id, order_placed_date, order_time, order_deliverd_date, vqty, vorder_total,
            item_price, sub_total, deliveri_charges, Tax_include, total_price;

    /**
     * Each label is an HTML font tag with a fixed hex color. Html.fromHtml turns it into colored
     * text, so it must stay valid markup.
     */
    String order_id = "<font color=#6b92a3>order id:</font>";
    String placed_on = "<font color=#6b92a3>Placed on</font>";
    String time = "<font color=#6b92a3>Time</font>";
    String eastiment = "<font color=#6b92a3>Eastimanted Delivery</font>";
    String qty = "<font color=#6b92a3>Qty :</font>";
    String order_totals = "<font color=#6b92a3>Order Total:</font>";
    Context ctx = this;
    /**
     * Read from the "orderid" extra, which the order list screen puts on its intent.
     * getStringExtra gives null when the extra is absent.
     */
    String orderid;
    ParsingData parsingData;
    Dialog dialog;
    Button backbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vieworder_details);

        allocatememory();
        // The request runs while spanwithstring and setEvents fill the views, so the fields show
        // their set values whatever the reply holds. onPostExecute only shows a toast.
        ShowOrderDetailsAPIcall();
        spanwithstring();
        setEvents();
    }

    private void ShowOrderDetailsAPIcall() {
        // Three parameters in order: two empty strings, then the order id. doInBackground forwards
        // them as params[0], params[1] and params[2].
        new APICall().execute("","",orderid);
    }

    private void setEvents() {

        // The rows keep their arithmetic consistent: sub total 2500 plus delivery 50 gives the
        // total of 2550. The tax row shows only a percentage and adds nothing to that sum.
        item_price.setText("₹ 500");
        sub_total.setText("₹ 2500");
        deliveri_charges.setText("+ ₹ 50");
        Tax_include.setText("12%");
        total_price.setText("₹ 2550");
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void spanwithstring() {
        // Each value is paired below with its label of the same meaning, for example odr_id with
        // order_id.
        String odr_id="123456789";
        String p_date="28-6-2018";
        String o_time="02:34 PM";
        String delivery_date="21-6-2018";
        String q="4";
        String o_total="₹ 2500";


        Spannable spannable_id = new SpannableString(odr_id);
        Spannable spannable_date = new SpannableString(p_date);
        Spannable spannable_time = new SpannableString(o_time);
        Spannable spannable_delivery_date = new SpannableString(delivery_date);
        Spannable spannable_qty = new SpannableString(q);
        Spannable spannable_order_total = new SpannableString(o_total);

        // Each span covers its whole value, from index 0 to the value's length, and is exclusive
        // at both ends.
        spannable_id.setSpan(new ForegroundColorSpan(R.color.myorder_id), 0, spannable_id.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_date.setSpan(new ForegroundColorSpan(R.color.myorder_id), 0, spannable_date.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_time.setSpan(new ForegroundColorSpan(R.color.myorder_id), 0, spannable_time.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_delivery_date.setSpan(new ForegroundColorSpan(R.color.myorder_id), 0, spannable_delivery_date.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_qty.setSpan(new ForegroundColorSpan(R.color.myorder_id), 0, spannable_qty.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable_order_total.setSpan(new ForegroundColorSpan(R.color.myorder_id), 0, spannable_order_total.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);




        // Each row is the label markup, one space, then the value, and Html.fromHtml parses the
        // joined string. For example, the order id label followed by 123456789.
        vorder_id.setText(Html.fromHtml(order_id + " " + spannable_id));

        order_placed_date.setText(Html.fromHtml(placed_on + " " + spannable_date));

        order_time.setText(Html.fromHtml(time + " " + spannable_time));

        order_deliverd_date.setText(Html.fromHtml(eastiment + " " + spannable_delivery_date));

        vqty.setText(Html.fromHtml(qty + " " + spannable_qty));

        vorder_total.setText(Html.fromHtml(order_totals + " " + spannable_order_total));

    }
    private void allocatememory() {
        vorder_id = findViewById(R.id.order_id);
        order_placed_date = findViewById(R.id.order_placed_date);
        order_time = findViewById(R.id.order_time);
        order_deliverd_date = findViewById(R.id.order_deliverd_date);
        vqty = findViewById(R.id.qty);
        vorder_total = findViewById(R.id.order_total);

        item_price=findViewById(R.id.item_price);
        sub_total=findViewById(R.id.sub_total);
        deliveri_charges=findViewById(R.id.deliveri_charges);
        Tax_include=findViewById(R.id.Tax_include);
        total_price=findViewById(R.id.total_price);

        backbutton=findViewById(R.id.backbutton);
        // Must run before ShowOrderDetailsAPIcall, which passes this value into the request.
        orderid = getIntent().getStringExtra("orderid");

        // doInBackground calls this object, so it must exist before onCreate starts the request.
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
        /**
         * Stays "" when the request throws IOException. new JSONObject("") then throws and the
         * catch shows the generic toast.
         */
        String result="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //to show the progress dialog
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Back presses and outside touches leave the dialog open while the request runs.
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
                // params[2] is the order id taken from the intent.
                result=parsingData.ViewSingleOrderDetailsApiCall(params[0],params[1],params[2]);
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
                // The value is unused. getString only forces a reply without a data key into the
                // catch.
                jsonObject.getString("data");
                // Only "1" and "0" show the server message. Any other success value parses but
                // gives no visible result.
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
