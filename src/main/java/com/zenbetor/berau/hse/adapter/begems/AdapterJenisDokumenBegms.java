/*
 * Shows one checkbox row per BegemsJenisDokumenItem and records which rows the user ticks.
 * Selection is kept by adapter position in booleanArray. The same selection is kept in parallel as
 * the ticked items in jenisDokumenItemsSelected and their ids as strings in idTypeDocument, both
 * exposed through getters. The click listener set once in each holder updates all three together,
 * while onBindViewHolder only reads booleanArray to restore the box.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterJenisDokumenBegms extends BaseAdapter<AdapterJenisDokumenBegms.JenisDokumenHolder> {

    private Context context;
    private List<BegemsJenisDokumenItem> jenisDokumenItems;
    private List<BegemsJenisDokumenItem> jenisDokumenItemsSelected = new ArrayList<>();
    private List<String> idTypeDocument = new ArrayList<>();
    /**
     * Maps adapter position to ticked state; a position with no entry counts as unticked.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();

    public AdapterJenisDokumenBegms(Context context, List<BegemsJenisDokumenItem> jenisDokumenItems) {
        this.context = context;
        this.jenisDokumenItems = jenisDokumenItems;
    }

    public List<BegemsJenisDokumenItem> getJenisDokumenItemsSelected() {
        return jenisDokumenItemsSelected;
    }

    public List<String> getIdTypeDocument() {
        return idTypeDocument;
    }

    @Override
    public JenisDokumenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_check_box_begems, parent, false);
        return new JenisDokumenHolder(itemView);

    }

    @Override
    public void onBindViewHolder(JenisDokumenHolder holder, final int position) {

        holder.tvValue.setText(jenisDokumenItems.get(position).getName());
        // Rows are recycled, so the box is always set from booleanArray rather than left as the
        // previous row had it.
        if (!booleanArray.get(position, false)) {
            holder.tvValue.setChecked(false);
        } else {
            holder.tvValue.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return jenisDokumenItems.size();
    }

    class JenisDokumenHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        CheckBox tvValue;

        public JenisDokumenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder, not per bind, so the row's position is read with
            // getAdapterPosition() at click time.
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The new state comes from booleanArray rather than from the CheckBox's own
                    // toggle, and setChecked then makes the box match. For example, an unticked
                    // position 2 becomes true, and its id and item are appended.
                    if (!booleanArray.get(getAdapterPosition(), false)) {
                        tvValue.setChecked(true);
                        booleanArray.put(getAdapterPosition(), true);
                        idTypeDocument.add(String.valueOf(jenisDokumenItems.get(getAdapterPosition()).getId()));
                        jenisDokumenItemsSelected.add(jenisDokumenItems.get(getAdapterPosition()));

                    } else {
                        tvValue.setChecked(false);
                        booleanArray.put(getAdapterPosition(), false);
                        // Both removals drop only the first entry equal to this row's id string or
                        // item.
                        idTypeDocument.remove(String.valueOf(jenisDokumenItems.get(getAdapterPosition()).getId()));
                        jenisDokumenItemsSelected.remove(jenisDokumenItems.get(getAdapterPosition()));
                    }

                }
            });
        }
    }

}
