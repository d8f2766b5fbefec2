/*
 * Shows observation notes as numbered rows. Each row is headed "Catatan" followed by the row's
 * one-based position in Roman numerals. The adapter displays the ObservationObject list given to
 * the constructor and reads each item's note as the body text. NoteHolder binds the two TextViews
 * with ButterKnife when the row is created.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.v2.report.ObservationObject;
import com.github.fracpete.romannumerals4j.RomanNumeralFormat;

import java.util.List;

import timber.log.Timber;

public class CatatanAdapter extends BaseAdapter<CatatanAdapter.NoteHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and each bind read it directly.
     */
    private List<ObservationObject> carObyek;


    public CatatanAdapter(Context context, List<ObservationObject> carObyek) {
        this.context = context;
        this.carObyek = carObyek;
    }

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_catatan, parent, false);
        return new NoteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        // The item and the heading both come from the bind position, so both
        // refer to the same row.
        ObservationObject data = carObyek.get(position);

        // A new formatter is created on each bind; it only turns the position into a numeral.
        RomanNumeralFormat formatter = new RomanNumeralFormat();


        if (data.getNote() != null){
            // Position 0 gives "Catatan I" and position 3 gives "Catatan IV", so numbering follows
            // list order, not any id in the item.
            holder.judulCatatanTv.setText("Catatan "+formatter.format(position+1));
            holder.catatanTv.setText(data.getNote());
        } else {
            holder.judulCatatanTv.setText("Catatan "+formatter.format(position+1));
            // Clearing the text matters because holders are recycled; without it, a row with no
            // note would show the previous row's note.
            holder.catatanTv.setText("");
            Timber.d("Data Catatan Null");
        }

    }

    @Override
    public int getItemCount() {
        // Items whose note is null still count and still get a numbered heading.
        return carObyek.size();
    }

    static class NoteHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.judulCatatanTv)
        TextView judulCatatanTv;
        @BindView(R.id.catatanTv)
        TextView catatanTv;

        NoteHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
