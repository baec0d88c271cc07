/*
 * Binds wish-list rows of Productinfo to two alternating layouts by position parity. getView
 * reuses a tagged ViewHolder or inflates the layout for the row's type, then fills the name, a
 * picture picked by position and the price after an HTML currency entity. The Wishlist screen
 * builds it with its products list and reads getCount for its badge.
 */
package com.torlalin.fishpond.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.fishpond.R;
import com.torlalin.fishpond.model.Productinfo;

import java.util.List;

public class ListViewAdapterForWishlist extends ArrayAdapter<Productinfo> {

    private Activity activity;
    /**
     * Shared by all rows and overwritten on each bind, so it holds only the last bound row's
     * price.
     */
    String price="";
    private Integer[] images={R.mipmap.fishpond_new,R.mipmap.fishpond_new2,R.mipmap.fishpond_new3};
    public ListViewAdapterForWishlist(@NonNull Activity activity, int Resource, @NonNull List<Productinfo> object) {
        super(activity, Resource, object);
        this.activity =activity;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 uses wishlist_odd_listview, position 1 wishlist_even_listview, and so on
        // alternately.
        return position%2;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View contentView, @NonNull ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int type = getItemViewType(position);
        int resource = 0;
        switch (type) {
            case 0:
                resource = R.layout.wishlist_odd_listview;
                break;
            case 1:
                resource = R.layout.wishlist_even_listview;
                break;
        }
        ViewHolder holder;

        // Reusing the tagged holder skips the view lookups; a new view is inflated only when none
        // is recycled.
        if (contentView!= null) {
            holder = (ViewHolder)contentView.getTag();
        } else {
            contentView = inflater.inflate(resource, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }


       // images has three entries, so from the fourth row on the pictures repeat.
       holder.Product_Image.setImageResource(images[position % images.length]);
       holder.Product_Name.setText(getItem(position).getProduct_Name());
       price=getItem(position).getProduct_Price();
       // Html.fromHtml turns the entity into its character, so "200.00" shows as that sign, a
       // space and 200.00.
       holder.Product_Price.setText(Html.fromHtml("&#8377;"+" "+price));

        return  contentView;

    }

    private class ViewHolder{
        private ImageView Product_Image;
        private TextView Product_Name;
        private TextView Product_Price;

        public ViewHolder(View view){
            Product_Image=view.findViewById(R.id.product_image);
            Product_Name=view.findViewById(R.id.product_name);
            Product_Price=view.findViewById(R.id.product_price);

        }
    }
}
