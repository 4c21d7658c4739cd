/*
 * Loads an image from a URL string into an ImageView with Glide, tying the request to the
 * lifecycle of the Activity, Context or Fragment passed in. Every overload center-crops and caches
 * on disk with DiskCacheStrategy.ALL; those taking placeHolderRes show that drawable until the
 * image arrives. Options are set in differing order, but all before into(), so the order has no
 * effect.
 */
package com.lz.commonlibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideHelper{
    public static void loadImage(ImageView imageView, String url, Activity context,boolean isRoundCorner) {
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolderRes, Activity context, boolean isRoundCorner) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolderRes).centerCrop().into(imageView);
    }
    public static void loadImage(ImageView imageView, String url, Context context,boolean isRoundCorner) {
        // With a plain Context Glide picks the lifecycle from it: an Activity behaves like the
        // overloads above, while the application context ties the load to the whole app.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolderRes, Context context, boolean isRoundCorner) {
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolderRes).into(imageView);
    }
    public static void loadImage(ImageView imageView, String url, Fragment context,boolean isRoundCorner) {
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolderRes, Fragment context, boolean isRoundCorner) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(placeHolderRes).into(imageView);
    }
}
