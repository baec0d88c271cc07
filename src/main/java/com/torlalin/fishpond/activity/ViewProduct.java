/*
 * Shows a product page: an image pager with one indicator dot per page, a rating bar, cart and buy
 * buttons, and a bottom bar that opens description, specification and review sheets. onCreate
 * binds views and listeners, starts a background task, then builds the dots from the pager
 * adapter's count and marks the first dot active. The page-change listener reads dots and
 * dotscount, which onCreate sets right after registering it and before any page change can arrive.
 * doInBackground returns a fixed JSON string with success 0, so onPostExecute takes the toast
 * branch.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.adapter.ViewPagerAdapterForImageSlider;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewProduct extends AppCompatActivity {
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    /**
     * The pager adapter's page count. It sizes dots and bounds both loops over them.
     */
    private int dotscount;
    /**
     * One view per page, so a page position is also an index into this array.
     */
    private ImageView[] dots;
    ImageView cart, back_buton;
    Button btn_buy;
    BottomNavigationView navigation;
    RatingBar ratingbar_viewproduct;
    Context ctx=this;
    Dialog dialog;
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_product);
        allocatememory();
        setEvents();
        // execute is called with no arguments; doInBackground does not read params.
        ViewProductApicall();

        ViewPagerAdapterForImageSlider viewPagerAdapterForImageSlider = new ViewPagerAdapterForImageSlider(this);
        viewPager.setAdapter(viewPagerAdapterForImageSlider);
        // Read after setAdapter, from the same adapter the pager shows, so the dot count matches
        // the page count.
        dotscount = viewPagerAdapterForImageSlider.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++)
        {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so neighbouring dots sit 16 px apart: 8 px from each side.
            params.setMargins(8, 0, 8, 0);
            sliderDotspanel.addView(dots[i], params);
        }
        // Page 0 shows first, so its dot starts active. This needs at least one page, because
        // dots[0] is read without a check.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

    }


    private void setEvents() {

        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset, then the selected one is set. On page 2 of 3, dots 0 and 1
                // show nonactive and dot 2 shows active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen opens on the same click, right after addtoCartApicall returns.
                Intent cart_intent = new Intent(ViewProduct.this, UserCart.class);
                addtoCartApicall();

                startActivity(cart_intent);
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy button also opens UserCart, after buyProductApicall returns.
                Intent cart_intent = new Intent(ViewProduct.this, UserCart.class);
                buyProductApicall();

                startActivity(cart_intent);
            }
        });

    }
    private void allocatememory() {
        navigation = findViewById(R.id.navigation);
        // Field initializers run when the activity object is built, before onCreate, so
        // mOnNavigationItemSelectedListener is already set here.
        navigation
                .setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        ratingbar_viewproduct = findViewById(R.id.rating_viewproduct);
        viewPager = findViewById(R.id.viewPager);

        btn_buy = findViewById(R.id.btnbuy);
        cart = findViewById(R.id.cart);
        back_buton = findViewById(R.id.back_button);
        sliderDotspanel = findViewById(R.id.SliderDots);
    }
    private void ViewProductApicall() {
        new APICall().execute();
    }

    private void addtoCartApicall() {

    }
    private void buyProductApicall() {

    }
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each case creates a new fragment and shows it through the support fragment manager
            // under its own tag. Returning true marks the item selected; an unmatched id returns
            // false and leaves the selection as it was.
            switch (item.getItemId()) {
                case R.id.navigation_description:
                    ProductDescription productDescription = new ProductDescription();
                    productDescription.show(getSupportFragmentManager(), "Bottomsheet of description");
                    return true;
                case R.id.navigation_specification:
                    ProductSpecification specification = new ProductSpecification();
                    specification.show(getSupportFragmentManager(), "Bottomsheet of specification");
                    return true;
                case R.id.navigation_review:
                    ReviewListFromViewProduct review = new ReviewListFromViewProduct();
                    review.show(getSupportFragmentManager(), "Bottomsheet of review");
                    return true;
            }
            return false;
        }
    };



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
         * Overwritten in doInBackground with the fixed JSON reply before it is returned.
         */
        String result="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //to show the progress dialog
            dialog = new Dialog(ViewProduct.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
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

        @Override
        protected String doInBackground(String... params) {
            // placeholder response until the product API is wired up
            result="{\n" +
                    "\"success\": 0,\n" +
                    "\"message\":\"View Product Api Call Success\",\n" +
                    "\"data\": \"\"\n" +
                    "}";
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
                // The fixed reply's numeric 0 comes back from getString as "0", so the else-if
                // branch matches and shows the message.
                String success=jsonObject.getString("success");
                String message=jsonObject.getString("message");
                // In the fixed reply this is an empty string. The "1" branch would need an object
                // string here, or new JSONObject(data) throws into the catch.
                String data=jsonObject.getString("data");
                if (success.equals("1"))
                {
                    JSONObject product_details_jsonobj = new JSONObject(data);
                }
                else if (success.equals("0"))
                {
                    Toast.makeText(ViewProduct.this,message,Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {

                        }
                    }, 2000);
                }
            }
            catch (JSONException e) {

                // Any missing key or unparsable reply ends here with the generic toast.
                Toast.makeText(ViewProduct.this,"Something Went Wrong",Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run() {

                    }
                }, 2000);
            }
        }
    }
}
