/*
 * Lists the files of an assignment submission, each with its name, a readable size from SizeUtil
 * and a red delete icon. Tapping a row's action frame hands that Submissionfile to
 * SubFileListener.onSubClick, after a one-second debounce shared by all rows. The list starts
 * empty. updateList swaps in a new list by reference and calls notifyDataSetChanged, while setList
 * only replaces the reference.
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

public class CourseAssCreatefileAdapter extends RecyclerView.Adapter<CourseAssCreatefileAdapter.Holder> {
    /**
     * Time of the last accepted tap, shared by every row. A tap on one file blocks taps on any
     * file for the next 1000 ms.
     */
    private long mLastClickTime = 0;
    private Context context;
    private SubFileListener listener;
    private List<Submissionfile> list;

    public CourseAssCreatefileAdapter(Context context, SubFileListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public interface SubFileListener {
        void onSubClick(Submissionfile submissionFile);
    }


    public List<Submissionfile> getList() {
        return list;
    }

    public void setList(List<Submissionfile> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_item_file_assigment, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        final Submissionfile submissionfile = list.get(i);
        // Name and size are set only when non-null. When a value is null, the TextView is
        // cleared.
        if (submissionfile.getFilename() != null) {
            holder.tvNameFile.setText(submissionfile.getFilename());
        } else {
            // Clearing the text instead of skipping it matters because a recycled holder would
            // otherwise keep the previous file's name. The size below is handled the same way.
            holder.tvNameFile.setText("");
        }
        if (submissionfile.getFilesize() != null) {
            // The size reaches SizeUtil as a long through longValue().
            holder.tvKetFile.setText(SizeUtil.convertToStringRepresentation(submissionfile.getFilesize().longValue()));
        } else {
            holder.tvKetFile.setText("");
        }

        holder.ivAction.setImageResource(R.drawable.ic_delete);
        // The icon and its red tint are set on every bind, so each row shows the same delete
        // action whatever the file.
        holder.ivAction.setImageTintList(ContextCompat.getColorStateList(context, R.color.red));

        holder.btAction.setOnClickListener(v -> {
            //Preventing double, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // Example: a tap at 8000 ms is stored and reported. A tap at 8500 ms gives 500 < 1000
            // and is dropped. A tap at 9200 ms gives 1200 and is reported.
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onSubClick(submissionfile);

        });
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

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateList(List<Submissionfile> c) {
        setList(c);
        // notifyDataSetChanged redraws every row, because no finer change information is worked
        // out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
