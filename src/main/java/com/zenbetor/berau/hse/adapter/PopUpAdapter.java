/*
 * Feeds an image slider with survey prompts. Each page shows the survey's image, a title and a
 * detail button, plus a close control that is hidden for surveys locked as "Mandatory". Callbacks
 * report a detail tap with the survey and a close tap with its id, lock value and the current list
 * size. Tapping the image opens a full-screen dialog that loads a larger copy of the image and
 * shows a progress bar while it loads. The list starts empty; updateList swaps it without a
 * refresh, and deleteItem removes a page and refreshes.
 */
package com.zenbetor.berau.hse.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PopUpAdapter extends SliderViewAdapter<PopUpAdapter.PopHolder> {

    private Context context;
    private List<DataSurvey> list;
    private OnItemSelected onItemSelected;
    private PopUpAdapter.OnCloseButtonClicked onCloseButtonClicked;

    public PopUpAdapter(Context context,
                        OnItemSelected onItemSelected,
                        OnCloseButtonClicked onCloseButtonClicked) {
        this.context = context;
        // The adapter has no pages until updateList supplies a list.
        list = new ArrayList<>();
        this.onItemSelected = onItemSelected;
        this.onCloseButtonClicked = onCloseButtonClicked;
    }

    @Override
    public PopHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the slider decides the page size rather than the
        // layout's root parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_flash_new, null);
        return new PopHolder(view);
    }

    @Override
    public void onBindViewHolder(PopHolder viewHolder, int position) {
        DataSurvey item = list.get(position);
        // The lock value is compared ignoring case, so any spelling of "mandatory" hides the close
        // control and the page can't be dismissed from here.
        if (item.getIsLock().equalsIgnoreCase("Mandatory")) {
            viewHolder.rlClose.setVisibility(View.GONE);
        } else {
            viewHolder.rlClose.setVisibility(View.VISIBLE);
        }
        // The list size is read at click time, which lets the receiver tell whether this is the
        // last remaining page.
        viewHolder.rlClose.setOnClickListener(v -> onCloseButtonClicked.onClicked(item.getId(), item.getIsLock(), list.size()));
        // fit with centerCrop scales the image to fill the view, and a grey colour shows both
        // while it loads and if loading fails.
        Picasso.get()
                .load("http://files.example/beats2/file/" + item.getMaster().getImageId())
                .fit()
                .centerCrop()
                .error(R.color.grey2)
                .placeholder(R.color.grey2)
                .into(viewHolder.img);
        viewHolder.btDetail.setVisibility(View.GONE);
        viewHolder.tvTitle.setVisibility(View.VISIBLE);
        // The line break tag puts the survey name on its own line once the text is parsed as HTML.
        String title = "Silahkan isi survey berikut <br> " + item.getMaster().getName();
        viewHolder.tvTitle.setText(Html.fromHtml(title));
        viewHolder.btnDetail.setVisibility(View.VISIBLE);
        viewHolder.btnDetail.setOnClickListener(v -> {
            onItemSelected.onSelected(item);
        });
        viewHolder.img.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_full_image);
            // Nothing is shown if the dialog has no window, because sizing the window and finding
            // its views both need it.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                ImageView picView = dialog.findViewById(R.id.picNewsFull);
                ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

                progressBar.setVisibility(View.VISIBLE);
                // The image is only scaled down, to fit within 2048 by 2048 while keeping its
                // aspect ratio: 4000 by 3000 becomes 2048 by 1536, and smaller images keep their
                // size.
                Picasso.get()
                        .load("http://files.example/beats2/file/" + item.getMaster().getImageId())
                        .resize(2048, 2048)
                        .onlyScaleDown()
                        .centerInside()
                        .into(picView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The progress bar is hidden on success and on error, so it never
                                // stays visible after loading ends.
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                progressBar.setVisibility(View.GONE);
                                DialogUtil.showToast(context, "Gagal memuat gambar");
                            }
                        });
                dialog.show();
            }
        });

    }

    @Override
    public int getCount() {
        return list.size(); //slider view count could be dynamic size
    }

    /**
     * This returns the adapter's own list, not a copy, so a caller's changes alter the pages
     * directly.
     */
    public List<DataSurvey> getSurveyList() {
        return list;
    }

    /**
     * Its fields are filled by PopUpAdapter$PopHolder_ViewBinding through ButterKnife.bind.
     */
    static class PopHolder extends SliderViewAdapter.ViewHolder {

        @BindView(R.id.imgFlash)
        ImageView img;
        @BindView(R.id.btDetailFlash)
        TextView btDetail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.btn_detail)
        Button btnDetail;
        @BindView(R.id.rl_close)
        RelativeLayout rlClose;
        View itemView;

        public PopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Only the reference is replaced; the slider shows the new items only after a later
     * notifyDataSetChanged.
     */
    public void updateList(List<DataSurvey> list) {
        this.list = list;
    }

    /**
     * Removes by index, so the position must be within the list's current bounds.
     */
    public void deleteItem(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    public interface OnItemSelected {
        void onSelected(DataSurvey surveys);
    }

    public interface OnCloseButtonClicked {
        /**
         * Receives the survey id, its lock value and the number of pages left before any removal.
         */
        void onClicked(Integer val, String isLock, Integer sizeCurrentList);
    }
}
