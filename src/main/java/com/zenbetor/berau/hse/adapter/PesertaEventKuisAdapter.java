/*
 * Lists one participant's quizzes by name with an optional delete button on each row. A delete
 * removes the item in place from the list this adapter was given and then notifies
 * PesertaEventKuisListener. The participant adapter builds a new instance for each participant row
 * it binds. Delete taps are throttled across the whole adapter by a single timestamp.
 */
package com.zenbetor.berau.hse.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataRegisQuiz;

import java.util.ArrayList;
import java.util.List;

public class PesertaEventKuisAdapter extends RecyclerView.Adapter<PesertaEventKuisAdapter.Holder> {

    private List<DataRegisQuiz> list;
    /**
     * Elapsed-realtime of the last accepted delete tap; 0 means none yet, and every row of this
     * adapter shares it.
     */
    private long mLastClickTime = 0;
    private PesertaEventKuisListener listener;
    private Boolean isKuisEditable = true;

    public PesertaEventKuisAdapter(PesertaEventKuisListener listener) {
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    public List<DataRegisQuiz> getList() {
        return list;
    }

    public void setList(List<DataRegisQuiz> list) {
        this.list = list;
    }

    public Boolean getKuisEditable() {
        return isKuisEditable;
    }

    public void setKuisEditable(Boolean kuisEditable) {
        isKuisEditable = kuisEditable;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_peserta_kuis, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        DataRegisQuiz data = list.get(i);
        holder.nama.setText(data.getName());

        if (isKuisEditable) holder.btDel.setVisibility(View.VISIBLE);
        else holder.btDel.setVisibility(View.GONE);

        holder.btDel.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // An accepted tap at 5000 ms stores 5000. A tap at 5600 ms is then dropped (600 <
            // 1000), and one at 6100 ms passes.
            mLastClickTime = SystemClock.elapsedRealtime();

            // The item is removed before the listener is called, and the listener gets no position
            // or item, only notice that a quiz was deleted.
            removeAt(holder.getAdapterPosition());
            listener.onDelQuizClick();
        });
    }

    private void removeAt(int position) {
        list.remove(position);
        // A full redraw instead of an item-removal notice, so every remaining row is rebound.
        notifyDataSetChanged();
    }

    public void updateList(List<DataRegisQuiz> results) {
        setList(results);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameKuis)
        TextView nama;

        @BindView(R.id.btDeleteKuis)
        ImageButton btDel;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PesertaEventKuisListener {
        void onDelQuizClick();
    }
}
