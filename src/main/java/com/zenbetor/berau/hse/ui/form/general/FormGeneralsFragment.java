/*
 * Shows the general coaching questions as one stepper step and checks their answers before the
 * user moves on. Selecting the step starts both presenter loads, makes fresh question and item
 * lists, and binds an adapter built from those lists and the application's answer list. The load
 * callbacks refill the lists in place and notify the adapter. verifyStep matches each question to
 * its first answer and rejects unchecked answers or remarks with disallowed characters. It then
 * deduplicates the answer list and stores it on the application as the general answers.
 */
package com.zenbetor.berau.hse.ui.form.general;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenbetor.berau.hse.adapter.FormGeneralsAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;
import com.zenbetor.berau.hse.data.repository.QuestionItemRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class FormGeneralsFragment extends BaseFragment implements FormGeneralView, Step{

    @BindView(R.id.rv_general)
    RecyclerView rvGeneral;

    private Gson gson = new Gson();
    private Unbinder unbinder;
    private FormGeneralsAdapter adapter;
    private FormGeneralPresenter presenter;
    private BaseApplication application;
    private List<DataCoachingQuestion> questionList;
    private List<DataCoachingQuestionItem> itemList;
    private List<DataAnswers> answersList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        presenter = new FormGeneralPresenter(
                new QuestionRepositoryImpl(getDbHelper()),
                new QuestionItemRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        // The presenter delivers results only while a view is attached, so the view is attached
        // here, before any load starts in onSelected.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_form_general, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void showDataGeneralQuestion(List<DataCoachingQuestion> dataList) {
        // Relies on onSelected having created questionList and the adapter; the list is refilled
        // in place rather than replaced, and the adapter is then notified.
        questionList.clear();
        questionList.addAll(dataList);
        Collections.sort(questionList, (o1, o2) -> o1.getId().compareTo(o2.getId()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataGeneralQuestionItem(List<DataCoachingQuestionItem> dataList) {
        itemList.clear();
        itemList.addAll(dataList);
        // Items are ordered by descending question id, the reverse of the ascending question
        // order.
        Collections.sort(itemList, (o1, o2) -> o2.getQuestionId().compareTo(o1.getQuestionId()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public VerificationError verifyStep() {
        // An empty list blocks the step, and that includes a list whose load has not arrived yet.
        if(questionList.size()==0){
            return new VerificationError(getString(R.string.err_question_coaching_required));
        }else{
            List<DataAnswers> list = new ArrayList<>();
            // Both branches do the same matching; List.forEach and stream need API 24, so older
            // devices use the Stream backport.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                questionList.forEach(item -> {
                    // Takes the first answer whose question id equals the question's id, compared
                    // as ints; a question with no answer is skipped and so never fails the checks
                    // below.
                    DataAnswers answers = answersList.stream()
                            .filter(answer -> item.getId().intValue()==answer.getQuestionId().intValue())
                            .findFirst().orElse(null);
                    if(answers != null){
                        list.add(answers);
                    }
                });
            }
            else{
                Stream.of(questionList).forEach(item -> {
                    DataAnswers answers = Stream.of(answersList)
                            .filter(answer -> item.getId().intValue()==answer.getQuestionId().intValue())
                            .findFirst().orElse(null);
                    if(answers != null){
                        list.add(answers);
                    }
                });
            }

            // Example: a checked answer with the remark "Pit A-1" passes, while "Pit #1" fails,
            // because the pattern allows only letters, digits, spaces, underscores, dots and
            // hyphens; a null or empty remark is not tested.
            for(int i=0; i<list.size(); i++){
                if(!list.get(i).getChecked()){
                    return new VerificationError("Jawaban Umum Dibutuhkan");
                }
                if(list.get(i).getAnswer2()!=null && !list.get(i).getAnswer2().isEmpty()){
                    if(!list.get(i).getAnswer2().matches("^[a-zA-Z0-9 _.-]*$")){
                        return new VerificationError("Keterangan tidak boleh ada special character");
                    }
                }
            }
            // remove duplicate answers
            Set uniqueAnswers = new HashSet(answersList);
            // Refilled in place rather than replaced; the new order is the HashSet's iteration
            // order, and duplicates are judged by DataAnswers equals and hashCode.
            answersList.clear();
            answersList.addAll(uniqueAnswers);

            application.setAnswersGeneral(answersList);
            return null;
        }
    }

    @Override
    public void onSelected() {
        // Each selection starts both loads again and then replaces the lists and the adapter, so
        // earlier content is discarded.
        presenter.getDataQuestionGeneral();
        presenter.getDataQuestionItemGeneral();

        // The answers come from the application's non-technical answer list, which is given to the
        // adapter and later checked and stored by verifyStep.
        answersList = application.getAnswerNonTechnical();
        questionList = new ArrayList<>();
        itemList = new ArrayList<>();

        adapter = new FormGeneralsAdapter(context, questionList, itemList,answersList);
        adapter.setHasStableIds(true);

        rvGeneral.setLayoutManager(new LinearLayoutManager(context));
        rvGeneral.setItemAnimator(new DefaultItemAnimator());
        rvGeneral.setAdapter(adapter);
    }

    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(Throwable e) {
        // Load failures are only logged; nothing is shown on screen.
        Timber.w(e);
    }
}
