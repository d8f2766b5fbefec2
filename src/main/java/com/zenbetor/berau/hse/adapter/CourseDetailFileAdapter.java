/*
 * Shows a section's modules as rows with an icon, an HTML-formatted name, a completion checkbox
 * and an optional availability note, and reports row taps and checkbox taps to a
 * FileCourseListener. Every row's state is derived from its Module at bind time, plus two
 * adapter-wide values: the time of the last accepted tap, used to drop rapid repeats, and
 * posFocus, the one row to highlight with a showcase bubble. The context must be an Activity,
 * because both the icon fallback and the bubble cast it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailFileAdapter extends RecyclerView.Adapter<CourseDetailFileAdapter.Holder> {

    private List<Module> list;
    private FileCourseListener listener;
    private Context context;
    /**
     * Row position to highlight on its next bind, or -1 for none. As an int field it starts at 0,
     * so without an updateList call the row at position 0 gets the bubble on its first bind.
     */
    private int posFocus;
    /**
     * Time of the last accepted row tap in elapsedRealtime milliseconds, shared by all rows: after
     * a tap at 5000, a tap on any row at 5800 is dropped and one at 6100 goes through.
     */
    private long mLastClickTime = 0;

    public CourseDetailFileAdapter(Context context, FileCourseListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    public List<Module> getList() {
        return list;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must call a notify
     * method for the rows to change.
     */
    public void setList(List<Module> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CourseDetailFileAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rv_item_det_course_file, parent, false);

        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.typeFile)
        ImageView typeFile;
        @BindView(R.id.nameFile)
        TextView nameFile;
        @BindView(R.id.availInfo)
        TextView availInfo;
        @BindView(R.id.statusFile)
        CheckBox statusFile;
        @BindView(R.id.itemActivity)
        LinearLayout item;
        @BindView(R.id.bgItem)
        LinearLayout bgItem;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CourseDetailFileAdapter.Holder holder, final int position) {
        final Module module = list.get(position);
        // Icons that Picasso cannot decode fall back to GlideToVectorYou, which loads the same URI
        // as a vector; a failure there is swallowed and the grey error color stays.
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
        // The box is ticked only when completion data exists with state 1; every other case
        // unticks it explicitly so a recycled holder does not keep the previous row's tick.
        if (module.getCompletiondata() != null){
            if (module.getCompletiondata().getState() == 1){
                holder.statusFile.setChecked(true);
            } else {
                holder.statusFile.setChecked(false);
            }
        } else {
            holder.statusFile.setChecked(false);
        }
        if (module.getAvailabilityInfo() != null) {
            holder.availInfo.setText(Html.fromHtml(module.getAvailabilityInfo()));
            holder.availInfo.setVisibility(View.VISIBLE);
        } else {
            holder.availInfo.setVisibility(View.GONE);
        }

        // Disabled modules get a grey background and a checkbox that cannot be toggled, but the
        // box stays visible when completion is 1 or 2; any other value or null hides it.
        if (module.getDisable()) {
            holder.bgItem.setBackgroundColor(context.getResources().getColor(R.color.grey2));
            holder.statusFile.setClickable(false);
            if (module.getCompletion() != null){
                if (module.getCompletion() == 1){
                    holder.statusFile.setVisibility(View.VISIBLE);
                } else if (module.getCompletion() == 2){
                    holder.statusFile.setVisibility(View.VISIBLE);
                } else {
                    holder.statusFile.setVisibility(View.GONE);
                }
            } else {
                holder.statusFile.setVisibility(View.GONE);
            }

        } else {
            // For enabled modules, completion 1 gives a visible, tappable checkbox, 2 a visible
            // read-only one, and anything else or null hides it.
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
            holder.bgItem.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The disabled check comes before the time is recorded, so a tap on a disabled row neither
        // fires nor restarts the one-second window. The position sent is read at tap time, which
        // can differ from the bound position after items move.
        holder.item.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            if (module.getDisable()) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onFileCourseClick(module, holder.getAdapterPosition());
        });

        // isClickable reflects the branches above, so only an enabled module with completion 1
        // gets a checkbox listener here.
        if (holder.statusFile.isClickable()){


            holder.statusFile.setOnClickListener(view -> {
                // A CheckBox toggles before its click listener runs, so isChecked is already the
                // new state: 1 is sent for a fresh tick and 0 for an untick.
                if (holder.statusFile.isChecked()) {
                    listener.onCheckBoxChange(module, 1, holder.getAdapterPosition());
                } else {
                    listener.onCheckBoxChange(module, 0, holder.getAdapterPosition());
                }
            });
        }

        // posFocus is cleared before the bubble is built, so the showcase appears once and not
        // again when the row is rebound.
        if (posFocus != -1 && holder.getAdapterPosition() == posFocus){
            posFocus = -1;
            new BubbleShowCaseBuilder((Activity) context)
                    .closeActionImage(ContextCompat.getDrawable(context, R.drawable.bg_transparant))
                    .backgroundColor(ContextCompat.getColor(context, R.color.full_transparent))
                    .targetView(holder.itemView)
                    .listener(new BubbleShowCaseListener() {
                        @Override
                        public void onTargetClick(BubbleShowCase bubbleShowCase) {
                            bubbleShowCase.dismiss();
                        }

                        @Override
                        public void onCloseActionImageClick(BubbleShowCase bubbleShowCase) {
                            bubbleShowCase.dismiss();
                        }

                        @Override
                        public void onBackgroundDimClick(BubbleShowCase bubbleShowCase) {
                            bubbleShowCase.dismiss();
                        }

                        @Override
                        public void onBubbleClick(BubbleShowCase bubbleShowCase) {
                            bubbleShowCase.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Sets the data and the row to highlight; like setList it does not notify the adapter, and a
     * pos of -1 asks for no bubble.
     */
    public void updateList(List<Module> list, int pos) {
        setList(list);
        posFocus = pos;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface FileCourseListener {
        void onFileCourseClick(Module data, int pos);

        /**
         * stat is 1 when the box was just ticked and 0 when unticked; pos is the adapter position
         * at tap time.
         */
        void onCheckBoxChange(Module data, int stat, int pos);
    }
}
