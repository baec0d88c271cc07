/*
 * One button takes the user from the order confirmation back to the product list.
 */
package com.torlalin.fishpond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.torlalin.fishpond.R;

/**
 * Confirmation that the order is placed, with a way back to the products.
 */
public class OrderPlace extends AppCompatActivity {
    Button btncontinueshopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_place);
        btncontinueshopping = findViewById(R.id.btncontinueshopping);
        btncontinueshopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras; the home screen needs none, as its list comes from
                // its own setData.
                startActivity(new Intent(OrderPlace.this, MainActivity.class));
            }
        });
    }
}
