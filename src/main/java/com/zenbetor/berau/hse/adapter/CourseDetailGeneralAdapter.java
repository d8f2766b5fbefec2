/*
 * Lists a section's general modules as rows with an icon, an HTML-formatted name and a completion
 * checkbox, and passes name taps and checkbox taps to a GeneralCourseListener. Unlike the file
 * adapter it has no disabled state and no highlight bubble; each row's checkbox handling comes
 * only from the Module's completion values. setList and updateList only replace the list, so the
 * caller must notify the adapter. The context must be an Activity, since the vector icon fallback
 * casts it.
 */
package com.zenbetor.berau.hse.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailGeneralAdapter extends RecyclerView.Adapter<CourseDetailGeneralAdapter.Holder> {

    private List<Module> list;
    private GeneralCourseListener listener;
    private Context context;
    /**
     * Shared by all rows, so a name tap less than 1000 ms after the last accepted tap on any row
     * is dropped.
     */
    private long mLastClickTime = 0;

    public CourseDetailGeneralAdapter(Context context, GeneralCourseListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<Module> getList() {
        return list;
    }

    public void setList(List<Module> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CourseDetailGeneralAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rv_item_det_course_general, parent, false);

        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.typeModule)
        ImageView typeFile;
        @BindView(R.id.nameModule)
        TextView nameFile;
        @BindView(R.id.statusModule)
        CheckBox statusFile;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CourseDetailGeneralAdapter.Holder holder, final int position) {
        final Module module = list.get(position);

        // Picasso loads getModicon, and the SVG fallback in onError loads it again as a vector.
        // Failures in the fallback are swallowed and the grey placeholder remains.
        Picasso.get()
                .load(module.getModicon())
                .error(R.color.grey2)
                .placeholder(R.color.grey2)
                .into(holder.typeFile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        //inject svg
                        try {
                            GlideToVectorYou.justLoadImage((Activity) context,
                                    Uri.parse(module.getModicon()), holder.typeFile);
                        } catch (Exception err) {

                        }
                    }
                });
        holder.nameFile.setText(Html.fromHtml(module.getName()));
        // Completion 1 gives a visible, tappable checkbox, 2 a visible read-only one, and any
        // other value or null hides it; clickability is set on every bind so a recycled holder
        // starts fresh.
        if (module.getCompletion() != null){
            if (module.getCompletion() == 1){
                holder.statusFile.setVisibility(View.VISIBLE);
                holder.statusFile.setClickable(true);
            } else if (module.getCompletion() == 2) {
                holder.statusFile.setVisibility(View.VISIBLE);
                holder.statusFile.setClickable(false);
            } else {
                holder.statusFile.setVisibility(View.GONE);
                holder.statusFile.setClickable(false);
            }
        } else {
            holder.statusFile.setVisibility(View.GONE);
            holder.statusFile.setClickable(false);
        }

        // The box is ticked only for completion data with state 1 and unticked otherwise, whether
        // or not it is visible.
        if (module.getCompletiondata() != null){
            if (module.getCompletiondata().getState() == 1){
                holder.statusFile.setChecked(true);
            } else {
                holder.statusFile.setChecked(false);
            }
        } else {
            holder.statusFile.setChecked(false);
        }

        // This depends on the clickability set above, so only completion 1 gets a listener. The
        // box has already toggled when the listener runs, so 1 means just ticked and 0 means just
        // unticked.
        if (holder.statusFile.isClickable()){
            holder.statusFile.setOnClickListener(view -> {
                if (holder.statusFile.isChecked()) {
                    listener.onCheckBoxChange(module, 1, holder.getAdapterPosition());
                } else {
                    listener.onCheckBoxChange(module, 0, holder.getAdapterPosition());
                }
            });
        }

        // Only the name text opens the module, not the whole row. Example: taps at 2000 and 2500
        // ms send one call, and a third tap at 3100 ms sends another.
        holder.nameFile.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onGeneralCourseClick(module, holder.getAdapterPosition());
        });
    }

    public void updateList(List<Module> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GeneralCourseListener {
        void onGeneralCourseClick(Module data, int pos);

        /**
         * stat is 1 for a tick and 0 for an untick; pos is read at tap time.
         */
        void onCheckBoxChange(Module data, int stat, int pos);
    }
}
