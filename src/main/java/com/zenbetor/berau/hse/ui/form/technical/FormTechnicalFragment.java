/*
 * Shows the technical coaching questions as one step of a stepper form and checks their answers
 * before the step can be left. onCreate builds a presenter over the question and question-item
 * repositories. Each time the step is selected, onSelected asks the presenter for both lists and
 * sets up a fresh adapter. The presenter later hands the results back through showDataTechnical
 * and showDataTechnicalItem, which refill the lists the adapter holds. The answers list comes from
 * the application object and is written back to it only when verifyStep passes.
 */
package com.zenbetor.berau.hse.ui.form.technical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.FormTechnicalAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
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
import java.util.List;

import timber.log.Timber;

public class FormTechnicalFragment extends BaseFragment implements FormTechnicalView, Step {

    @BindView(R.id.rv_technical)
    RecyclerView rvTechnical;

    /**
     * verifyStep rejects a checked answer whose first answer equals this text, ignoring case.
     */
    private static final String HINT = "Pilih Jawaban";
    private FormTechnicalAdapter adapter;
    private BaseApplication application;
    private FormTechnicalPresenter presenter;
    private Unbinder unbinder;
    /**
     * These lists are handed to the adapter by reference, so the show methods change them in place
     * with clear and addAll instead of assigning new lists.
     */
    private List<DataCoachingQuestion> questionList;
    private List<DataCoachingQuestionItem> itemList;
    private List<DataAnswers> answersList;
    private Gson gson = new Gson();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context comes from BaseFragment, and the cast throws ClassCastException if the
        // application object is not a BaseApplication.
        application = (BaseApplication) context.getApplicationContext();
        // Repository work runs on the process scheduler and results come back on the Android
        // scheduler, and both repositories share one database helper.
        presenter = new FormTechnicalPresenter(
                new QuestionRepositoryImpl(getDbHelper()),
                new QuestionItemRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        // The presenter checks isViewAttached before each callback, so results are only delivered
        // after this call.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_form_technichal, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onSelected() {
        // Answers are re-read from the application on every selection, so edits saved by other
        // steps are picked up.
        answersList = application.getAnswer();
        presenter.getDataQuestionTechnical();
        presenter.getDataQuestionItemTechnical();

        // The show callbacks clear and refill these lists and notify the adapter, so the lists and
        // the adapter must exist before any result is delivered.
        questionList = new ArrayList<>();
        itemList = new ArrayList<>();

        adapter = new FormTechnicalAdapter(context, questionList, itemList, answersList);
        adapter.setHasStableIds(true);
        rvTechnical.setLayoutManager(new LinearLayoutManager(context));
        rvTechnical.setItemAnimator(new DefaultItemAnimator());
        rvTechnical.setAdapter(adapter);
    }

    @Override
    public VerificationError verifyStep() {
        // In developer mode every check is skipped, and the answers are not saved to the
        // application either.
        if (Constant.DEVELOPER_MODE) return null;

        // For each question, only the first answer with the same question id is kept. Questions
        // without an answer are skipped, and answers for other questions are ignored. Ids are
        // compared with intValue, so equal numbers match even when they are different boxed
        // objects.
        List<DataAnswers> answer = new ArrayList<>();
        Stream.of(questionList)
                .forEach(dataCoachingQuestion -> {
                    DataAnswers dataAnswers = Stream.of(answersList)
                            .filter(data -> dataCoachingQuestion.getId().intValue() == data.getQuestionId().intValue())
                            .findFirst()
                            .orElse(null);
                    if (dataAnswers != null)answer.add(dataAnswers);
                });

        // The first failing answer decides the error, in question order, which is ascending by id.
        for (int i = 0; i < answer.size(); i++) {
            // For example, a checked answer with a first answer of "Pilih Jawaban" fails here, and
            // one with a real first answer but an empty second answer fails on the next branch.
            if (answer.get(i).getChecked()) {
                if (answer.get(i).getAnswer1() == null || answer.get(i).getAnswer1().equalsIgnoreCase(HINT)) {
                    return new VerificationError("Jawaban Sub Item Dibutuhkan");
                } else if (answer.get(i).getAnswer2() == null || answer.get(i).getAnswer2().equalsIgnoreCase("")) {
                    return new VerificationError("Keterangan Dibutuhkan");
                }
            }

            // This runs for unchecked answers too. The pattern allows letters, digits, spaces,
            // underscores, dots and hyphens, so "Oke 2." passes, "ok!" fails, and an empty string
            // passes.
            if(answer.get(i).getAnswer2() != null && !answer.get(i).getAnswer2().matches("^[a-zA-Z0-9 _.-]*$"))
                return new VerificationError("Keterangan tidak boleh ada special character");
        }

        // The whole answers list is saved, not just the matched subset.
        application.setAnswersTechnical(answersList);
        // Returning null tells the stepper that the step is valid.
        return null;

    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rvTechnical, and a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    public void showDataTechnical(List<DataCoachingQuestion> questionList) {
        this.questionList.clear();
        this.questionList.addAll(questionList);
        // Questions are sorted by ascending id, so ids 5, 2, 9 become 2, 5, 9.
        Collections.sort(this.questionList,
                (question, otherQuestion) -> question.getId()
                        .compareTo(otherQuestion.getId()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataTechnicalItem(List<DataCoachingQuestionItem> itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
        // Items are sorted by descending question id, so question ids 3, 1, 2 become 3, 2, 1.
        Collections.sort(this.itemList,
                (item, otherItem) -> otherItem.getQuestionId()
                        .compareTo(item.getQuestionId()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(e);
    }
}
