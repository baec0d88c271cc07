/*
 * The sheet inflates a fixed layout and holds no state or arguments.
 */
package com.torlalin.fishpond.activity;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlalin.fishpond.R;

/**
 * Bottom sheet with the product's description.
 */
public class ProductDescription extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.product_description, container, false);
    }
}
