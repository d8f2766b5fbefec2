/*
 * A bottom-sheet menu lets the user pick one photo, either from the camera or from the device
 * gallery, and hands the chosen Image to the OnGetPhotoOrGallery listener and to the target
 * fragment, if one is set. Both buttons start a picker whose result comes back through
 * onActivityResult. The sheet opens fully expanded after its first layout pass. With isOnlyPhoto
 * set, the gallery option is hidden and the camera starts as soon as the view is ready.
 */
package com.zenbetor.berau.hse.ui.menuhome.menuphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class BottomMenuPhotoFragment extends BottomSheetDialogFragment implements Function0<Context> {
    private CircleButton btnTakePhoto,  btnPickGallery;
    /**
     * Set only by the boolean constructor and kept in no Bundle, so a sheet rebuilt through the
     * no-argument constructor reads false.
     */
    private boolean isOnlyPhoto = false;
    private TextView tvLabelPick;
    /**
     * Receives the picked image; it may come from a constructor, the setter, or onAttach.
     */
    private OnGetPhotoOrGallery onGetPhotoOrGallery;
    public void setOnGetPhotoOrGallery(OnGetPhotoOrGallery onGetPhotoOrGallery)
    {
        this.onGetPhotoOrGallery = onGetPhotoOrGallery;
    }
    public BottomMenuPhotoFragment() {
    }
    /**
     * Leaves isOnlyPhoto false, so both options are shown.
     */
    public  BottomMenuPhotoFragment(OnGetPhotoOrGallery onGetPhotoOrGallery)
    {
        this.onGetPhotoOrGallery = onGetPhotoOrGallery;
    }
    /**
     * Leaves the listener null until the setter or onAttach fills it.
     */
    public BottomMenuPhotoFragment(boolean isOnlyPhoto) {
        this.isOnlyPhoto = isOnlyPhoto;
    }
    /** Android rebuilds the sheet with the no-argument constructor (rotation, process death). */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Falls back to the host only when no listener was given, so a listener passed in directly
        // takes precedence.
        if (onGetPhotoOrGallery == null && context instanceof OnGetPhotoOrGallery) onGetPhotoOrGallery = (OnGetPhotoOrGallery) context;
    }
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View v =  inflater.inflate(R.layout.fragment_bottom_menu_photo, container, false);
        btnTakePhoto = v.findViewById(R.id.btn_take_photo);
        btnPickGallery = v.findViewById(R.id.btn_pick_gallery);
        tvLabelPick = v.findViewById(R.id.tv_label_pick);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first call so the expansion below runs once, not on every
                // later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                if(dialog != null) {
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    if(bottomSheet != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // Sizes the sheet to its content and expands it, so the whole menu is
                        // visible without dragging.
                        behavior.setFitToContents(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
        btnTakePhoto.setOnClickListener(view1 -> {
            ImagePicker.INSTANCE.cameraOnly().start(BottomMenuPhotoFragment.this);
        });
        btnPickGallery.setOnClickListener(view1 -> {
            // Starts the gallery picker with the single-image config below; 5000 is only the
            // request code, and onActivityResult does not check it.
            startActivityForResult(ImagePickerLauncherKt.createImagePickerIntent(requireContext(),config), 5000);
        });

        if(isOnlyPhoto) {
            btnPickGallery.setVisibility(View.GONE);
            tvLabelPick.setVisibility(View.GONE);
            // Must stay after the click listeners are set, or this click would do nothing and the
            // camera would not open.
            btnTakePhoto.performClick();
        }
    }
    /**
     * Built once per instance at construction: images only, with no camera tile in the grid, a
     * limit of one, and the picker returning straight after a selection.
     */
    ImagePickerConfig config = ImagePickerConfig.Companion.invoke(new Function1<ImagePickerConfig, Unit>() {
        @Override
        public Unit invoke(ImagePickerConfig imagePickerConfig) {
            imagePickerConfig.setIncludeVideo(false);
            imagePickerConfig.setShowCamera(false);
            imagePickerConfig.setArrowColor(Color.WHITE);
            imagePickerConfig.setTheme(R.style.ip_AppTheme);
            imagePickerConfig.setFolderTitle("Folder");
            imagePickerConfig.setImageTitle("Tap To Select");
            imagePickerConfig.setReturnMode(ReturnMode.GALLERY_ONLY);
            imagePickerConfig.setLimit(1);
            imagePickerConfig.setMode(ImagePickerMode.SINGLE);
            return null;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; for any OK result the first image is taken,
        // whichever request code started the picker.
        if (resultCode == Activity.RESULT_OK) {
            List<Image> images = ImagePicker.INSTANCE.getImages(data);
            Timber.i("DEVELOPER AHAY 1 : %s", images.get(0).getUri().getPath());
            if (onGetPhotoOrGallery != null)
                onGetPhotoOrGallery.setImage(images.get(0));
            // Passes the same image on to the target fragment under its own target request code,
            // in an "image" extra.
            if(getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent()
                        .putExtra("image", images.get(0)));
            }
        }
    }

    /**
     * Satisfies Function0<Context> by returning null, not a context.
     */
    @Override
    public Context invoke() {
        return null;
    }

    /**
     * Callback invoked once per successful pick with the first selected image.
     */
    public interface  OnGetPhotoOrGallery{
        void setImage(Image uri);
    }
}
