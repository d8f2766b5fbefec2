/*
 * Lists course sections with an HTML-formatted title, an optional availability note and a
 * percentage progress bar, and reports taps on enabled sections to a ModuleCourseListener. Row
 * state comes only from the DataSection at bind time. The caller replaces the list through setList
 * or updateList and must notify the adapter, since neither method does.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.section.DataSection;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailModuleAdapter extends RecyclerView.Adapter<CourseDetailModuleAdapter.Holder> {

    private List<DataSection> list;
    private Context context;
    private ModuleCourseListener listener;
    /**
     * One timestamp serves all rows, so a tap within 1000 ms of the last accepted tap on any
     * section is ignored.
     */
    private long mLastClickTime = 0;

    public CourseDetailModuleAdapter(Context context, ModuleCourseListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<DataSection> getList() {
        return list;
    }

    public void setList(List<DataSection> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rv_item_det_course_module, parent, false);

        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleMyCourse)
        TextView title;
        @BindView(R.id.progBar)
        ProgressBar progressBar;
        @BindView(R.id.progPersen)
        TextView persen;
        @BindView(R.id.cardMyCourse)
        CardView item;
        @BindView(R.id.bgItem)
        RelativeLayout bgItem;

        @BindView(R.id.availInfo)
        TextView availInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final DataSection section = list.get(position);
        holder.title.setText(Html.fromHtml(section.getName()));

        if (section.getAvailabilityInfo() != null) {
            holder.availInfo.setText(Html.fromHtml(section.getAvailabilityInfo()));
            holder.availInfo.setVisibility(View.VISIBLE);
        } else {
            holder.availInfo.setVisibility(View.GONE);
        }

        // The label and the bar both use the floored value: a progress of 66.7 shows 66 % and sets
        // the bar to 66. Without progress, the label is emptied and the bar reset to 0 so a
        // recycled row shows nothing stale.
        if (section.getProgress() != null) {
            Double progress = section.getProgress();
            int progInt = (int) Math.floor(progress);
            holder.persen.setText(progInt + " %");

            holder.progressBar.setProgress((int) Math.floor(section.getProgress()));
        } else {
            holder.persen.setText("");
            holder.progressBar.setProgress(0);
        }

        // Enabled sections get a white background and a tap handler; disabled ones turn grey and
        // lose the handler.
        if (section.getEnable()) {
            holder.bgItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.item.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only the section is passed, not its position.
                listener.onModuleCourseClick(section);
            });
        } else {
            holder.bgItem.setBackgroundColor(context.getResources().getColor(R.color.grey2));
            // a recycled holder may still carry the listener of an enabled section
            holder.item.setOnClickListener(null);
        }

    }

    /**
     * Same as setList; the adapter is not notified.
     */
    public void updateList(List<DataSection> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ModuleCourseListener {
        /**
         * Called only for enabled sections, and only after the one-second repeat guard.
         */
        void onModuleCourseClick(DataSection data);
    }
}
