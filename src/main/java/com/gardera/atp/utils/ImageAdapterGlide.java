/*
 * Supplies ViewPager pages, one per URL in mUrls. instantiateItem builds a centre-cropped
 * ImageView, starts a Glide load into it, adds it to the container and returns the view itself as
 * the page key. isViewFromObject depends on that key being the view, and destroyItem removes it
 * from the container by the same identity.
 */
package com.gardera.atp.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gardera.atp.R;

import java.util.ArrayList;

/**
 * Pages of images loaded by Glide from their URLs, one ImageView per URL.
 */
public class ImageAdapterGlide extends PagerAdapter {

    private final Context mContext;
    /**
     * The caller's list is kept by reference and read by position in getCount and instantiateItem.
     * A change to it must be followed by notifyDataSetChanged on this adapter.
     */
    private final ArrayList<String> mUrls;

    public ImageAdapterGlide(Context context, ArrayList<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with(mContext) ties the load to that context's lifecycle, so a load in progress
        // stops when the context's screen is destroyed.
        Glide.with(mContext)
                .load(mUrls.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
