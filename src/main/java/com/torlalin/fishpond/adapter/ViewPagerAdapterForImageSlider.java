/*
 * Supplies a ViewPager with one page per entry in a fixed array of image resource ids. The pager
 * asks getCount for the number of pages and calls instantiateItem to build each page, which
 * returns the page's View as its key. It then uses isViewFromObject to pair that key with the
 * view, and destroyItem to take the page out again.
 */
package com.torlalin.fishpond.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlalin.fishpond.R;

public class ViewPagerAdapterForImageSlider extends PagerAdapter {

    //Context object
    private Context context;

    private LayoutInflater layoutInflater;

    //Total list of images
    private Integer[] images = {R.mipmap.fishpond_new,R.mipmap.fishpond_new,R.mipmap.fishpond_new};


    public ViewPagerAdapterForImageSlider(Context context){
        this.context=context;
    }

    @Override
    public int getCount() {
        // The array holds three entries, so positions run 0 to 2 and images[position] in
        // instantiateItem stays in range.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match them.
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // The inflater is fetched again on every call and written over the field, so the field
        // only ever holds the last one fetched.
        layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.view_product_imageslider_layout, null);
        ImageView imageView= view.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
