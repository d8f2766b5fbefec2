/*
 * Shows the user's courses in a RecyclerView: each row gets a cover image, an HTML-decoded title
 * and a floored progress value, and a tap on the card hands that row's item to the listener given
 * at construction. The adapter holds the list by reference. setList and updateList only swap that
 * reference, so the caller must notify the RecyclerView before the change shows. A single click
 * timestamp is shared by every row.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.mycourse.DataMyCourse;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseHistoryAdapter extends RecyclerView.Adapter<CourseHistoryAdapter.Holder> {

    private Context context;
    private List<DataMyCourse> list;
    private CourseHistoryListener listener;
    /**
     * This one timestamp is shared by all cards, so a tap on any card within 1000 ms of an
     * accepted tap on another card is also dropped.
     */
    private long mLastClickTime= 0;


    public interface CourseHistoryListener{
        void onMyCourseClick(DataMyCourse dataMyCourse);
    }


    /**
     * The list starts empty, so getItemCount is 0 until setList is called.
     */
    public CourseHistoryAdapter(Context context,CourseHistoryListener listener){
        this.context=context;
        this.listener=listener;
        this.list=new ArrayList<>();
    }

    public List<DataMyCourse> getList() {
        return list;
    }

    /**
     * The caller's list is kept as is, not copied; later changes to it appear at the next bind.
     */
    public void setList(List<DataMyCourse> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CourseHistoryAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_my_course, viewGroup, false);
        return new CourseHistoryAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHistoryAdapter.Holder holder, int i) {
        // The item is read from the current list, so i must be below its size.
        final DataMyCourse dataMyCourse=list.get(i);

        // Only the first overview file is used as the cover. With none, any pending load is
        // cancelled and the earlier image in this holder is cleared.
        Picasso.get().cancelRequest(holder.icPic);
        holder.icPic.setImageDrawable(null);
        if (dataMyCourse.getOverviewfiles()!=null){
            if (dataMyCourse.getOverviewfiles().size()!=0){
                Picasso.get()
                        .load(dataMyCourse.getOverviewfiles().get(0).getFileurl() + "?token=YOUR_SINTESIS_TOKEN")
                        .fit()
                        .centerCrop()
                        .error(R.drawable.defaultcourse).placeholder(R.color.grey2)
                        .into(holder.icPic);
            }
        }

        // Html.fromHtml turns tags and entities in the display name into styled text.
        holder.title.setText(Html.fromHtml(dataMyCourse.getDisplayname()));

        if (dataMyCourse.getProgress()!=null){
            // Progress is floored, not rounded: 99.9 shows "99 %", so 100 appears only at full
            // completion. A null progress clears both views.
            holder.persen.setText((int) Math.floor(dataMyCourse.getProgress()) +" %");
            holder.progressBar.setProgress((int) Math.floor(dataMyCourse.getProgress()));
        } else {
            holder.persen.setText("");
            holder.progressBar.setProgress(0);
        }

        holder.item.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            // The time is stored only when a tap is accepted. For example, after an accepted tap
            // at time t, a tap at t+600 ms is dropped and a tap at t+1200 ms is accepted.
            mLastClickTime = SystemClock.elapsedRealtime();

            // The item captured at bind time is passed on, not one looked up again by position.
            listener.onMyCourseClick(dataMyCourse);
        });

    }

    /**
     * Same as setList; it does not refresh the RecyclerView either.
     */
    public void updateList(List<DataMyCourse> filterList) {
        setList(filterList);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose fields are filled by ButterKnife when it is constructed.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleMyCourse)
        TextView title;

        @BindView(R.id.progPersen)
        TextView persen;

        @BindView(R.id.progBar)
        ProgressBar progressBar;

        @BindView(R.id.cardMyCourse)
        CardView item;

        @BindView(R.id.icMyCourse)
        CircleImageView icPic;

        public Holder(View itemView) {
            super(itemView);
            // Runs the generated binding class for this holder, so all five fields are non-null
            // after this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
