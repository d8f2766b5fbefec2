/*
 * Shows one question of a quiz as a step in a stepper, with its title numbered from the step
 * position and its answers listed in a RecyclerView. The question detail, the quiz result and the
 * position arrive through the constructor. onCreateView binds the views, attaches a presenter and
 * sets the title. The answer list and its adapter are built only when the stepper calls
 * onSelected, which copies the question's answers, sorts them by sort order and shows them. Errors
 * from the presenter and from step verification appear as toasts and go to the log.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.ValueQuizSosmanAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetail;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetailAnswer;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FormSosmanFragment extends BaseFragment implements Step, BegemsFormView{

    private BaseApplication application;
    private Unbinder unbinder;
    private BegemsFormPresenter presenter;
    private ValueQuizSosmanAdapter adapter;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int position;
    private BegemsSelfSocializationQuizResultDetail quizResultDetail;
    /**
     * Final, so every constructor must assign it; the no-argument constructor sets it to null, and
     * nothing else in this class reads it.
     */
    private final BegemsSelfSocializationQuizResult sosman;
    private List<BegemsSelfSocializationQuizResultDetailAnswer> valueAnswers;

    /**
     * Android recreates fragments through this constructor, and then no question detail or
     * position is passed: onCreate puts in an empty detail, and position stays 0.
     */
    public FormSosmanFragment() {
        this.sosman = null;
    }


    public FormSosmanFragment(BegemsSelfSocializationQuizResultDetail quizResultDetail,
                         BegemsSelfSocializationQuizResult sosman,
                              Integer position) {
     
        this.quizResultDetail = quizResultDetail;
        this.sosman = sosman;
        this.position = position;
       
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();

        // Ensures initView and getValueAnswers always have a detail object to read, even when the
        // fragment was made without one.
        if (this.quizResultDetail == null) {
            this.quizResultDetail = new BegemsSelfSocializationQuizResultDetail();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_sosman, container, false);
        unbinder = ButterKnife.bind(this,view);
        presenter = new BegemsFormPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        initView();
        return view;
    }

    private void initView(){
        // A missing question name shows only "-"; otherwise the zero-based position gets one
        // added, so position 0 with name "Q" shows "1. Q".
        tvTitle.setText(quizResultDetail.getQuestionName() == null ? "-" :
                String.valueOf(this.position + 1) + ". "+quizResultDetail.getQuestionName());
    }


   
    @Override
    public VerificationError verifyStep() {
        // valueAnswers is assigned only in onSelected, so the stepper must select this step before
        // it verifies it.
        for (BegemsSelfSocializationQuizResultDetailAnswer item : valueAnswers) {
            item.getIsGivenAnswer();
        }
        // Returning null tells the stepper the step is valid, so it always lets the user move on
        // from this question.
        return null;
    }

    @Override
    public void showQuiz(BegemsSelfSocializationQuizResult questionList) {

    }

    @Override
    public void SubmitStatus(Map<String, Object> resultSubmit) {

    }

    @Override
    public void onSelected() {
        // Each selection makes a new list and adapter, so selecting the step again replaces the
        // shown answers and does not add to them.
        valueAnswers = new ArrayList<>();
        adapter = new ValueQuizSosmanAdapter(context, valueAnswers);
        rvValues.setLayoutManager(new LinearLayoutManager(context));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);

        getValueAnswers(valueAnswers);
    }

    private void getValueAnswers(List<BegemsSelfSocializationQuizResultDetailAnswer> answerList) {
        answerList.clear();
        // Sorts a copy, so the question's own answer list keeps its order; getAnswers must not
        // return null, because the ArrayList constructor would throw.
        List<BegemsSelfSocializationQuizResultDetailAnswer> sorted = new ArrayList<>(quizResultDetail.getAnswers());
        // Ascending by sort order; orders 3, 1, 2 become 1, 2, 3. A null sort order on the left
        // side throws when it is compared.
        Collections.sort(sorted, (BegemsSelfSocializationQuizResultDetailAnswer t1, BegemsSelfSocializationQuizResultDetailAnswer t2) ->
                        t1.getSortOrder().compareTo(t2.getSortOrder()));
        pbLoading.setVisibility(View.GONE);
        valueAnswers.addAll(Stream.of(sorted).toList());
        // The list was empty before addAll, so inserting the range from 0 to the new size is
        // enough to tell the adapter about every row.
        adapter.notifyItemRangeInserted(0, valueAnswers.size());
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.e(throwable);
    }

    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the views of the destroyed layout are no longer
        // held.
        unbinder.unbind();

    }
}
