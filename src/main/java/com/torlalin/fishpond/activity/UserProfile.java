/*
 * Shows a profile screen: onCreate binds its views and click handlers, then starts one background
 * request whose JSON reply becomes a toast. The four menu rows share the activity's onClick, which
 * opens a different screen for each view id. APICall sets the activity's dialog field in
 * onPreExecute and dismisses it in onPostExecute, and onDestroy dismisses the same field if the
 * screen goes first. allocatememory must run before the request, because doInBackground calls the
 * parsingData it creates.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlalin.fishpond.InternalLibs.ImageShape;
import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile extends AppCompatActivity implements View.OnClickListener {
    Button edit_profile;
    TextView menu_name;
    /**
     * The activity itself; the progress dialog and every toast in APICall are built on it, so they
     * belong to this activity's window.
     */
    Context ctx=this;
    String userid,apitoken;
    ParsingData parsingData;
    Dialog dialog;

    ImageView back_buton;

    RelativeLayout order,support,settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        // Must come before ViewProfileApiCall: parsingData is created here, and doInBackground
        // calls it on the worker thread.
        allocatememory();
        ViewProfileApiCall();
    }

    private void ViewProfileApiCall() {
        // AsyncTask.execute runs onPreExecute on the main thread, then doInBackground on a worker
        // thread, then onPostExecute back on the main thread. userid arrives as params[0] and
        // apitoken as params[1].
        new APICall().execute(userid,apitoken);
    }

    private void allocatememory() {
        edit_profile=findViewById(R.id.edit_profile);

        order=findViewById(R.id.orders);
        support=findViewById(R.id.support);
        settings=findViewById(R.id.settings);

        menu_name=findViewById(R.id.menu_name);
        back_buton=findViewById(R.id.back_button);
        menu_name.setText("Profile");
        parsingData = new ParsingData();
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The activity is the listener for these four views, so its onClick tells them apart by
        // view id. The back button has its own listener and never reaches that switch.
        order.setOnClickListener(this);
        support.setOnClickListener(this);
        settings.setOnClickListener(this);
        edit_profile.setOnClickListener(this);


        // The photo always starts from the bundled person drawable, cropped to fill the view, and
        // the profile_image_shape drawable is handed to setShapeDrawable.
        ImageShape photo = findViewById(R.id.profileImage2);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo.setImageResource(R.drawable.person);
        photo.setShapeDrawable(getResources().getDrawable(R.drawable
                .profile_image_shape));

    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through and does nothing.
        switch (v.getId())
        {
            case R.id.orders:
                startActivity(new Intent(this,ViewOrderDetailsList.class));
                    break;
            case R.id.support:
                startActivity(new Intent(this,Support.class));
                break;
            case R.id.settings:
                startActivity(new Intent(this,Settings.class));
                break;
            case R.id.edit_profile:
                Intent intent=new Intent(this,EditProfile.class);
                startActivity(intent);
                break;
        }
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
         * Stays empty when the request throws IOException. onPostExecute then gets "", new
         * JSONObject("") throws JSONException, and the user sees the generic toast.
         */
        String result="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //to show the progress dialog
            dialog = new Dialog(ctx);
            // Has to come before setContentView, because a window feature can no longer be
            // requested once content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // Not cancelable, so the user cannot close it; only onPostExecute or onDestroy dismisses
            // it.
            dialog.setCancelable(false);
            try
            {
                // The try lets the dialog still be shown if getWindow fails. The transparent
                // background leaves only the dialog layout visible.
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
                // Runs off the main thread, so it must not touch views. The reply reaches
                // onPostExecute only through the return value.
                result=parsingData.UserProfileApiCall2(params[0],params[1]);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The dialog is closed before parsing, so it goes away whether the reply parses or
            // not.
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                // getString throws JSONException for a missing key, so a reply without success,
                // message or data ends in the catch. It also turns numbers into text: a reply with
                // "success": 1 yields "1".
                String success=jsonObject.getString("success");
                String message=jsonObject.getString("message");
                // The value is discarded. The call only makes a reply without a data key fail into
                // the catch.
                jsonObject.getString("data");
                // Both branches toast the server's message. The else branch also covers any
                // success value other than "1" and adds a debug log line.
                if (success.equals("1"))
                {
                    Toast.makeText(ctx,message,Toast.LENGTH_SHORT).show();
                }
                else {

                    Log.d("Signinapi","else");

                    Toast.makeText(ctx,message,Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException e) {
                Log.d("exception", "" + e);

                Toast.makeText(ctx,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
