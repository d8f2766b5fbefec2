/*
 * Lists categories, each row showing the category name and a nested list of its subcategories
 * fetched through DataManager. Binding a row subscribes to that category's subcategory Observable
 * on the io scheduler. On the main thread it then gives the row's inner RecyclerView a new
 * SubKategoriLibraryAdapter. Tapping a subcategory reports both the outer category and the chosen
 * subcategory through setKategoriSubKategori. All inner lists share one view pool.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KategoriLibraryAdapter extends BaseAdapter<KategoriLibraryAdapter.Holder> {
    private Context context;
    private List<BegemsKategoriItem> kategoriItems;
    private setKategoriSubKategori setKategoriSubKategori;
    /**
     * Reassigned to a fresh list on every emission, so an inner adapter built for one row keeps
     * its own list after another row loads.
     */
    private List<BegemsKategoriItem> subKategoriList;
    private DataManager dataManager;
    /**
     * One pool shared by every row's inner RecyclerView, so subcategory item views can be reused
     * across category rows.
     */
    private RecyclerView.RecycledViewPool viewPool
            = new RecyclerView.RecycledViewPool();

    public KategoriLibraryAdapter(Context context, List<BegemsKategoriItem> kategoriItems, KategoriLibraryAdapter.setKategoriSubKategori setKategoriSubKategori) {
        this.context = context;
        this.kategoriItems = kategoriItems;
        this.setKategoriSubKategori = setKategoriSubKategori;

    }

    /**
     * Must be called before the first row binds, since onBindViewHolder calls dataManager without
     * a null check.
     */
    public void setDataManager(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.row_kategori_library,parent,false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        holder.tvSubKategori.setText(kategoriItems.get(position).getName());
        // Each bind starts a new fetch keyed by the category id of this position.
        loadSubKategori(holder,dataManager.getBegemsSubKategori(kategoriItems.get(position).getId()),position);


    }
    private void loadSubKategori(Holder holder,Observable<List<BegemsKategoriItem>> subKategoriObservable, int position) {
        subKategoriObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BegemsKategoriItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the holder's earlier subscription means a recycled row
                        // receives only the result for its latest category, not a late one for the
                        // category it showed before.
                        if (holder.disposable != null) holder.disposable.dispose();
                        holder.disposable = d;
                    }

                    @Override
                    public void onNext(List<BegemsKategoriItem> begemsKategoriItem) {
                        // A new list per emission keeps the adapter built below from sharing data
                        // with other rows' adapters.
                        subKategoriList = new ArrayList<>();
                        subKategoriList.clear();
                        subKategoriList.addAll(begemsKategoriItem);

                        LinearLayoutManager layoutManager
                                = new LinearLayoutManager(holder.rvSubKategori.getContext(),
                                        LinearLayoutManager.VERTICAL,
                                false);
                                // Lets the outer list prefetch all of this row's inner items in
                                // one go. For example, 4 subcategories gives a prefetch count of
                                // 4.
                                layoutManager.setInitialPrefetchItemCount(subKategoriList.size());
                        SubKategoriLibraryAdapter adapter = new SubKategoriLibraryAdapter(context,subKategoriList, new SubKategoriLibraryAdapter.OnClickKategori() {
                            @Override
                            public void onSubKategori(BegemsKategoriItem SubKategori) {
                                // The parent category comes from the position captured at bind
                                // time.
                                setKategoriSubKategori.selectKategoriSubKategori(kategoriItems.get(position),SubKategori);


                            }
                        });
                        holder.rvSubKategori.setLayoutManager(layoutManager);
                        holder.rvSubKategori.setAdapter(adapter);
                        holder.rvSubKategori.setRecycledViewPool(viewPool);

                    }

                    // A failed fetch is dropped, and the row keeps whatever inner list it already
                    // had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Refreshes whichever adapter the inner list holds once the stream
                        // completes.
                        holder.rvSubKategori.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return kategoriItems.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvKategori)
        TextView tvSubKategori;
        @BindView(R.id.rvSubKategori)
        RecyclerView rvSubKategori;
        /**
         * Subscription for this row's latest subcategory fetch, replaced on each bind.
         */
        Disposable disposable;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the outer category of the row and the subcategory tapped within it.
     */
    public interface setKategoriSubKategori{
        void selectKategoriSubKategori(BegemsKategoriItem kategori,BegemsKategoriItem kategoriSub);

    }
}
