/*
 * Lists a document's history entries as read-only rows showing name, number, status, publish date
 * and revision count. No click callback is attached. The list is kept by reference, and
 * setLibraryList only replaces the field without refreshing.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class LibraryBegemsDocumentHistoryAdapter extends BaseAdapter<LibraryBegemsDocumentHistoryAdapter.Holder> {
    private Context context;
    private List<LibraryDocument> libraryList;

    public List<LibraryDocument> getLibraryList() {
        return libraryList;
    }

    public void setLibraryList(List<LibraryDocument> libraryList) {
        this.libraryList = libraryList;
    }

    public LibraryBegemsDocumentHistoryAdapter(Context context, List<LibraryDocument> libraryList) {
        this.context = context;
        this.libraryList = libraryList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attach set to false so the RecyclerView attaches the row itself while it
        // keeps the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_history, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LibraryDocument document = libraryList.get(position);
        holder.namaDocument.setText(document.getName());
        holder.noDocument.setText(document.getDocumentNo());
        // Without a status, the status view is cleared.
        if(document.getStatus() != null) {
            holder.statusDocument.setText(document.getStatus().getName());
        } else {
            holder.statusDocument.setText("");
        }
        // A null publish date shows "-". Otherwise Helper.convertStringToMyPattern is given the
        // timestamp, an ISO-style source pattern with milliseconds and zone offset, and a day,
        // full month name and year target pattern.
        holder.publishDate.setText(document.getPublishDate() != null ? Helper.convertStringToMyPattern(document.getPublishDate(),"yyyy-MM-dd'T'HH:mm:ss.SSSZ","dd MMMM yyyy") : "-");
        if(document.getDetail() != null){
            // A count of 2 shows "Revisi ke 2" and a null count shows "0". Without a detail, the
            // view is cleared.
            holder.revisi.setText(document.getDetail().getCountRevision() != null ? "Revisi ke " + document.getDetail().getCountRevision() : "0");
        } else {
            holder.revisi.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return libraryList.size();
    }

    /**
     * Views are injected by ButterKnife.bind in the constructor, before any bind call uses them.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nomor_doc)
        TextView noDocument;
        @BindView(R.id.tv_status)
        TextView statusDocument;
        @BindView(R.id.tv_name_doc)
        TextView namaDocument;
        @BindView(R.id.tv_publishDate)
        TextView publishDate;
        @BindView(R.id.tv_revisi)
        TextView revisi;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
