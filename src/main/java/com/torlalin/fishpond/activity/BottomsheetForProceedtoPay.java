/*
 * A bottom sheet that runs ParsingData.BreakDownApiCall in the background as soon as its view is
 * built and toasts the server's message. Its pay button opens SelectAddress from the host
 * activity. onCreateView inflates the layout, creates ParsingData, starts the APICall task and
 * wires the button, in that order. The task shows a blocking progress dialog, sends the user id,
 * token and cart id, then closes the dialog and reads the JSON reply. The dialog field is shared
 * with onDestroy, which closes the dialog if the sheet goes first.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomsheetForProceedtoPay extends BottomSheetDialogFragment {

    Button processtopay;
    ParsingData parsingData;
    Dialog dialog;

    ////////////////API Parameters///////////////
    String apiuserid="",apitoken="",apicartid="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.bottomsheet_for_proceedto_pay,container,false);
        processtopay=view.findViewById(R.id.processtopay);

        // must exist before the background task reads it
        parsingData=new ParsingData();
        // Runs each time the view is created, so rebuilding the view sends another request.
        BreakDownApiCall();
        processtopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectAddress.class);
                // Starts the screen through the host activity, which requires the sheet to still
                // be attached when the button is tapped.
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    private void BreakDownApiCall() {
        // The three values are sent as the empty strings they start with; nothing in this class
        // assigns them.
        new APICall().execute(apiuserid,apitoken,apicartid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() returns the inflated layout. Its parent, the
        // sheet's container, is made transparent so only the layout's own background shows.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(
                Color.TRANSPARENT);
    }

    // The progress dialog must not outlive the sheet when it goes while a request runs.
    @Override
    public void onDestroy() {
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
            // The task starts from onCreateView while the fragment is attached, so getContext()
            // supplies the host's context for the dialog.
            dialog = new Dialog(getContext());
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
                // params[0..2] are the user id, token and cart id, in the order BreakDownApiCall
                // passes them. An IOException is printed and leaves result at "".
                result = parsingData.BreakDownApiCall(params[0],params[1],params[2]);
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
            // A sheet that went while the request ran has no context left to show the reply in.
            if (getContext() == null) {
                return;
            }
            try {
                JSONObject json = new JSONObject(response);
                String recivedsuccess = json.getString("success");
                String recivedmessage = json.getString("message");
                json.getString("data");
                // Both branches toast the server's message, so a reply of "1" and any other value
                // look the same to the user.
                if (recivedsuccess.equals("1")) {
                    Toast.makeText(getContext(), recivedmessage, Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), recivedmessage, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Also reached when result is still "" after a failed request, or when a reply has
                // no "success", "message" or "data" key.
                Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
