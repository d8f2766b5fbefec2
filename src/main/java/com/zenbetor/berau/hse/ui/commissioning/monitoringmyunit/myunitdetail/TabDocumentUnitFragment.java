/*
 * Shows a unit's document values as a list and opens whichever one the user taps. The values
 * arrive as a parcelable list in the fragment arguments. loadData filters them through
 * EavUtil.checkOutputHidden, sorts them by attribute sort order and gives them to
 * DocumentUnitAdapter, with this fragment as the tap listener. A tap goes to onSelected, which
 * runs ContentTypeUtil to find the file extension. showDataType then downloads PDFs through
 * DownloadEavUtil, shows images in a dialog, or passes other URLs to an ACTION_VIEW intent. Both
 * asynchronous callbacks return early once the fragment is detached, because they need its context
 * and resources.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DocumentUnitAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.util.ContentTypeUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.DownloadEavUtil;
import com.zenbetor.berau.hse.util.EavUtil;
import com.zenbetor.berau.hse.util.view.ContentTypeView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class TabDocumentUnitFragment extends BaseFragment implements ContentTypeView, DownloadEavUtil.EavView, DocumentUnitAdapter.OnItemSelected {

    /**
     * Bundle key that newInstance writes the list under and onCreate reads it back from.
     */
    private static final String DATA = "data_document_unit";

    /**
     * Full list taken from the arguments; it stays null when the fragment was created without
     * arguments, and loadData streams over it without a check.
     */
    private List<DataValue> valueList;

    /**
     * Filtered and sorted subset that the adapter shows; onCreateView replaces it with a new list
     * each time the view is recreated.
     */
    private List<DataValue> tempValue;

    @BindView(R.id.rv_document_unit)
    RecyclerView rvDocumentUnit;

    private Unbinder unbinder;
    /**
     * Upper bound in pixels for each side of an image in openImage; with onlyScaleDown and
     * centerInside, a 4000x3000 photo becomes 2048x1536 (factor min(2048/4000, 2048/3000) =
     * 0.512), while a 1000x800 image is left at its own size.
     */
    private static final int TARGET_WIDTH = 2048;  // Target width in pixels
    private static final int TARGET_HEIGHT = 2048;

    /**
     * Android recreates fragments through this empty public constructor, so data must come in
     * through the newInstance arguments and not through constructor parameters.
     */
    public TabDocumentUnitFragment() {

    }

    public static TabDocumentUnitFragment newInstance(List<DataValue> value){
        TabDocumentUnitFragment fragment = new TabDocumentUnitFragment();
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList(DATA, (ArrayList<? extends Parcelable>) value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            valueList = getArguments().getParcelableArrayList(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_document_unit, container, false);
        unbinder = ButterKnife.bind(this, view);
        tempValue = new ArrayList<>();
        loadData();
        return view;
    }

    /**
     * Rebuilds tempValue from valueList, then attaches a new layout manager, animator, divider and
     * adapter to the RecyclerView that was just bound.
     */
    private void loadData(){

        // Clearing first stops a repeated call from adding duplicates; on the first call after
        // onCreateView the list is empty, so only the log branch runs.
        if(!tempValue.isEmpty())
            tempValue.clear();
        else
            Timber.d("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");

        Stream.of(valueList)
                .forEach(value -> {
                    // checkOutputHidden gets the whole list along with the current value, so
                    // whether one value is shown can depend on the others; values it rejects are
                    // only logged.
                    if(EavUtil.checkOutputHidden(valueList, value))
                        tempValue.add(value);
                    else
                        Timber.d("Data "+value.getAttribute().getName()+" Tidak Dimunculkan");
                });

        // Ascending by attribute sort order through compareTo, e.g. orders 3, 1, 2 are shown as 1,
        // 2, 3; every value needs a non-null attribute and sort order, or the comparator throws.
        Collections.sort(tempValue, (dataValue, t1) -> dataValue.getAttribute().getSortOrder().compareTo(t1.getAttribute().getSortOrder()));

        // Passing this fragment as the OnItemSelected listener is what routes taps to onSelected.
        DocumentUnitAdapter adapter = new DocumentUnitAdapter(context, tempValue, this);
        rvDocumentUnit.setLayoutManager(new LinearLayoutManager(context));
        rvDocumentUnit.setItemAnimator(new DefaultItemAnimator());
        rvDocumentUnit.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvDocumentUnit.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; calling unbind twice on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onSelected(String urlArg) {
        getMimeType(urlArg);
    }

    /**
     * ContentTypeUtil gets this fragment as its ContentTypeView and reports the result later
     * through showDataType; a new instance is created for each tap.
     */
    private void getMimeType(String urlArg){
        ContentTypeUtil contentTypeUrl = new ContentTypeUtil(context, this);
        contentTypeUrl.execute(urlArg);
    }

    @Override
    public void onDoneDownloadFile(File filename, String status) {
        // The screen may have been left while the file downloaded.
        if (!isAdded()) return;
        // Only the exact status "sukses" counts as success; any other value, including different
        // capitalisation, shows the failure toast.
        if (status.equals("sukses")) {
            Uri path = Uri.fromFile(filename);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", filename);
            try {
                // The resolved type is only logged; the intent declares PDF because showDataType
                // starts this download only for the "pdf" extension.
                String mimeType = context.getContentResolver().getType(path);

                Timber.d("DEVELOPER BUKA DOKUMEN 1 : %s", path.getPath());
                Timber.d("DEVELOPER BUKA DOKUMEN 2 : %s", mimeType);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/pdf");
                // The read grant lets the viewer app open the content URI, and NO_HISTORY keeps
                // the viewer out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // When no app can view the file, its message is shown, and control then reaches
                // the success toast, because the download itself worked.
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            Toast.makeText(context, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDataType(String ext, String url, String urlStatus) {

        if (!isAdded()) return;
        if(urlStatus.equalsIgnoreCase("success")) {
            Timber.d("DEVELOPER TIPE DATANYA ADALAH : %s ", ext);

            switch (ext) {
                case "pdf":
                    // Only PDFs are downloaded first, and onDoneDownloadFile later receives the
                    // local file.
                    new DownloadEavUtil(context, this).execute(url);
                    break;

                case "bmp":
                case "jpg":
                case "png":
                case "jpeg":
                case "tiff":
                    openImage(url);
                    break;
                default:
                    // Any other extension, e.g. "docx", is handed as the raw URL to whatever app
                    // handles ACTION_VIEW for it.
                    Intent download = new Intent(Intent.ACTION_VIEW);
                    download.setData(Uri.parse(url));
                    startActivity(download);
                    break;
            }
        }
        else {
            // A failed extension lookup is only logged, and the user sees nothing.
            Timber.d("DEVELOPER : Failed to get extension file");
        }
    }

    // Shows the image in a full-screen dialog
    private void openImage(String imageUrl) {
        Dialog imageDialog = new Dialog(context);
        imageDialog.setContentView(R.layout.dialog_full_image);
        // The dialog is set up and shown only when it has a window; otherwise the tap has no
        // visible effect.
        if (imageDialog.getWindow() != null) {
            imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageDialog.setCanceledOnTouchOutside(true);
            ImageView imageView = imageDialog.findViewById(R.id.picNewsFull);

            ProgressBar progressBar = imageDialog.findViewById(R.id.progressBar);
            // The spinner stays visible until Picasso calls back, and both callbacks hide it.
            progressBar.setVisibility(View.VISIBLE);

            // On failure Picasso shows the image_not_found drawable, and onError also shows a
            // toast.
            Picasso.get()
                    .load(imageUrl)
                    .error(R.drawable.image_not_found)
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)  // Limit the image to the target size
                    .onlyScaleDown()
                    .centerInside()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            DialogUtil.showToast(TabDocumentUnitFragment.this.context, "Gagal memuat gambar");

                        }
                    });
            imageDialog.show();
        }
    }
}
