package com.fxn.pix;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for Pix, the camera-and-gallery picker screen. Camera shots, and copies of gallery
 * picks, are kept as files in the options' folder under the app's external files; Done (or
 * reaching the count) returns RESULT_OK with their paths under IMAGE_RESULTS.
 */
public class Pix extends Activity {
    public static final String IMAGE_RESULTS = "image_results";

    private static final String EXTRA_OPTIONS = "options";
    private static final String STATE_PATHS = "paths";
    private static final String STATE_PENDING = "pending";
    private static final int RC_CAMERA = 1;
    private static final int RC_GALLERY = 2;

    private Options options;
    private ArrayList<String> paths = new ArrayList<>();
    private File pending;
    private TextView status;

    public static void start(Fragment context, Options options) {
        context.startActivityForResult(new Intent(context.requireContext(), Pix.class)
                .putExtra(EXTRA_OPTIONS, options), options.getRequestCode());
    }

    public static void start(Activity context, Options options) {
        context.startActivityForResult(new Intent(context, Pix.class)
                .putExtra(EXTRA_OPTIONS, options), options.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (Options) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        setRequestedOrientation(options.getScreenOrientation());
        if (savedInstanceState != null) {
            paths = savedInstanceState.getStringArrayList(STATE_PATHS);
            String p = savedInstanceState.getString(STATE_PENDING);
            pending = p == null ? null : new File(p);
        }

        // Unlike the library's own full-screen camera with a strip of recent gallery images, this
        // stub shows only a count and three buttons, and it takes photos through the system camera
        // app.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        root.addView(status);
        root.addView(button("Camera", v -> openCamera()));
        root.addView(button("Gallery", v -> openGallery()));
        root.addView(button("Done", v -> finishWithResult()));
        setContentView(root);
        showCount();
    }

    private Button button(String text, android.view.View.OnClickListener click) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    private void showCount() {
        status.setText(paths.size() + "/" + options.getCount());
    }

    private File newFile() {
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), options.getPath());
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
    }

    private void openCamera() {
        pending = newFile();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pending))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (options.isFrontfacing()) {
            capture.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        startActivityForResult(capture, RC_CAMERA);
    }

    private void openGallery() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getCount() - paths.size() > 1);
        startActivityForResult(pick, RC_GALLERY);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_PATHS, paths);
        if (pending != null) outState.putString(STATE_PENDING, pending.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == RC_CAMERA && pending != null && pending.length() > 0) {
            paths.add(pending.getAbsolutePath());
        } else if (requestCode == RC_GALLERY && data != null) {
            ArrayList<Uri> picked = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
            for (Uri uri : picked) {
                if (paths.size() < options.getCount()) copy(uri);
            }
        }
        pending = null;
        showCount();
        if (paths.size() >= options.getCount()) finishWithResult();
    }

    private void copy(Uri uri) {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            paths.add(file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            file.delete();
        }
    }

    private void finishWithResult() {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        }
        finish();
    }
}
