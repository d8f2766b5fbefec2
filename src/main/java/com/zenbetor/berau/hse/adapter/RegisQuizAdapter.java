/*
 * Shows a searchable list of quiz registrations in a RecyclerView, with one name per row, and
 * reports taps to a listener. It keeps two lists: list holds every item, and listFilter holds what
 * the rows show. Callers pass the result of filter to setListFilter to narrow the view, or call
 * updateList to replace both lists at once.
 */
package com.zenbetor.berau.hse.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataRegisQuiz;

import java.util.ArrayList;
import java.util.List;

public class RegisQuizAdapter extends RecyclerView.Adapter<RegisQuizAdapter.Holder> {

    private List<DataRegisQuiz> list;
    private List<DataRegisQuiz> listFilter;
    private RegisQuizListener listener;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap. Every row shares this value, so taps
     * on different rows also block each other.
     */
    private long mLastClickTime = 0;

    public RegisQuizAdapter(RegisQuizListener listener) {
        this.listener = listener;
        list = new ArrayList<>();
        listFilter = new ArrayList<>();
    }

    public List<DataRegisQuiz> getList() {
        return list;
    }

    public void setList(List<DataRegisQuiz> list) {
        this.list = list;
    }

    public List<DataRegisQuiz> getListFilter() {
        return listFilter;
    }

    public void setListFilter(List<DataRegisQuiz> listFilter) {
        this.listFilter = listFilter;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_regis_quiz, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int pos) {
        DataRegisQuiz data = listFilter.get(pos);
        holder.tvNameQuiz.setText(data.getName());

        holder.itemView.setOnClickListener(v -> {
            // Taps less than 1000 ms apart are dropped. With a tap accepted at 5000, one at 5600
            // is ignored and one at 6100 goes to the listener.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onQuizClick(data);
        });
    }

    /**
     * Both fields end up holding the same list reference, and setListFilter triggers the redraw.
     */
    public void updateList(List<DataRegisQuiz> model) {
        setList(model);
        setListFilter(model);
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNameQuiz)
        TextView tvNameQuiz;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface RegisQuizListener{
        void onQuizClick(DataRegisQuiz data);
    }

    /**
     * Returns the matches without changing what is shown. Matching is a case-insensitive substring
     * test, so "drill" finds "Fire Drill". An empty query returns the full list itself rather than
     * a copy.
     */
    public List<DataRegisQuiz> filter(String charText) {
        List<DataRegisQuiz> newList = new ArrayList<>();
        if (charText.isEmpty()) {
            newList = list;
        } else {
            for (DataRegisQuiz rs : list) {
                if (rs.getName().toLowerCase().contains(charText.toLowerCase())) {
                    newList.add(rs);
                }
            }
        }
        return newList;
    }
}
