/*
 * Shows a fixed screen titled "About" whose back arrow closes it the same way the device back key
 * does.
 */
package com.torlalin.fishpond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.fishpond.R;

public class About extends AppCompatActivity {
    TextView menu_name;
    ImageView back_buton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_fishpond);
        menu_name = findViewById(R.id.menu_name);
        back_buton = findViewById(R.id.back_button);

        menu_name.setText("About");
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the activity's standard back handling, so this screen finishes and the one
                // below it shows again.
                onBackPressed();
            }
        });
    }
}
