/*
 * Binds order rows of Productinfo to two alternating layouts by position parity. getView reuses a
 * tagged ViewHolder or inflates a new one, then writes the order id, placed date, time and
 * delivery date each after a coloured label built with Html.fromHtml. The order status decides
 * whether the delivery line reads as delivered or estimated and whether the review button shows.
 * Clicking that button starts ProductReview with the row's order id.
 */
package com.torlalin.fishpond.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.activity.ProductReview;
import com.torlalin.fishpond.model.Productinfo;

import java.util.List;

public class ListViewAdapterForOrders extends ArrayAdapter<Productinfo> {

    private Activity activity;
    /**
     * The same list handed to super; getItem reads from it through ArrayAdapter.
     */
    List<Productinfo>  listProducts;
    /**
     * images has four entries, so from the fifth row on the pictures repeat.
     */
    private Integer[] images={R.mipmap.fishpond_new,R.mipmap.fishpond_new2,R.mipmap.fishpond_new3,R.mipmap.fishpond_new4};
    public ListViewAdapterForOrders(@NonNull Activity activity, int Resource, @NonNull List<Productinfo> object) {
        super(activity, Resource, object);
        this.activity =activity;
        this.listProducts=object;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions use myorders_odd_listview and odd positions myorders_even_listview.
        return position%2;
    }


    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public View getView(int position, @Nullable View contentView, @NonNull ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int type = getItemViewType(position);
        int resource = 0;
        switch (type) {
            case 0:
                resource = R.layout.myorders_odd_listview;
                break;
            case 1:
                resource = R.layout.myorders_even_listview;
                break;

        }
        // Final so the review listener below can use it; a recycled view brings its holder back
        // through the tag.
        final ViewHolder holder;
        if (contentView!= null) {
            holder = (ViewHolder)contentView.getTag();
        } else {
            contentView = inflater.inflate(resource, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }
        // Each field is wrapped and spanned before being joined into an HTML string, where it ends
        // up as plain text after its label.
        Spannable spannable = new SpannableString(getItem(position).getOrder_id());
        Spannable spannable1 = new SpannableString(getItem(position).getOrder_placed_date());
        Spannable spannable2 = new SpannableString(getItem(position).getOrder_time());
        Spannable spannable3 = new SpannableString(getItem(position).getOrder_deliverd_date());
        spannable.setSpan(new ForegroundColorSpan(R.color.white), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(new ForegroundColorSpan(R.color.white), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(new ForegroundColorSpan(R.color.white), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable3.setSpan(new ForegroundColorSpan(R.color.white), 0, spannable3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.Product_Image.setImageResource(images[position % images.length]);
        // The label colour comes from the font tag, e.g. order id 1023 shows as a coloured "Order
        // Id:" followed by " 1023".
        holder.Order_Id.setText(Html.fromHtml("<font color=#6b92a3>Order Id:</font>"+ " " + spannable));
        holder.Product_Name.setText(getItem(position).getProduct_Name());
        holder.Order_Status.setText(getItem(position).getOrder_status());
        holder.Order_Place_Date.setText(Html.fromHtml("<font color=#6b92a3>Placed On </font>" + spannable1));
        holder.Time.setText(Html.fromHtml("<font color=#6b92a3>Time </font>" + spannable2));
        // Only the exact status "Delivered" shows the delivered label and the review button; any
        // other status shows the estimated date and hides the button.
        if(getItem(position).getOrder_status().equals("Delivered")){
            holder.Order_deliverd.setText(Html.fromHtml("<font color=#6b92a3>Deliverd On </font>" + spannable3));
            holder.review.setVisibility(View.VISIBLE);
        }
        else{
            holder.Order_deliverd.setText(Html.fromHtml("<font color=#6b92a3>Estimated Delivery </font>" + spannable3));
            // GONE rather than INVISIBLE, so a recycled row from a delivered order does not keep
            // an empty gap for the button.
            holder.review.setVisibility(View.GONE);
        }


        // The intent carries the row's order id, so the review is sent for that order.
        holder.review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(activity,ProductReview.class);
                i.putExtra("orderid", getItem(position).getOrder_id());
                activity.startActivity(i);
            }
        });
        return  contentView;
}

    @Override
    public int getCount() {
        // Defers to ArrayAdapter, so the row count is the size of the list given to the
        // constructor.
        return super.getCount();
    }

    private class ViewHolder{
        private ImageView Product_Image;
        private TextView Product_Name;
        private TextView Order_Id;
        private TextView Order_Status;
       private TextView Order_Place_Date;
        private TextView Time;
        private TextView Order_deliverd;
        private TextView review;

        public ViewHolder(View view){
            Product_Image=view.findViewById(R.id.product_image);
            Order_Id=view.findViewById(R.id.order_id);
            Product_Name=view.findViewById(R.id.product_name);
            Order_Status=view.findViewById(R.id.order_status);
            Order_Place_Date=view.findViewById(R.id.order_placed_date);
            Time=view.findViewById(R.id.order_time);
            Order_deliverd=view.findViewById(R.id.order_deliverd_date);
            review=view.findViewById(R.id.btnreview);
        }
    }

}
