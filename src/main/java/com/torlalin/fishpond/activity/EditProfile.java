/*
 * Edits the user's name, email, mobile number and picture, and sends them to the server in a
 * background task. onCreate binds the views, sets up the ImageShape view with a default image, and
 * wires the back and save buttons. Tapping the image opens the gallery picker, and
 * onActivityResult stores the chosen item's URI as text in pic and shows the image. Saving reads
 * the three text fields and starts APICall, which shows a blocking progress dialog, calls
 * ParsingData off the main thread and toasts the server's message. The dialog field is shared with
 * onDestroy, which closes the dialog if the screen goes first.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlalin.fishpond.InternalLibs.ImageShape;
import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfile extends AppCompatActivity {
    EditText username,useremail,mobileno;
    Button save_changes;
    ParsingData parsingData;
    Dialog dialog;
    /**
     * Holds the activity so the inner task can use it as the Context for the dialog and toasts.
     */
    Context ctx=this;
    ImageView back_buton;
    ////////////// API Parameters ///////////
    String userid,apitoken,name,mobile,email,pic;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        allocatememory();
        // Crops the image to fill the view and starts it on the default person drawable, with
        // profile_image_shape passed as its shape.
        ImageShape user_image=findViewById(R.id.editprofileimage);
        user_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        user_image.setImageResource(R.drawable.person);
        user_image.setShapeDrawable(getResources().getDrawable(R.drawable.profile_image_shape));
        setEvents();
        user_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // Uses request code 1. onActivityResult does not check the code, so any result
                // with RESULT_OK and data updates the picture.
                startActivityForResult(i, 1);
            }
        });
    }

    /**
     * The picked photo replaces the shown one and is sent as the profile picture on save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Stores the picked item's content URI as a string. Until a pick happens, pic keeps
            // its default null and is sent that way.
            pic = String.valueOf(data.getData());
            ((ImageView) findViewById(R.id.editprofileimage)).setImageURI(data.getData());
        }
    }

    private void setEvents() {
        back_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        save_changes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpadteProfileApiCall();
            }
        });

        }

    private void UpadteProfileApiCall() {
        name = username.getText().toString();
        email = useremail.getText().toString();
        mobile = mobileno.getText().toString();
        // Passes the values by position as user id, token, name, email, picture, mobile.
        // doInBackground reads them back as params[0] to params[5] in that order.
        new APICall().execute(userid,apitoken,name,email,pic,mobile);
    }

    private  void allocatememory()
    {
        username=findViewById(R.id.editprofileusername);
        useremail=findViewById(R.id.user_emaile);
        mobileno=findViewById(R.id.mobile_no);
        back_buton=findViewById(R.id.back_button);
        save_changes=findViewById(R.id.save_changes);
        // Created here because doInBackground calls it, and saving is only possible after onCreate
        // has run.
        parsingData=new ParsingData();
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

        ///////////////on Start Implementation ////////////////
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);

            try {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(colorDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();

        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected String doInBackground(String... params) {
            try {
                // An IOException is printed and leaves result at "", which onPostExecute reports
                // as a parse failure.
                result = parsingData.EditProfileApiCall(params[0],params[1],params[2],params[3],params[4],params[5]);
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
                JSONObject json = new JSONObject(response);
                String recivedsuccess = json.getString("success");
                String recivedmessage = json.getString("message");
                json.getString("data");
                // Toasts the server's message when success is "1" or "0". Any other value closes
                // the dialog with no message.
                if (recivedsuccess.equals("1")) {
                    Toast.makeText(ctx, recivedmessage, Toast.LENGTH_SHORT).show();
                } else if(recivedsuccess.equals("0")){
                    Toast.makeText(ctx, recivedmessage, Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    },2000L);
                }
            } catch (JSONException e) {
                // Reached for unparsable text, including "" after a failed request, and for a
                // reply missing "success", "message" or "data".
                Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                },2000L);
            }

        }
    }
}
