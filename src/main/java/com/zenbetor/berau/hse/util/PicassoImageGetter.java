/*
 * Html calls getDrawable for each img tag and needs a drawable at once. An empty ImageHolder is
 * returned, and Picasso fills it later through the Target callbacks; until then it has empty
 * bounds and takes no room.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the images of HTML text with Picasso. Each image starts empty and is drawn, fitted to the
 * text view's width, once it arrives; the text is then set again so the view lays it out.
 */
public class PicassoImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public PicassoImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        ImageHolder holder = new ImageHolder();
        Picasso.get().load(source).into(holder);
        return holder;
    }

    /**
     * Serves both as the drawable placed in the text and as the Picasso target that receives the
     * bitmap.
     */
    private class ImageHolder extends BitmapDrawable implements Target {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            // Only wider images shrink, keeping their ratio: a 1200×800 bitmap in a 600 px content
            // width becomes 600×400. Before the view is laid out, maxWidth is 0 or less and the
            // natural size is kept.
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            // Setting the same text again makes the view measure its spans anew with the new
            // bounds.
            textView.setText(textView.getText());
        }

        /**
         * On failure nothing is drawn and the image stays zero-sized.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
