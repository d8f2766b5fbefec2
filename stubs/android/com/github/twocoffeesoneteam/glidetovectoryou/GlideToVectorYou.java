package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Stand-in for GlideToVectorYou: hands the image load on to Picasso. */
public final class GlideToVectorYou {
    private GlideToVectorYou() {
    }

    public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
        Picasso.get().load(uri).into(imageView);
    }
}
