/*
 * Lists DataDraftSap drafts with their image, date, type, site, description, coordinates and an
 * hour count. A single isSelectAll flag switches every row between two modes. In normal mode, a
 * tap opens the draft through OnItemSelected and a button asks for confirmation before calling
 * deleteCallback. In selection mode, a tap toggles a checkbox whose state is stored on the row
 * object, and callers read those flags back through getList.
 */
package com.zenbetor.berau.hse.adapter.besap;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.util.OpenHelper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.apache.commons.lang3.BooleanUtils;

public class BeSapAdapter extends BaseAdapter<BeSapAdapter.Holder> {

    /**
     * Day, abbreviated month name in the Indonesian locale, four-digit year and 24-hour time; used
     * only for the title.
     */
    private static final SimpleDateFormat DF = new SimpleDateFormat("dd MMM yyyy HH:mm", new Locale("id", "IN"));
    private List<DataDraftSap> list;
    private Context context;
    private OnItemSelected onItemSelected;

    /**
     * Returns the field itself, so flags set by the checkboxes can be read from it.
     */
    public List<DataDraftSap> getList() {
        return list;
    }

    public void setDeleteCallback(Consumer<DataDraftSap> deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    private Consumer<DataDraftSap> deleteCallback;

    /**
     * Null and false both mean normal mode, since every read goes through BooleanUtils. Rows on
     * screen keep their button or checkbox visibility until rebound, but the click handlers read
     * the new value at the next tap.
     */
    public void setIsSelectAll(Boolean selectAll) {
        isSelectAll = selectAll;
    }

    private Boolean isSelectAll;

    public BeSapAdapter(Context context, List<DataDraftSap> list, OnItemSelected onItemSelected) {
        this.context = context;
        this.list = list;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_be_sap_draft_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DataDraftSap row = list.get(position);
        Uri uri = Uri.parse(row.getImageUri());
        holder.ivImageview.setImageURI(uri);
        // Reads the flag at tap time, so in selection mode a tap on the image does nothing.
        holder.ivImageview.setOnClickListener(v -> {
            if (BooleanUtils.isNotTrue(isSelectAll))
                OpenHelper.openImage(context, uri.getPath(), false);
        });
        holder.tvTitle.setText(DF.format(row.getUpdatedDate()));
        holder.tvSubTitle.setText(row.getType());
        holder.tvSite.setText(row.getSite());
        holder.tvDesc.setText(row.getDescription());
        holder.tvLongLat.setText(row.getLocationLongitude() + "," + row.getLocationLatitude());

        // Counts whole hours since creation, truncated. Created 5 h 40 min ago gives 5, so the
        // label shows 19. A future creation time clamps to 0 and shows 24. Older than a day goes
        // negative: 30 hours shows -6.
        long diffInHours = Duration.between(row.getCreatedDate().toInstant(), new Date().toInstant()).toHours();
        long diffInHoursDue = 24 - Math.max(0, diffInHours);

        holder.tvRemaining.setText("Tersisa " + diffInHoursDue + " Jam");

        // In selection mode a tap flips the checkbox, which fires the listener below and updates
        // the row's flag; otherwise the row goes to onItemSelected.
        holder.layout.setOnClickListener(v -> {
            if (BooleanUtils.isTrue(isSelectAll))
                holder.cbDelete.setChecked(!holder.cbDelete.isChecked());
            else
                onItemSelected.onSelected(row);
        });

        holder.btDelete.setOnClickListener(v -> {
            showDialog(row);
        });

        // Set before any setChecked call here, so restoring state on a recycled holder writes to
        // this row rather than the row it showed before.
        holder.cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            row.setIsChecked(isChecked);
        });

        if (BooleanUtils.isTrue(isSelectAll)) {
            holder.btDelete.setVisibility(View.GONE);
            holder.cbDelete.setVisibility(View.VISIBLE);
            holder.cbDelete.setChecked(BooleanUtils.isTrue(row.getIsChecked()));
        } else {
            holder.btDelete.setVisibility(View.VISIBLE);
            holder.cbDelete.setVisibility(View.GONE);
        }

        // Runs in both modes, so even a hidden checkbox mirrors the row's flag; null shows as
        // unchecked.
        holder.cbDelete.setChecked(BooleanUtils.isTrue(row.getIsChecked()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the positive button calls deleteCallback, which must be set by then. The dialog is not
     * cancelable, so back or an outside tap cannot close it without a choice.
     */
    private void showDialog(DataDraftSap data) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_delete_report)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> deleteCallback.accept(data))
                .setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public interface OnItemSelected {
        void onSelected(DataDraftSap item);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_be_sap_detail_item)
        LinearLayout layout;
        @BindView(R.id.iv_be_sap_detail_item)
        ImageView ivImageview;
        @BindView(R.id.tv_title_be_sap_draft_item)
        TextView tvTitle;
        @BindView(R.id.tv_remaining_sap_draft_item)
        TextView tvRemaining;
        @BindView(R.id.tv_sub_be_sap_draft_item)
        TextView tvSubTitle;
        @BindView(R.id.tv_site_be_sap_draft_item)
        TextView tvSite;
        @BindView(R.id.tv_desc_be_sap_draft_item)
        TextView tvDesc;
        @BindView(R.id.tv_be_sap_longlat)
        TextView tvLongLat;
        @BindView(R.id.bt_delete_be_sap_draft_item)
        Button btDelete;
        @BindView(R.id.cb_delete_be_sap_draft_item)
        CheckBox cbDelete;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
