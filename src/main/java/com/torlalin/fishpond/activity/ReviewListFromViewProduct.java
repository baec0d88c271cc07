/*
 * Creating the view sets up the review list with a linear layout and an adapter given only a
 * context. It then starts a background request with an empty user id and token. The task shows a
 * blocking dialog built on the sheet's context. When the reply arrives, it dismisses the dialog
 * and toasts the reply's message, or a generic error if the reply is not JSON with all three keys.
 * The reply does not feed the adapter.
 */
package com.torlalin.fishpond.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.adapter.ListviewadapterForReviews;
import com.torlalin.fishpond.util.ParsingData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet with the product's reviews; the review list request runs in the background and
 * reports back through a toast.
 */
public class ReviewListFromViewProduct extends BottomSheetDialogFragment {

    RecyclerView reviews_list;
    ParsingData parsingData;
    Dialog dialog;
    /**
     * Both start and remain empty here, and are passed as the request's two arguments.
     */
    String apiuserid = "", apitoken = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.review_list_from_view_product, container, false);
        reviews_list = view.findViewById(R.id.reviews_list);
        // A RecyclerView draws nothing without a layout manager; this one stacks the reviews
        // vertically.
        reviews_list.setLayoutManager(new LinearLayoutManager(getContext()));
        reviews_list.setAdapter(new ListviewadapterForReviews(getContext()));

        // must exist before the background task reads it
        parsingData = new ParsingData();
        ReviewListApiCall();
        return view;
    }

    private void ReviewListApiCall() {
        // execute runs onPreExecute at once on the calling thread, so the dialog is built while
        // onCreateView is still running and the sheet has a context.
        new APICall().execute(apiuserid, apitoken);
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The task is started from onCreateView, while the sheet is attached, so getContext
            // has a value at this point.
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected String doInBackground(String... params) {
            try {
                result = parsingData.ViewProductReviewListAPiCall(params[0], params[1]);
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
                // success and data are not used, but reading them sends a reply lacking either key
                // into the error branch.
                json.getString("success");
                String message = json.getString("message");
                json.getString("data");
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
