/*
 * Shows locally stored DataObservationCatatan notes as numbered rows, using the same row_catatan
 * layout and heading scheme as the online note list. Each row is headed "Catatan" plus its
 * one-based position as a Roman numeral. The body is the item's catatan text, or empty when that
 * text is null. The list comes only from the constructor and is read directly by the bind and
 * count methods.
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
import com.zenbetor.berau.hse.data.entity.DataObservationCatatan;
import com.github.fracpete.romannumerals4j.RomanNumeralFormat;

import java.util.List;

import timber.log.Timber;

public class CatatanOfflineAdapter extends BaseAdapter<CatatanOfflineAdapter.NoteHolder> {

    private Context context;
    /**
     * Kept as given, so rows reflect its contents whenever RecyclerView binds or counts.
     */
    private List<DataObservationCatatan> noteList;


    public CatatanOfflineAdapter(Context context, List<DataObservationCatatan> noteList) {
        this.context = context;
        this.noteList = noteList;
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
        DataObservationCatatan data = noteList.get(position);

        // Built on each bind; it only converts the row number to Roman form.
        RomanNumeralFormat formatter = new RomanNumeralFormat();


        if (data.getCatatan() != null){
            // Adding 1 makes numbering start at I; position 9 becomes "Catatan X".
            holder.judulCatatanTv.setText("Catatan "+formatter.format(position+1));
            holder.catatanTv.setText(data.getCatatan());
        } else {
            // A null note is logged, and the note text is cleared so no earlier row's text stays.
            Timber.d("Data Catatan Null");
            holder.judulCatatanTv.setText("Catatan "+formatter.format(position+1));
            holder.catatanTv.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // The count is the list size, including items whose catatan is null, which still get a
        // numbered heading and an empty body.
        return noteList.size();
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
