/*
 * Lists all courses, each with a cover picture and an HTML-rendered display name, and passes a
 * tapped course to AllCourseListener.onAllCourseClick. The list starts empty and is replaced by
 * reference through setList or updateList, and getItemCount follows the current list. Taps are
 * debounced by a single timestamp that all rows share.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.Course;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseAllAdapter extends RecyclerView.Adapter<CourseAllAdapter.Holder> {
    /**
     * Time of the last accepted tap, shared across rows. Any tap within 1000 ms of the previous
     * accepted one, on any course, is ignored.
     */
    private long mLastClickTime = 0;
    private Context context;
    private List<Course> list;
    private AllCourseListener listener;

    public CourseAllAdapter(Context context, AllCourseListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public interface AllCourseListener {
        void onAllCourseClick(Course course);
    }

    public List<Course> getList() {
        return list;
    }

    public void setList(List<Course> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rv_item_all_course, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        final Course course = list.get(i);
        // A picture loads only when overviewfiles is non-null and non-empty, and only the first
        // file is used. Otherwise the defaultcourse drawable is shown.
        Picasso.get().cancelRequest(holder.pic);
        // Cancelling the old request and then resetting to defaultcourse does two things for a
        // recycled holder. A row without overview files never keeps the previous course's picture,
        // and a late load for that course cannot replace it.
        holder.pic.setImageResource(R.drawable.defaultcourse);
        if (course.getOverviewfiles() != null){
            if (course.getOverviewfiles().size() != 0){
                // A token query parameter is appended to the file URL. A grey colour shows while
                // the picture loads, and defaultcourse shows if the load fails.
                Picasso.get().load(course.getOverviewfiles().get(0).getFileurl() + "?token=YOUR_WS_TOKEN")
                    .fit()
                    .centerCrop()
                    .error(R.drawable.defaultcourse)
                    .placeholder(R.color.grey2)
                    .into(holder.pic);
            }
        }

        // fromHtml renders markup in the display name as styled text instead of raw tags.
        holder.title.setText(Html.fromHtml(course.getDisplayname()));

        holder.itemView.setOnClickListener(view -> {
            //Preventing double, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // Example: a tap at 2000 ms is accepted. A tap at 2400 ms on another course gives 400
            // < 1000 and is ignored. A tap at 3100 ms gives 1100 and opens the course.
            mLastClickTime = SystemClock.elapsedRealtime();

            listener.onAllCourseClick(course);
        });
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.picCourse)
        ImageView pic;

        @BindView(R.id.titleCourse)
        TextView title;

        @BindView(R.id.btAccess)
        TextView btAccess;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list only, without notifying the RecyclerView.
     */
    public void updateList(List<Course> c) {
        setList(c);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
