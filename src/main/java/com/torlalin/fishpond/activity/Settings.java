/*
 * About opens its own screen. Sign Out wipes seven local tables through one database adapter, in a
 * fixed order from users to products, and then opens SignIn.
 */
package com.torlalin.fishpond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.databaseadapter.dbAdapter;

/**
 * Settings: About, and Sign Out, which empties the local tables and returns to SignIn.
 */
public class Settings extends AppCompatActivity {
    TextView menu_name, about, sign_out;
    ImageView back_buton;
    /**
     * Built in allocatememory with this activity as context and used only by the sign-out handler.
     */
    dbAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        allocatememory();
        setEvents();
    }

    private void setEvents() {
        // The title is written in code into the shared header view.
        menu_name.setText("Settings");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.this, About.class));
            }
        });
        sign_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All seven tables are emptied before SignIn opens, so no user, cart, wishlist,
                // order, address, review or product rows remain for the next sign-in.
                db.clearuser();
                db.clearcart();
                db.clearwishlist();
                db.clearorder();
                db.clearaddress();
                db.clearreview();
                db.clearproduct();
                // The intent carries no flags or extras.
                startActivity(new Intent(Settings.this, SignIn.class));
            }
        });
    }

    private void allocatememory() {
        menu_name = findViewById(R.id.menu_name);
        back_buton = findViewById(R.id.back_button);
        about = findViewById(R.id.about);
        sign_out = findViewById(R.id.sign_out);
        db = new dbAdapter(this);
    }
}
