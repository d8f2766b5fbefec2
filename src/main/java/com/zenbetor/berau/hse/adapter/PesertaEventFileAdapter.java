/*
 * Shows a list of file-path strings as rows of bare file names. The list starts empty and is read
 * or replaced whole through getList and setList. Neither method notifies the adapter, so the
 * caller must do that.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files picked for one event participant, by file name. The list holds the file paths.
 */
public class PesertaEventFileAdapter extends RecyclerView.Adapter<PesertaEventFileAdapter.Holder> {

    private List<String> list;

    public PesertaEventFileAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Returns the live list, so a caller can add paths to it directly.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_peserta_file, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        // Only the last path segment is shown: /sdcard/docs/report.pdf shows as report.pdf, and a
        // path with no separator shows unchanged.
        holder.nameFile.setText(new File(list.get(i)).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameFile)
        TextView nameFile;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
