/*
 * Shows a list of related documents as rows with a name and a document number, and passes the item
 * of a tapped row to a listener. The adapter keeps a reference to the list it is given,
 * setLibraryList replaces that reference, and the list's size is the row count. Each row is
 * inflated from one layout, and its views are found through ButterKnife when the holder is
 * created.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.library.RelatedDocsItem;

import java.util.List;

public class LibraryBegemsDocumentTerkaitAdapter extends BaseAdapter<LibraryBegemsDocumentTerkaitAdapter.Holder> {

    private Context context;
    private java.util.List<RelatedDocsItem> libraryList;
    private OnItemSelected onItemSelected;

    public List<RelatedDocsItem> getLibraryList() {
        return libraryList;
    }

    public void setLibraryList(List<RelatedDocsItem> libraryList) {
        this.libraryList = libraryList;
    }


    public LibraryBegemsDocumentTerkaitAdapter(Context context, java.util.List<RelatedDocsItem> libraryList, OnItemSelected onItemSelected) {
        this.context = context;
        this.libraryList = libraryList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_document_library, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // getBegemsDocument() must be non-null for every item, because the name and number are
        // read from it without a check. A null name or number shows "-".
        RelatedDocsItem item = libraryList.get(position);
        holder.judulDocument.setText(item.getBegemsDocument().getName() != null ? item.getBegemsDocument().getName() : "-");
        holder.noDocument.setText(item.getBegemsDocument().getDocumentNo() != null ? item.getBegemsDocument().getDocumentNo() : "-");
        // The click reads the list at the bound position when the row is tapped, so it returns
        // whatever item sits at that index at tap time.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(libraryList.get(position)));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return libraryList.size();
    }

    /**
     * Callback that receives the item of a tapped row.
     */
    public interface OnItemSelected {
        void onSelected(RelatedDocsItem relatedDoc);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nomor_doc)
        TextView noDocument;
        @BindView(R.id.tv_name_doc)
        TextView judulDocument;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
