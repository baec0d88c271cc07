/*
 * Binds cart rows of Productinfo to two alternating layouts, each with a quantity and a row total
 * that its minus and plus buttons change. getView reuses or inflates a view with its ViewHolder,
 * fills the fixed fields, then sets the quantity and total from the quantities map or from the
 * defaults of 1 and the unit price. Each click reads the current quantity from the row's own
 * TextView, records the new one in quantities, redraws the total and reports the count to the
 * AddDeleteClickListener passed to the constructor. The fields count, item_price, total_price,
 * Total_item_price and prices are shared by all rows and hold only the latest row's values.
 */
package com.torlalin.fishpond.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.model.Productinfo;

import java.util.List;

public class ListViewAdapterForCart extends ArrayAdapter<Productinfo> {
    private Activity activity;
    List<Productinfo> listProducts;
    /**
     * Shared scratch values; each click sets them afresh from its own row before using them, so
     * one row's click does not read another row's numbers.
     */
    int count = 0;
    Double item_price, total_price;
    String Total_item_price;
    String prices="";
    /**
     * Quantity of each row whose buttons were used, by position, so that a recycled view shows its
     * new row's own quantity and total.
     */
    SparseIntArray quantities = new SparseIntArray();
   private Integer[] images={R.mipmap.fishpond_new,R.mipmap.fishpond_new2,R.mipmap.fishpond_new3,R.mipmap.fishpond_new4};
    AddDeleteClickListener addDeleteClickListener;
    public ListViewAdapterForCart(@NonNull Activity activity, int Resource, @NonNull List<Productinfo> object, AddDeleteClickListener addDeleteClickListener) {
        super(activity, Resource, object);
        this.activity = activity;
        // Kept as the same list given to super, so getCount below matches the items getItem reads.
        this.listProducts = object;
        this.addDeleteClickListener = addDeleteClickListener;
    }



    @Override
    public int getCount() {
        return listProducts.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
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
                resource = R.layout.cart_odd_listview;
                break;
            case 1:
                resource = R.layout.cart_even_listview;
                break;

        }

        // Final so the click listeners created below can capture this row's views.
        final ViewHolder holder;
        if (contentView != null) {
            holder = (ViewHolder)contentView.getTag();
        } else {
            contentView = inflater.inflate(resource, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }

        // images has four entries, so from the fifth row on the pictures repeat.
        holder.Product_Image.setImageResource(images[position % images.length]);
        holder.Product_Name.setText(getItem(position).getProduct_Name());
        // Prices are strings and are parsed with Double.parseDouble only when a total is computed,
        // so a non-numeric price fails at that point.
        prices=getItem(position).getProduct_Price();
        // price of this row, kept for its own +/- buttons
        final String rowPrice = prices;
        holder.Product_Price.setText(Html.fromHtml("&#8377;"+" "+prices));
        // Until a button of this row is clicked, it shows quantity 1 and the unit price as its total.
        Total_item_price=String.valueOf(prices);
        // quantities.get falls back to 1 for rows whose buttons were never used.
        holder.Total_Item.setText(String.valueOf(quantities.get(position, 1)));
        if (quantities.indexOfKey(position) >= 0) {
            // For a recorded row the total is quantity times unit price, e.g. quantity 3 at
            // "200.00" gives "600.0"; otherwise the unit price string is shown as is.
            Total_item_price = String.valueOf(quantities.get(position) * Double.parseDouble(rowPrice));
        }
        holder.Item_Minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read from the TextView rather than a field, so it is always the
                // quantity of the row whose button was pressed.
                count=Integer.parseInt(String.valueOf(holder.Total_Item.getText()));
                item_price=Double.parseDouble(rowPrice);
                // Quantity never drops below 1; at 1 a minus click changes nothing and the
                // listener is not called.
                if (count > 1)
                {
                    count--;
                    // Recording the value by position keeps it when this view is recycled and
                    // later rebound to the same row.
                    quantities.put(position, count);
                    holder.Total_Item.setText(String.valueOf(count));
                    total_price =  count* item_price;
                    Total_item_price= String.valueOf(total_price);
                    Log.d("check123",Total_item_price);
                    Spannable spannable = new SpannableString(Total_item_price);
                    spannable.setSpan(new ForegroundColorSpan(R.color.label_color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.Total_Price.setText(Html.fromHtml("<font color=#ffffff>" +
                            "Total : " + "</font>" + " " +
                            "<font color=#c4d3da>" + "&#8377;" + "</font>" + spannable));
                    // Both buttons report the row's new quantity through onAddButtonClick, not a
                    // change amount.
                    addDeleteClickListener.onAddButtonClick(count);
                }
            }
        });

        holder.Item_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count=Integer.parseInt(String.valueOf(holder.Total_Item.getText()));
                item_price=Double.parseDouble(rowPrice);
                // There is no upper bound: e.g. from 1 at "200.00" a click gives quantity 2 and
                // total "400.0".
                count++;
                quantities.put(position, count);
                holder.Total_Item.setText(String.valueOf(count));
                total_price =  count* item_price;
                Total_item_price=String.valueOf(total_price);
                Log.d("check123",Total_item_price);
                Spannable spannable = new SpannableString(Total_item_price);
                spannable.setSpan(new ForegroundColorSpan(R.color.label_color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.Total_Price.setText(Html.fromHtml("<font color=#ffffff>" +
                        "Total : " + "</font>" + " " +
                        "<font color=#c4d3da>" + "&#8377;" + "</font>" + spannable));
                // Called after the row is redrawn, with the same new quantity stored in
                // quantities.
                addDeleteClickListener.onAddButtonClick(count);

            }
        });
        // Drawn on every bind, so a recycled view never keeps the total of the row it showed
        // before.
        Spannable spannable = new SpannableString(Total_item_price);
        spannable.setSpan(new ForegroundColorSpan(R.color.label_color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.Total_Price.setText(Html.fromHtml("<font color=#ffffff>" +
        "Total : " + "</font>" + " " +
                "<font color=#c4d3da>" + "&#8377;" + "</font>" + " " +spannable));
        return  contentView;
    }


    /**
     * Implemented by the screen that builds this adapter; only onAddButtonClick is invoked in this
     * class.
     */
    public interface AddDeleteClickListener{
        void onAddButtonClick(int count);

        void onDeleteButtonClick(int index);
    }
    private class ViewHolder{
        private ImageView Product_Image;
        private TextView Product_Name;
        private TextView Product_Price;
        private ImageButton Item_Minus;
        private TextView Total_Item;
        private ImageButton Item_Plus;
        private TextView Total_Price;

        public ViewHolder(View view){
            Product_Image=view.findViewById(R.id.product_image);
            Product_Name=view.findViewById(R.id.product_name);
            Product_Price=view.findViewById(R.id.product_price);
            Item_Minus=view.findViewById(R.id.item_minus);
            Total_Item=view.findViewById(R.id.total_item);
            Item_Plus=view.findViewById(R.id.item_plus);
            Total_Price=view.findViewById(R.id.total_price);

        }
    }
}
