/*
 * Shows HistoryMyEvent records as RecyclerView rows and forwards row taps, download taps and
 * cancel taps to a MyEventCalListener. Callers fill the list through addAll, which appends items
 * with one insert notice each and records the position to highlight with a BubbleShowCase. clear
 * removes the items one at a time. onBindViewHolder does the main work: it formats dates and
 * times, fills empty optional fields with "-", and lays out up to five approvals plus a verifier.
 * It also picks the status label, tint and button visibility from the ERP status and the event
 * start time. All click handlers share one 1000 ms debounce timestamp.
 */
package com.zenbetor.berau.hse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.event.HistoryMyEvent;
import com.zenbetor.berau.hse.util.DateFormatUtil;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyEventCalenderAdapter extends RecyclerView.Adapter<MyEventCalenderAdapter.Holder> {

    /**
     * Backing data. setList swaps the reference without notifying the RecyclerView, so a caller
     * that replaces it must refresh the view itself.
     */
    private List<HistoryMyEvent> list;
    private Context context;
    /**
     * Input pattern of the stored event dates. newFormat is the pattern shown in the row; both go
     * to DateFormatUtil.formatDisplay.
     */
    private String oldFormat = "dd MMMM yyyy" ;
    private String newFormat = "dd/MM/yy";
    /**
     * Adapter position that gets the showcase bubble; -1 turns it off. As an int field it starts
     * at 0 until addAll sets it.
     */
    private int posFocus;

    public List<HistoryMyEvent> getList() {
        return list;
    }

    public void setList(List<HistoryMyEvent> list) {
        this.list = list;
    }

    /**
     * Receives every tap the rows produce. Taps call it directly, so it must be non-null when rows
     * are clicked.
     */
    private MyEventCalListener listener;
    /**
     * Shared by every click handler in every row. A tap on any row or button opens a 1000 ms
     * window in which taps anywhere in the list are ignored. elapsedRealtime is used, which does
     * not jump when the wall clock is changed.
     */
    private long mLastClickTime = 0;

    /**
     * context supplies colors and drawables for the rows. The showcase casts it to Activity, so an
     * Activity context is needed whenever posFocus can match a row.
     */
    public MyEventCalenderAdapter(Context context, MyEventCalListener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself. The Holder
        // constructor then binds all views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_my_event_cal,parent,false);
        Holder mHolder = new Holder(v);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // position must be inside list. The captured eventData is what the click listeners later
        // pass to the listener.
        final HistoryMyEvent eventData = list.get(position);

        //set nama event
        holder.nameEvent.setText(Html.fromHtml(eventData.getEventName()));

        //set tanggal
        String dateEvent = DateFormatUtil.formatDisplay(eventData.getEventDateStart(),oldFormat,newFormat) + " - " + DateFormatUtil.formatDisplay(eventData.getEventDateEnd(),oldFormat,newFormat) ;
        holder.dateEvent.setText(dateEvent);

        //set jam
        String clockEvent = eventData.getEventTimeStart() + " - " + eventData.getEventTimeEnd() + " WITA";
        // Times are shown as stored, with the suffix appended. For example, start 08:00 and end
        // 10:00 give "08:00 - 10:00 WITA".
        holder.clockEvent.setText(clockEvent);

        //set daftarkan oleh
        if (eventData.getRegisterBy() != null && !eventData.getRegisterBy().equals("")) {
            // Null and empty both fall back to "-". Registration date and participant name follow
            // the same rule.
            holder.regisBy.setText(eventData.getRegisterBy());
        }else {
            holder.regisBy.setText("-");
        }


        //set daftar dibuat tanggal
        if (eventData.getRegisterDate() != null && !eventData.getRegisterDate().equals("")) {
            holder.regisDate.setText(eventData.getRegisterDate());
        }else {
            holder.regisDate.setText("-");
        }

        //set nama peserta
        if (eventData.getParticipantName() != null && !eventData.getParticipantName().equals("")) {
            holder.tvParticipantName.setText(eventData.getParticipantName());
        }else {
            holder.tvParticipantName.setText("-");
        }

        //set notes
        if (eventData.getNotes() != null && !eventData.getNotes().equals("")) {
            holder.tvNotes.setText(eventData.getNotes());
            // When notes are empty, only the notes row is hidden. tvNotes keeps its old text, but
            // it is not visible.
            holder.layNotes.setVisibility(View.VISIBLE);
        }else {
            holder.layNotes.setVisibility(View.GONE);
        }

        //set nama test,pesan
        if (eventData.getEventType() == 0) {
            //if quiz / test
            //name test
            if (eventData.getQuizName() != null && !eventData.getQuizName().equals("")) {
                // The quiz name goes through HtmlTextUtil, which takes the context, while the
                // event name uses Html.fromHtml directly.
                HtmlTextUtil.setTextViewHTML(context,holder.tvNameQuiz,eventData.getQuizName());

            }else {
                holder.tvNameQuiz.setText("-");
            }
            // Type 0 shows the quiz name and an optional message. Type 1 hides both. Any other
            // type leaves these two views as the recycled row had them.
            holder.layNameQuiz.setVisibility(View.VISIBLE);

            //pesan
            if (eventData.getMessage() != null && !eventData.getMessage().equals("")) {
                holder.tvMsg.setText(eventData.getMessage());
                holder.tvMsg.setVisibility(View.VISIBLE);
            }else {
                holder.tvMsg.setVisibility(View.GONE);
            }

        }else if (eventData.getEventType() == 1) {
            holder.layNameQuiz.setVisibility(View.GONE);
            holder.tvMsg.setVisibility(View.GONE);

        }

        //set approval
        if (eventData.getApprovalStatus() != null && !new Gson().toJson(eventData.getApprovalStatus()).equals("{}")) {

            // Reached only when approval status is non-null and serializes to something other than
            // {}. Gson omits null fields by default, so an object whose members are all null
            // counts as empty and the whole block is hidden.
            holder.layStatusApp.setVisibility(View.VISIBLE);

            // Each approver row follows the same rule. It is hidden if the approver object is
            // null, or if its name is null or empty. Otherwise it shows the name, plus the status
            // or "-" when the status is null. The row is made visible before the name check and
            // may be hidden right after.
            if (eventData.getApprovalStatus().getApproval1() != null) {

                holder.layApp1.setVisibility(View.VISIBLE);
                //app 1
                if (eventData.getApprovalStatus().getApproval1().getName() != null && !eventData.getApprovalStatus().getApproval1().getName().equals("")) {
                    holder.tvNameApp1.setText(eventData.getApprovalStatus().getApproval1().getName());
                    holder.layApp1.setVisibility(View.VISIBLE);
                    //status app 1
                    if (eventData.getApprovalStatus().getApproval1().getStatus() != null) {
                        holder.tvStatusApp1.setText(eventData.getApprovalStatus().getApproval1().getStatus());
                    }else {
                        holder.tvStatusApp1.setText("-");
                    }

                }else {
                    holder.layApp1.setVisibility(View.GONE);
                }
            }else {
                holder.layApp1.setVisibility(View.GONE);
            }

            //verifikator
            if (eventData.getApprovalStatus().getVerifikator() != null ) {

                // The verifier row is handled between approval 1 and approval 2, with the same
                // name and status rules.
                holder.layVerifikator.setVisibility(View.VISIBLE);
                //verifikator
                if (eventData.getApprovalStatus().getVerifikator().getName() != null && !eventData.getApprovalStatus().getVerifikator().getName().equals("")) {
                    holder.tvNameVerifikator.setText(eventData.getApprovalStatus().getVerifikator().getName());
                    holder.layVerifikator.setVisibility(View.VISIBLE);
                    //verifikator
                    if (eventData.getApprovalStatus().getVerifikator().getStatus() != null) {
                        holder.tvStatusVerifikator.setText(eventData.getApprovalStatus().getVerifikator().getStatus());
                    }else {
                        holder.tvStatusVerifikator.setText("-");
                    }

                }else {
                    holder.layVerifikator.setVisibility(View.GONE);
                }

            }else {
                holder.layVerifikator.setVisibility(View.GONE);
            }

            //app 2
            if (eventData.getApprovalStatus().getApproval2() != null ) {

                holder.layApp2.setVisibility(View.VISIBLE);
                //app 2
                if (eventData.getApprovalStatus().getApproval2().getName() != null && !eventData.getApprovalStatus().getApproval2().getName().equals("")) {
                    holder.tvNameApp2.setText(eventData.getApprovalStatus().getApproval2().getName());
                    holder.layApp2.setVisibility(View.VISIBLE);
                    //status app 2
                    if (eventData.getApprovalStatus().getApproval2().getStatus() != null) {
                        holder.tvStatusApp2.setText(eventData.getApprovalStatus().getApproval2().getStatus());
                    }else {
                        holder.tvStatusApp2.setText("-");
                    }

                }else {
                    holder.layApp2.setVisibility(View.GONE);
                }
            }else {
                holder.layApp2.setVisibility(View.GONE);
            }

            //app 3
            if (eventData.getApprovalStatus().getApproval3() != null ) {

                holder.layApp3.setVisibility(View.VISIBLE);
                //app3
                if (eventData.getApprovalStatus().getApproval3().getName() != null && !eventData.getApprovalStatus().getApproval3().getName().equals("")) {
                    holder.tvNameApp3.setText(eventData.getApprovalStatus().getApproval3().getName());
                    holder.layApp3.setVisibility(View.VISIBLE);
                    //status app 3
                    if (eventData.getApprovalStatus().getApproval3().getStatus() != null) {
                        holder.tvStatusApp3.setText(eventData.getApprovalStatus().getApproval3().getStatus());
                    }else {
                        holder.tvStatusApp3.setText("-");
                    }

                }else {
                    holder.layApp3.setVisibility(View.GONE);
                }
            }else {
                holder.layApp3.setVisibility(View.GONE);
            }

            //app 4
            if (eventData.getApprovalStatus().getApproval4() != null ) {

                holder.layApp4.setVisibility(View.VISIBLE);
                //app 4
                if (eventData.getApprovalStatus().getApproval4().getName() != null && !eventData.getApprovalStatus().getApproval4().getName().equals("")) {
                    holder.tvNameApp4.setText(eventData.getApprovalStatus().getApproval4().getName());
                    holder.layApp4.setVisibility(View.VISIBLE);
                    //status app 4
                    if (eventData.getApprovalStatus().getApproval4().getStatus() != null) {
                        holder.tvStatusApp4.setText(eventData.getApprovalStatus().getApproval4().getStatus());
                    }else {
                        holder.tvStatusApp4.setText("-");
                    }

                }else {
                    holder.layApp4.setVisibility(View.GONE);
                }
            }else {
                holder.layApp4.setVisibility(View.GONE);
            }

            //app 5
            if (eventData.getApprovalStatus().getApproval5() != null ) {

                holder.layApp5.setVisibility(View.VISIBLE);
                //app 5
                if (eventData.getApprovalStatus().getApproval5().getName() != null && !eventData.getApprovalStatus().getApproval5().getName().equals("")) {
                    holder.tvNameApp5.setText(eventData.getApprovalStatus().getApproval5().getName());
                    holder.layApp5.setVisibility(View.VISIBLE);
                    //status app 5
                    if (eventData.getApprovalStatus().getApproval5().getStatus() != null) {
                        holder.tvStatusApp5.setText(eventData.getApprovalStatus().getApproval5().getStatus());
                    }else {
                        holder.tvStatusApp5.setText("-");
                    }

                }else {
                    holder.layApp5.setVisibility(View.GONE);
                }
            }else {
                holder.layApp5.setVisibility(View.GONE);
            }

        }else {
            // With no approval data, the whole block is hidden, so row visibility left over from
            // an earlier item does not show.
            holder.layStatusApp.setVisibility(View.GONE);
        }

        //set status
        Drawable wrappedDrawable = DrawableCompat.wrap(holder.status.getBackground());
        // The label background is wrapped so it can be tinted per status. Each case sets the
        // cancel button, label, tint, download button and notes color. Status 0 shows cancel,
        // which is re-checked below. Status 1 may show download, and status 2 turns the notes red.
        // Unknown values hide the label, cancel and download.
        switch (eventData.getErpStatus()) {
            case 0 :
                holder.btCancel.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("Menunggu Persetujuan");
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#2196F3"));
                holder.btAction.setVisibility(View.GONE);
                holder.tvNotes.setTextColor(ContextCompat.getColor(context,R.color.grey));

                break;

            case 1 :
                holder.btCancel.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("Disetujui");
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#4CAF50"));

                // Download appears only for approved events of type 1 that have a non-empty
                // document URL.
                if (eventData.getDocumentUrl() != null && !eventData.getDocumentUrl().equals("")) {
                    if (eventData.getEventType() == 1) {
                        holder.btAction.setVisibility(View.VISIBLE);
                    }else {
                        holder.btAction.setVisibility(View.GONE);
                    }

                }else {
                    holder.btAction.setVisibility(View.GONE);
                }

                holder.tvNotes.setTextColor(ContextCompat.getColor(context,R.color.grey));

                break;
            case 2 :
                holder.btCancel.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("Ditolak");
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#F44336"));
                holder.btAction.setVisibility(View.GONE);
                holder.tvNotes.setTextColor(ContextCompat.getColor(context,R.color.red));

                break;
            case 3 :
                holder.btCancel.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText("Batal");
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FFC107"));
                holder.btAction.setVisibility(View.GONE);
                holder.tvNotes.setTextColor(ContextCompat.getColor(context,R.color.grey));

                break;
            default:
                holder.btCancel.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                holder.btAction.setVisibility(View.GONE);
                holder.tvNotes.setTextColor(ContextCompat.getColor(context,R.color.grey));

        }

        //if "menunggu persetujuan" dan tanggal lebih dari tanggal mulai event, sembunyikan tombol batal
        long waktuMulai = DateFormatUtil.timeLong(eventData.getEventDateStart() + "-" + eventData.getEventTimeStart(),"dd MMMM yyyy-HH:mm");
        // The start instant is parsed from the event date and start time joined with "-" in the
        // pattern dd MMMM yyyy-HH:mm. "Now" comes from the record's dateNow field in yyyy-MM-dd
        // HH:mm:ss, not from the device clock.
        long waktuSekarang = DateFormatUtil.timeLong(eventData.getDateNow(),"yyyy-MM-dd HH:mm:ss");



        // For pending events, the cancel button from the switch is reconsidered. It is hidden once
        // the start has passed. Otherwise it is shown for type 0, or for type 1 when erpStatus1 is
        // 0. Other types keep what the switch set.
        if (eventData.getErpStatus() == 0) {

            // Equal times count as not yet started, so cancel stays available at the exact start
            // minute.
            if (waktuMulai < waktuSekarang) {
                //sembunyikan button cancel
                holder.btCancel.setVisibility(View.GONE);

            }else {
                //tampilkan button cancel

                if (eventData.getEventType() == 0) {
                    //jika event berupa test/quiz :

                    holder.btCancel.setVisibility(View.VISIBLE);

                    // The cancel listener is set only in branches that show the button. Where the
                    // button is hidden, a recycled listener may remain, but it cannot be tapped.
                    holder.btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mis-clicking prevention, using threshold of 1000 ms
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                                return;
                            }
                            // The timestamp is updated before calling out. Example: after a tap at
                            // 5000 ms, a tap at 5600 ms sees 600 < 1000 and returns, while a tap
                            // at 6100 ms goes through.
                            mLastClickTime = SystemClock.elapsedRealtime();

                            listener.onEventDelete(eventData);

                        }
                    });

                }else if (eventData.getEventType() == 1) {

                    // For type 1, cancel also requires erpStatus1 to be 0. Any other value hides
                    // the button.
                    if (eventData.getErpStatus1() == 0) {
                        //jika status approve2 "menunggu persetujuan"
                        holder.btCancel.setVisibility(View.VISIBLE);

                        holder.btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mis-clicking prevention, using threshold of 1000 ms
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                listener.onEventDelete(eventData);

                            }
                        });

                    }else {
                        holder.btCancel.setVisibility(View.GONE);

                    }

                }

            }


        }

        // Row and download listeners are replaced on every bind, so they always pass the item
        // currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onEventClick(eventData);
            }
        });

        holder.btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                listener.onDownloadClick(eventData);
            }
        });


        // Shows the bubble each time the focused row is bound, as long as posFocus is not -1.
        // getAdapterPosition returns NO_POSITION (-1) while a change is pending, and that never
        // equals a valid focus.
        if (posFocus != -1) {
            if (holder.getAdapterPosition() == posFocus) {
                //show showcase here
                new BubbleShowCaseBuilder((Activity) context)
                        .closeActionImage(ContextCompat.getDrawable(context, R.drawable.bg_transparant))
                        .backgroundColor(ContextCompat.getColor(context, R.color.full_transparent))
                        .targetView(holder.itemView)
                        .listener(new BubbleShowCaseListener() {
                            // Tapping the target, close image, dimmed background or bubble all
                            // just dismiss it.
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
    }

    /**
     * Appends one item and announces only that insert. For example, a list of 3 becomes 4 and
     * position 3 is announced.
     */
    private void add(HistoryMyEvent r) {
        list.add(r);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Appends in order with one notice per item, then stores the focus position. The setList call
     * passes the same list back. The RecyclerView binds on a later layout pass, so the new
     * posFocus is already set when the inserted rows are bound.
     */
    public void addAll(List<HistoryMyEvent> moveResults, int posFOkus) {
        for (HistoryMyEvent result : moveResults) {
            add(result);
        }
        setList(list);
        posFocus = posFOkus;
    }

    /**
     * Removes the first element equal to r and announces its old position. An item not in the list
     * is ignored.
     */
    private void remove(HistoryMyEvent r) {
        int position = list.indexOf(r);
        if (position > -1) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list by removing index 0 again and again, sending one removal notice per item.
     * On an empty list it does nothing.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem());
        }
    }

    /**
     * Always the head of the list. It is valid only when the list is non-empty, which clear checks
     * before each call.
     */
    private HistoryMyEvent getItem() {
        return list.get(0);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so each holder refers to its adapter. Fields are package-visible so the
     * binding class can assign them.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemEvent)
        LinearLayout item;


        @BindView(R.id.nameEvent)
        TextView nameEvent;

        @BindView(R.id.clockEvent)
        TextView clockEvent;

        @BindView(R.id.dateEvent)
        TextView dateEvent;

        @BindView(R.id.regisBy)
        TextView regisBy;

        @BindView(R.id.regisDate)
        TextView regisDate;

        @BindView(R.id.btCancel)
        TextView btCancel;

        /**
         * Bound to statusEvent. Its background is tinted per ERP status during binding.
         */
        @BindView(R.id.statusEvent)
        TextView status;

        @BindView(R.id.tvNameQuiz)
        TextView tvNameQuiz;

        @BindView(R.id.tvMsg)
        TextView tvMsg;

        @BindView(R.id.layStatusApp)
        LinearLayout layStatusApp;

        /**
         * A FrameLayout that acts as the download button. Its listener passes the item to
         * onDownloadClick.
         */
        @BindView(R.id.btAction)
        FrameLayout btAction;

        @BindView(R.id.tvParticipantName)
        TextView tvParticipantName;

        @BindView(R.id.layApp1)
        TableRow layApp1;

        @BindView(R.id.tvNameApp1)
        TextView tvNameApp1;

        @BindView(R.id.tvStatusApp1)
        TextView tvStatusApp1;

        @BindView(R.id.layApp2)
        TableRow layApp2;

        @BindView(R.id.tvNameApp2)
        TextView tvNameApp2;

        @BindView(R.id.tvStatusApp2)
        TextView tvStatusApp2;

        @BindView(R.id.layApp3)
        TableRow layApp3;

        @BindView(R.id.tvNameApp3)
        TextView tvNameApp3;

        @BindView(R.id.tvStatusApp3)
        TextView tvStatusApp3;

        @BindView(R.id.layApp4)
        TableRow layApp4;

        @BindView(R.id.tvNameApp4)
        TextView tvNameApp4;

        @BindView(R.id.tvStatusApp4)
        TextView tvStatusApp4;

        @BindView(R.id.layApp5)
        TableRow layApp5;

        @BindView(R.id.tvNameApp5)
        TextView tvNameApp5;

        @BindView(R.id.tvStatusApp5)
        TextView tvStatusApp5;

        @BindView(R.id.layVerifikator)
        TableRow layVerifikator;

        @BindView(R.id.tvNameVerifikator)
        TextView tvNameVerifikator;

        @BindView(R.id.tvStatusVerifikator)
        TextView tvStatusVerifikator;

        @BindView(R.id.layNameQuiz)
        LinearLayout layNameQuiz;

        @BindView(R.id.tvNotes)
        TextView tvNotes;

        @BindView(R.id.layNotes)
        LinearLayout layNotes;


        public Holder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the HistoryMyEvent captured at bind time. onEventDelete comes from
     * the cancel button, onDownloadClick from btAction, and onEventClick from the whole row.
     */
    public interface MyEventCalListener {
        void onEventClick(HistoryMyEvent event);
        void onDownloadClick(HistoryMyEvent event);
        void onEventDelete(HistoryMyEvent event);
    }


}
