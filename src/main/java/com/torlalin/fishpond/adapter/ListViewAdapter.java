/*
 * Binds a list of Productinfo rows to two alternating layouts, products_odd_listview for even
 * positions and products_even_listview for odd ones. getViewTypeCount and getItemViewType tell the
 * ListView which layout a recycled view belongs to, and getView reuses that view with its
 * ViewHolder or inflates a new one. Each row gets its name, a picture chosen by position and its
 * price prefixed with an HTML entity.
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

public class ListViewAdapter extends ArrayAdapter<Productinfo> {

    private Activity activity;
    private Integer[] images={R.mipmap.fishpond_new,R.mipmap.fishpond_new2,R.mipmap.fishpond_new3};
    public ListViewAdapter(@NonNull Activity activity,int Resource, @NonNull List<Productinfo> object) {
        super(activity, Resource, object);
        this.activity =activity;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the ListView keep separate recycle pools, so a view passed back to
        // getView always has the layout of its position's type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0 and the odd layout, position 1 type 1 and the even layout,
        // position 2 type 0 again.
        return position%2;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View contentView, @NonNull ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int type = getItemViewType(position);
        int resource = 0;
        switch (type) {
            case 0:
                resource = R.layout.products_odd_listview;
                break;
            case 1:
                resource = R.layout.products_even_listview;
                break;
        }


        ViewHolder holder = null;

        // A recycled view already carries its ViewHolder as its tag, so the findViewById lookups
        // run only once per inflated view.
        if (contentView!= null) {
            holder = (ViewHolder)contentView.getTag();
        } else {
            contentView = inflater.inflate(resource, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }


        holder.Product_Name.setText(getItem(position).getProduct_Name());
        // images has three entries, so from the fourth row on the pictures repeat.
        holder.Product_Image.setImageResource(images[position % images.length]);
        String price=getItem(position).getProduct_Price();
        // Html.fromHtml turns the numeric character entity into its character, so a price of
        // "500.00" shows as that sign, a space and 500.00.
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
