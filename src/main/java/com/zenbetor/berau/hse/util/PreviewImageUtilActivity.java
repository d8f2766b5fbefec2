/*
 * Collects the extra's paths into one list, adds an ImageView per path to the linear layout and
 * loads the file into it. The two buttons then set the activity result and close.
 */
package com.zenbetor.berau.hse.util;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.zenbetor.berau.hse.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the photos to be sent ("get_data_image": one path, or a list of paths) for a last look.
 * Send returns them unchanged under "send_data_image", in the form they came; cancel returns
 * RESULT_CANCELED.
 */
public class PreviewImageUtilActivity extends AppCompatActivity {

    @BindView(R.id.llPreviewImage)
    LinearLayout llPreviewImage;
    @BindView(R.id.btCancel)
    Button btCancel;
    @BindView(R.id.btSend)
    Button btSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image_util);
        ButterKnife.bind(this);

        // Missing extras, or an extra of another type, leave the list empty: no image is shown,
        // and send returns an empty list.
        Object images = getIntent().getExtras() != null ? getIntent().getExtras().get("get_data_image") : null;
        List<String> paths = new ArrayList<>();
        if (images instanceof String) {
            paths.add((String) images);
        } else if (images instanceof List) {
            for (Object path : (List<?>) images) {
                // Elements are turned into text with String.valueOf, so a non-String element is
                // kept as its string form.
                paths.add(String.valueOf(path));
            }
        }
        for (String path : paths) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            llPreviewImage.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Images are only scaled down to fit within 1024 by 1024, keeping their ratio. A file
            // that cannot be read shows the not-found image.
            Picasso.get().load(new File(path)).resize(1024, 1024).onlyScaleDown().centerInside()
                    .error(R.drawable.image_not_found).into(imageView);
        }

        btCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        btSend.setOnClickListener(v -> {
            Intent result = new Intent();
            // The answer's type follows the input. A single String goes back as a String extra; a
            // list goes back as a new ArrayList of the text paths, whatever List type came in.
            if (images instanceof String) {
                result.putExtra("send_data_image", (String) images);
            } else {
                result.putStringArrayListExtra("send_data_image", new ArrayList<>(paths));
            }
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
