/*
 * Shows library documents as rows with a title, a subcategory line and a keyword line. A tapped
 * document is passed back through OnItemSelected. The title joins the document number and name.
 * The subcategory line joins the names found in the detail's lookups, and the keyword line shows
 * the detail's content with semicolons turned into commas.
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

import com.annimon.stream.Optional;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;
import com.zenbetor.berau.hse.data.entity.begems.library.Detail;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import java.util.List;

public class LibraryBegemsAdapter extends BaseAdapter<LibraryBegemsAdapter.Holder> {
    private Context context;
    private List<LibraryDocument> libraryList;
    private OnItemSelected onItemSelected;

    public List<LibraryDocument> getLibraryList() {
        return libraryList;
    }

    public void setLibraryList(List<LibraryDocument> libraryList) {
        this.libraryList = libraryList;
    }

    public LibraryBegemsAdapter(Context context, List<LibraryDocument> libraryList, LibraryBegemsAdapter.OnItemSelected onItemSelected) {
        this.context = context;
        this.libraryList = libraryList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_library_begems, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LibraryDocument documentLibrary = libraryList.get(position);
        // A null name blanks the whole title even when a number exists. Number "D-01" with name
        // "SOP" gives "D-01 - SOP".
        holder.judulDocument.setText(documentLibrary.getName() != null ? documentLibrary.getDocumentNo() + " - " + documentLibrary.getName() : "");
        StringBuilder subKategoriList = new StringBuilder();
        // Without a detail, the subcategory and keyword views show just their labels.
        if (documentLibrary.getDetail() != null) {
            if(documentLibrary.getDetail().getDetailLookups() != null && !documentLibrary.getDetail().getDetailLookups().isEmpty()){
                for(int i = 0; i < documentLibrary.getDetail().getDetailLookups().size(); i++){
                    // A lookup whose lookup1 is null adds an empty name, and every name is
                    // followed by a comma. Names A and B therefore give "A,B,".
                    subKategoriList.append(Optional.ofNullable(documentLibrary.getDetail().getDetailLookups().get(i).getLookup1()).map(BegemsJenisDokumenItem::getName).orElse(""));
                    subKategoriList.append(",");
                }
            }
            holder.subKategori.setText("Sub Kategori: "  + subKategoriList);
            // Keywords "k1;k2" show as "k1,k2". A null content shows only the label.
            holder.kataKunci.setText("Kata Kunci: "  + Optional.ofNullable(documentLibrary.getDetail()).map(Detail::getContentDocument).orElse("").replace(";",","));
        } else {
            holder.subKategori.setText("Sub Kategori: ");
            holder.kataKunci.setText("Kata Kunci: ");
        }

        holder.itemView.setOnClickListener(view -> {
            // The document is read from the list at tap time using the position captured when the
            // row was bound.
            onItemSelected.onSelected(libraryList.get(position));
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever the RecyclerView asks for a count.
        return libraryList.size();
    }

    public interface OnItemSelected {
        void onSelected(LibraryDocument library);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_document)
        TextView judulDocument;
        @BindView(R.id.tv_subkategori)
        TextView subKategori;
        @BindView(R.id.tv_katakunci)
        TextView kataKunci;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
