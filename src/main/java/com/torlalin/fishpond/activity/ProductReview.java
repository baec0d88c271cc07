/*
 * A submit tap reads the rating bar and both text fields, then starts one background task with
 * seven values in a fixed order. The order id comes from the launching intent's "orderid" extra.
 * User id, token and product id are sent as the empty strings they start with, since nothing in
 * the class changes them. A progress dialog blocks the screen while the request runs. When the
 * reply parses, its message is toasted; a reply that cannot be parsed, or lacks a key, shows a
 * generic error instead.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Review form for a delivered order: rating, title and description, sent in the background; the
 * screen closes once the review is accepted.
 */
public class ProductReview extends AppCompatActivity {

    Context ctx = this;
    TextView menu_name;
    ImageView back_buton;
    RatingBar rating_review;
    EditText edttitle, edtdesc;
    Button btnsubmitreview;
    ParsingData parsingData;
    Dialog dialog;
    String apiuserid = "", apitoken = "", apirating, apititle, apidesc, apiorderid = "", apiproductid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_review);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        // The title and back button use the same ids as in SelectAddress and Settings, and each
        // screen writes its own title.
        menu_name.setText("Review");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnsubmitreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitReviewApiCall();
            }
        });
    }

    private void SubmitReviewApiCall() {
        // getRating returns a float, so four stars is sent as "4.0" and three and a half as "3.5".
        apirating = String.valueOf(rating_review.getRating());
        apititle = edttitle.getText().toString();
        apidesc = edtdesc.getText().toString();
        // Positions matter: doInBackground hands params[0] to params[6] on in this exact order.
        // User id, token, rating, title, description, order id and product id must stay aligned.
        new APICall().execute(apiuserid, apitoken, apirating, apititle, apidesc, apiorderid, apiproductid);
    }

    private void allocatememory() {
        menu_name = findViewById(R.id.menu_name);
        back_buton = findViewById(R.id.back_button);
        rating_review = findViewById(R.id.rating_review);
        edttitle = findViewById(R.id.edttitle);
        edtdesc = findViewById(R.id.edtdesc);
        btnsubmitreview = findViewById(R.id.btnsubmitreview);
        // Without the extra, the order id stays the empty string it was declared with rather than
        // becoming null.
        if (getIntent().getStringExtra("orderid") != null) {
            apiorderid = getIntent().getStringExtra("orderid");
        }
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
                result = parsingData.SubmitProductReviewAPiCall(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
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
                root.getString("data");
                Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                // Only success "1" closes the screen; any other value leaves the filled form in
                // place so it can be sent again.
                if (success.equals("1")) {
                    finish();
                }
            } catch (JSONException e) {
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
