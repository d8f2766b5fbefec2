/*
 * Displays submission files in a RecyclerView and reports download-button taps to a
 * SubFileListener. Each row, inflated from rv_item_file_assigment, gets the file name, a SizeUtil
 * size string and a download icon tinted with colorPrimary. Its click handler then passes that
 * row's item on. New data arrives through updateList, which replaces the list and redraws all
 * rows. Taps are debounced with a single adapter-wide timestamp, so a tap on one row also
 * suppresses taps on the others for 1000 ms.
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
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.Submissionfile;
import com.zenbetor.berau.hse.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseAssSubfileAdapter extends RecyclerView.Adapter<CourseAssSubfileAdapter.Holder>{
    private Context context;
    private List<Submissionfile> list;
    private SubFileListener listener;
    /**
     * Elapsed-realtime milliseconds of the last tap forwarded to the listener, read and written by
     * every row.
     */
    private long mLastClickTime = 0;

    public CourseAssSubfileAdapter(Context context, SubFileListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    /**
     * Exposes the live backing list; edits through it are not shown until RecyclerView is
     * notified.
     */
    public List<Submissionfile> getList() {
        return list;
    }

    /**
     * No notify happens here; updateList adds it. A null list must not be set, because
     * getItemCount calls size on it.
     */
    public void setList(List<Submissionfile> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent provides layout params only; RecyclerView attaches the returned row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_file_assigment, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Submissionfile item = list.get(position);

        // A null name or size clears that text view.
        if (item.getFilename() != null) {
            holder.tvNameFile.setText(item.getFilename());
        } else {
            holder.tvNameFile.setText("");
        }

        if (item.getFilesize() != null) {
            holder.tvKetFile.setText(SizeUtil.convertToStringRepresentation(item.getFilesize().longValue()));
        } else {
            holder.tvKetFile.setText("");
        }

        holder.ivAction.setImageResource(R.drawable.ic_file_download);
        holder.ivAction.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
        // Each bind replaces the previous listener, so the captured item always matches the row's
        // current data.
        holder.btAction.setOnClickListener(v ->{
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // Set only after a tap passes. With the value at 3000, a tap at 3500 is dropped and
            // leaves 3000, while a tap at 4200 is forwarded and stores 4200.
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onSubClick(item);
        });
    }

    public void updateList(List<Submissionfile> list){
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface SubFileListener {
        void onSubClick(Submissionfile item);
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
