/*
 * Shows intro files as RecyclerView rows, each built from rv_item_file_assigment, with a file
 * name, a formatted file time and a colorPrimary-tinted download icon. A tap on a row's button
 * sends its item to an IntroFileListener. Unlike the size-based file adapters, the second text
 * line comes from DateFormatUtil, not SizeUtil. The data is swapped wholesale by updateList, which
 * redraws every row. One shared timestamp debounces taps across all rows together, with a 1000 ms
 * window.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Introfile;
import com.zenbetor.berau.hse.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseAssIntrofileAdapter extends RecyclerView.Adapter<CourseAssIntrofileAdapter.Holder>{
    private Context context;
    private List<Introfile> list;
    private IntroFileListener listener;
    /**
     * Shared by every row's handler; elapsed-realtime milliseconds of the last tap delivered. The
     * initial 0 lets the first tap pass.
     */
    private long mLastClickTime = 0;

    public CourseAssIntrofileAdapter(Context context, IntroFileListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    /**
     * Returns the list the adapter reads from, not a copy.
     */
    public List<Introfile> getList() {
        return list;
    }

    /**
     * Replaces the data silently; RecyclerView is not told, so call updateList or notify
     * afterwards. Passing null makes getItemCount fail.
     */
    public void setList(List<Introfile> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_file_assigment, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Introfile item = list.get(position);

        // A null name clears the name view.
        if (item.getFilename() != null) {
            holder.tvNameFile.setText(item.getFilename());
        } else {
            holder.tvNameFile.setText("");
        }

        // A time that is null or zero clears the text view. Only the int value reaches
        // the formatter.
        if (item.getFiletime() != null && item.getFiletime().intValue() != 0) {
            // The pattern asks for the day, the full month name and the year, then hours and
            // minutes on a 24-hour clock.
            holder.tvKetFile.setText(DateFormatUtil.longToString(item.getFiletime().intValue(), "dd MMMM yyyy, HH:mm"));
        } else {
            holder.tvKetFile.setText("");
        }

        holder.ivAction.setImageResource(R.drawable.ic_file_download);
        holder.ivAction.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
        // Installed anew on each bind, so a recycled holder forwards the item it currently shows.
        holder.btAction.setOnClickListener(v ->{
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // The timestamp moves only when a tap is accepted. From 8000, a tap at 8999 is dropped
            // (999 < 1000), while one at 9000 is delivered and stores 9000.
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onIntroClick(item);
        });
    }

    public void updateList(List<Introfile> list){
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface IntroFileListener {
        void onIntroClick(Introfile item);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNameFile)
        TextView tvNameFile;
        @BindView(R.id.tvKetFile)
        TextView tvKetFile;
        @BindView(R.id.ivAction)
        ImageView ivAction;
        @BindView(R.id.btAction)
        FrameLayout btAction;

        public Holder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
