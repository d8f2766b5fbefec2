/*
 * Lists observation objects; each row shows a name and description over a nested list of that
 * object's detail items. On every bind the row filters the full detail list down to items whose
 * parent id equals the object's id. It hands them to a new ObjekPengamatanDetailAdapter along with
 * the shared answer list, the editable flag and the verify-step flag. The setters only replace
 * list references, so a notify call is needed for the shown rows to change.
 */
package com.zenbetor.berau.hse.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekPengamatan;

import java.util.ArrayList;
import java.util.List;

public class ObjekPengamatanAdapter extends BaseAdapter<ObjekPengamatanAdapter.Holder> {

    private Activity activity;
    private Context context;
    private List<DataObjekPengamatan> objekList;
    private List<DataObjekDetail> detailList, objekDetailList;
    private List<DataOAKDetailObject> answerList;
    /**
     * isVerifyStep starts null and the detail adapter unboxes it while binding, so setVerifyStep
     * must be called before rows bind.
     */
    private Boolean isVerifyStep,isEditable;

    /**
     * One pool serves every nested list, so detail rows scrolled out of one object's list can be
     * reused in another's.
     */
    private RecyclerView.RecycledViewPool viewPool
            = new RecyclerView.RecycledViewPool();

    public void setVerifyStep(Boolean verifyStep) {
        isVerifyStep = verifyStep;
    }

    public ObjekPengamatanAdapter(Activity  mActivity, Context ctx, List<DataOAKDetailObject> answerList,Boolean isEditable) {
        activity=mActivity;
        context = ctx;

        objekList = new ArrayList<>();
        detailList = new ArrayList<>();
        this.answerList = answerList;
        this.isEditable = isEditable;
    }

    public List<DataObjekPengamatan> getObjekList() { return objekList; }

    public void setObjekList(List<DataObjekPengamatan> list) {
        objekList = list;
    }

    public List<DataObjekDetail> getDetailList() { return detailList; }

    public void setDetailList(List<DataObjekDetail> list) { detailList = list; }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_oak_checklist, viewGroup, false);
        return new Holder(v);
    }


    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        DataObjekPengamatan model = objekList.get(position);

        holder.tvObservationTitle.setText(model.getName());
        holder.tvObservationDesc.setText(model.getDescription());

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                holder.rvObservationDetail.getContext(),
                LinearLayoutManager.VERTICAL,
                false);

        // The prefetch count is the size of the whole detail list, not of the items filtered for
        // this row.
        layoutManager.setInitialPrefetchItemCount(detailList.size());

        // Keeps only details whose parent id equals this object's id; for example, details with
        // parent ids 1, 1 and 2 give this row two items when the object's id is 1. The field is
        // overwritten on each bind.
        objekDetailList = Stream.of(detailList).filter(p -> p.getIdObjekPengamatanObserve().equals(model.getId())).collect(Collectors.toList());

        ObjekPengamatanDetailAdapter detailAdapter = new ObjekPengamatanDetailAdapter(activity, context, objekDetailList, answerList,isEditable);

        holder.rvObservationDetail.setLayoutManager(layoutManager);
        holder.rvObservationDetail.setAdapter(detailAdapter);
        holder.rvObservationDetail.setRecycledViewPool(viewPool);
        // Set before the notify below so the detail rows read the flag when they bind.
        detailAdapter.setVerifyStep(isVerifyStep);

        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objekList.size();
    }


    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_observation_title)
        TextView tvObservationTitle;
        @BindView(R.id.tv_observation_desc)
        TextView tvObservationDesc;
        @BindView(R.id.rv_observation_detail)
        RecyclerView rvObservationDetail;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
