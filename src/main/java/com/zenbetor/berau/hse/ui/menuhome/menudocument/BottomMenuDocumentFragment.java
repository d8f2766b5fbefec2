/*
 * Offers three ways to attach a file from a bottom sheet: a camera photo, one gallery image, or a
 * PDF picked through the system chooser. Each button starts an external picker for a result.
 * onActivityResult then hands the picked image or document Uri to the matching callback interface
 * and, if one is set, to the target fragment's onActivityResult under its target request code.
 * Callbacks come from the two-argument constructor or, after recreation, from a host activity that
 * implements them.
 */
package com.zenbetor.berau.hse.ui.menuhome.menudocument;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.markushi.ui.CircleButton;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ImagePickerLauncherKt;
import com.esafirm.imagepicker.features.ImagePickerMode;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import timber.log.Timber;

public class BottomMenuDocumentFragment extends BottomSheetDialogFragment {

    /**
     * Holds the Uri of the last picked PDF; it is set only in the document branch of
     * onActivityResult.
     */
    Uri pathDocument;

    private OnGetDocument onGetDocument;
    private OnGetPhotoOrGallery onGetPhotoOrGallery;

    /**
     * Looked up in onCreateView and given click listeners in onViewCreated, which runs after it.
     */
    private CircleButton btnTakePhoto, btnPickGallery, btnPickDocument;

    /**
     * This constructor leaves both callbacks null, so results reach only a target fragment, or the
     * host activity where it implements them (see onAttach).
     */
    public BottomMenuDocumentFragment() {
    }

    /**
     * Either callback may be null; onActivityResult checks each one before calling it.
     */
    public BottomMenuDocumentFragment(OnGetPhotoOrGallery onGetPhotoOrGallery, OnGetDocument onGetDocument) {
        this.onGetPhotoOrGallery = onGetPhotoOrGallery;
        this.onGetDocument = onGetDocument;
    }

    /** Android rebuilds the sheet with the no-argument constructor (rotation, process death). */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An explicitly passed listener is kept, and the activity only fills a slot that is still
        // empty.
        if (onGetPhotoOrGallery == null && context instanceof OnGetPhotoOrGallery) onGetPhotoOrGallery = (OnGetPhotoOrGallery) context;
        if (onGetDocument == null && context instanceof OnGetDocument) onGetDocument = (OnGetDocument) context;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_menu_document, container, false);

        btnTakePhoto = view.findViewById(R.id.btn_take_photo);
        btnPickGallery = view.findViewById(R.id.btn_pick_gallery);
        btnPickDocument = view.findViewById(R.id.btn_pick_document);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
                if (bottomSheetDialog != null) {
                    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                        // Fit-to-contents makes the expanded height match the three-button layout
                        // rather than the full screen.
                        behavior.setFitToContents(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }


            }
        });

        // Started on this fragment, so the photo result comes back to this fragment's
        // onActivityResult rather than the activity's.
        btnTakePhoto.setOnClickListener((vi) -> {
            ImagePicker.INSTANCE.cameraOnly().start(BottomMenuDocumentFragment.this);
        });

        // Uses the config field, which is already built when the fragment is constructed; code
        // 5000 is not checked later, because the image branch accepts any OK result that carries
        // images.
        btnPickGallery.setOnClickListener((vi) ->
                startActivityForResult(
                        ImagePickerLauncherKt.createImagePickerIntent(requireContext(), config),
                        5000
                ));

        // ACTION_GET_CONTENT with the PDF MIME type lets any installed provider return a content
        // Uri; code 3000 routes the result to the document branch below.
        btnPickDocument.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select PDF"), 3000);
        });

    }

    /**
     * Single mode with a limit of 1 and video off yields at most one still image, and hiding the
     * camera tile keeps this button gallery-only.
     */
    ImagePickerConfig config = ImagePickerConfig.Companion.invoke(imagePickerConfig -> {
        imagePickerConfig.setIncludeVideo(false);
        imagePickerConfig.setShowCamera(false);
        imagePickerConfig.setArrowColor(Color.WHITE);
        imagePickerConfig.setTheme(R.style.ip_AppTheme);
        imagePickerConfig.setFolderTitle("Folder");
        imagePickerConfig.setImageTitle("Tap To Select");
        imagePickerConfig.setReturnMode(ReturnMode.GALLERY_ONLY);
        imagePickerConfig.setLimit(1);
        imagePickerConfig.setMode(ImagePickerMode.SINGLE);
        // The lambda implements a Kotlin function type that returns Unit, so returning null
        // satisfies its Java signature.
        return null;
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This check runs for every OK result whatever the request code, so camera and gallery
        // results share this branch.
        if (resultCode == Activity.RESULT_OK) {
            List<Image> images = ImagePicker.INSTANCE.getImages(data);
            // A document result carries no images
            if (images != null && !images.isEmpty()) {
                Timber.i("DEVELOPER AHAY 1 : %s", images.get(0).getUri().getPath());


                if(onGetPhotoOrGallery != null) onGetPhotoOrGallery.setImage(images.get(0));

                // The target fragment gets its own target request code rather than the picker's,
                // with the Image under the extra "image"; a callback and a target fragment can
                // both receive the same pick.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("image", images.get(0)));
                }
            }
        }

        // A document result needs both RESULT_OK and non-null data; a cancelled chooser leaves
        // pathDocument and both receivers untouched.
        if(requestCode == 3000){
            if(resultCode == Activity.RESULT_OK && data != null) {
                pathDocument = data.getData();

                if(onGetDocument != null) onGetDocument.setDocument(pathDocument);

                // The Uri is forwarded under the extra "document", again with the target request
                // code.
                if (getTargetFragment() != null)
                getTargetFragment().onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("document", pathDocument));
            }
        }

    }

    /**
     * Implemented by a host that wants the first picked image directly.
     */
    public interface OnGetPhotoOrGallery{
        void setImage(Image image);
    }

    /**
     * Receives the content Uri of the chosen PDF.
     */
    public interface OnGetDocument{
        void setDocument(Uri pathDocument);
    }
}
