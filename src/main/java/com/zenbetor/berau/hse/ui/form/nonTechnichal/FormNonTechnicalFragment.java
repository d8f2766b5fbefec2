/*
 * Shows the non-technical coaching questions of a stepper form as a list and checks the user's
 * answers before the step may advance. onCreate builds a presenter over two repositories and
 * attaches this fragment as its view. onSelected starts both loads and binds an adapter to fresh
 * question and item lists. The presenter's callbacks later refill those lists in place and notify
 * the adapter. verifyStep checks the answers that match loaded questions and, when they pass,
 * stores the whole answer list on the application object.
 */
package com.zenbetor.berau.hse.ui.form.nonTechnichal;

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
import com.zenbetor.berau.hse.adapter.FormNonTechnicalAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;
import com.zenbetor.berau.hse.data.repository.QuestionItemRepository;
import com.zenbetor.berau.hse.data.repository.QuestionItemRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FormNonTechnicalFragment extends BaseFragment implements FormNonTechnicalView, Step {
    /**
     * Placeholder text of the answer picker; in verifyStep, an answer1 equal to it, ignoring case,
     * counts as no choice made.
     */
    private final static String HINT = "Pilih Jawaban";
    private Gson gson = new Gson();
    @BindView(R.id.rv_non_technical)
    RecyclerView rvNonTechnical;
    private FormNonTechnicalAdapter adapter;
    private FormNonTechnicalPresenter presenter;
    private Unbinder unbinder;
    /**
     * Created in onSelected and shared by reference with the adapter, so the show callbacks change
     * its contents rather than replace the list.
     */
    private List<DataCoachingQuestion> questionList;
    private List<DataCoachingQuestionItem> itemList;
    private BaseApplication application;
    /**
     * Answer objects taken from the application object, handed to the adapter and checked by
     * verifyStep.
     */
    private List<DataAnswers> answersList;

    public FormNonTechnicalFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (BaseApplication) context.getApplicationContext();
        QuestionRepository repository = new QuestionRepositoryImpl(getDbHelper());
        QuestionItemRepository itemRepository = new QuestionItemRepositoryImpl(getDbHelper());
        // The presenter gets two schedulers so the queries run on the process scheduler and their
        // results come back on the Android scheduler.
        presenter = new FormNonTechnicalPresenter(repository, itemRepository, getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_non_technichal, container, false);
        // Keeps the unbinder so onDestroyView can clear rvNonTechnical again.
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onSelected() {
        answersList = application.getAnswerTechnical();
        // Results arrive through showDataNonTechnical and showDataNonTechnicalItem on the Android
        // scheduler, and those callbacks fill the lists created below.
        presenter.getDataQuestionNonTechnical();
        presenter.getDataQuestionItemNonTechnical();
        questionList = new ArrayList<>();
        itemList = new ArrayList<>();
        adapter = new FormNonTechnicalAdapter(context, questionList, itemList, answersList);
        // Stable ids let the RecyclerView keep item views across notifyDataSetChanged; this relies
        // on the adapter's item ids.
        adapter.setHasStableIds(true);
        rvNonTechnical.setLayoutManager(new LinearLayoutManager(context));
        rvNonTechnical.setItemAnimator(new DefaultItemAnimator());
        rvNonTechnical.setAdapter(adapter);
    }

    @Override
    public VerificationError verifyStep() {

        // In developer mode every check is skipped, and the answers are not stored on the
        // application as they are after a passing run.
        if (Constant.DEVELOPER_MODE)
            return null;

        // Only answers whose question id matches a loaded question are checked. With questions 4
        // and 7 loaded, an answer for question 9 is ignored, and of two answers for question 4
        // only the first counts.
        List<DataAnswers> answers = new ArrayList<>();

        Stream.of(questionList).forEach(question -> {
            DataAnswers answer = Stream.of(answersList)
                    .filter(item -> question.getId().intValue() == item.getQuestionId().intValue())
                    .findFirst()
                    .orElse(null);

            if (answer != null)
                answers.add(answer);
        });

        // Checks run in question order and stop at the first failure, so only one error message
        // shows at a time.
        for (int i = 0; i < answers.size(); i++) {
            // A checked answer needs a real choice in answer1 and a non-empty remark in answer2;
            // null in either one fails.
            if (answers.get(i).getChecked()) {
                if (answers.get(i).getAnswer1() == null
                        || answers.get(i).getAnswer1().equalsIgnoreCase(HINT)) {
                    return new VerificationError("Jawaban Sub Item Dibutuhkan");
                }
                if (answers.get(i).getAnswer2() == null
                        || answers.get(i).getAnswer2().equalsIgnoreCase("")) {
                    return new VerificationError("Keterangan Dibutuhkan");
                }
            }
            // This check applies to checked and unchecked answers alike. answer2 may hold only
            // letters, digits, spaces, underscore, dot and hyphen, so "ok 1.5" passes, "ok!" fails
            // and an empty answer2 passes.
            if (answers.get(i).getAnswer2() != null
                    && !answers.get(i).getAnswer2().matches("^[a-zA-Z0-9 _.-]*$")) {
                return new VerificationError("Keterangan tidak boleh ada special character");
            }
        }
        // The full answersList is stored, including answers that had no matching loaded question.
        application.setAnswersNonTechnical(answersList);
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        // The stepper calls this when verifyStep returns an error; the message is shown as a toast
        // and logged.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field; the next onCreateView binds it again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached only here, so the presenter keeps this fragment across view
        // recreation; its callbacks check isViewAttached before use.
        presenter.detachView();
    }

    @Override
    public void showDataNonTechnical(List<DataCoachingQuestion> questionList) {
        this.questionList.clear();
        this.questionList.addAll(questionList);
        // Sorts by id ascending, so questions show in id order: ids 5, 2, 9 become 2, 5, 9.
        Collections.sort(this.questionList, (o1, o2) -> o1.getId().compareTo(o2.getId()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataNonTechnicalItem(List<DataCoachingQuestionItem> itemList) {
        // Refills the item list the adapter holds, then redraws the list.
        this.itemList.clear();
        this.itemList.addAll(itemList);
        Collections.sort(itemList, (o1, o2) -> o2.getQuestionId().compareTo(o1.getQuestionId()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        // Shows a load failure from the presenter as a toast and logs the throwable.
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(throwable);
    }
}
