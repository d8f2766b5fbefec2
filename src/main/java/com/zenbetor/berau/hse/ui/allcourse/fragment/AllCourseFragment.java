/*
 * Shows a two-column grid of courses that can be filtered by a search field and a category
 * spinner, and runs a reusable dialog for enrolling in a course. loadData resets the category
 * filter and asks the presenter for both categories and all courses. onSuccessGetCategory builds
 * the spinner with an all-categories entry at index 0, followed by visible non-empty categories.
 * Spinner changes and search actions go through filterData, which chooses one of four presenter
 * queries. Tapping an enrolled course opens DetailCourseActivity directly; otherwise the
 * checkEnrollCourse reply sets up the dialog, and a successful setEnroll opens the course from
 * clickCourse.
 */
package com.zenbetor.berau.hse.ui.allcourse.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseAllAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.Course;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.DataCheckEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponAllCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponCheckEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponSetEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.categoriescourse.DataCategoriesCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.categoriescourse.ResponCategoriesCourse;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.presenter.AllCoursePresenter;
import com.zenbetor.berau.hse.ui.allcourse.view.AllCourseView;
import com.zenbetor.berau.hse.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends BaseFragment implements CourseAllAdapter.AllCourseListener, AllCourseView, AdapterView.OnItemSelectedListener {
    @BindView(R.id.rvAllCourse)
    RecyclerView rvAllCourse;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.etCari)
    EditText etCari;
    @BindView(R.id.spinCategory)
    Spinner spinCategory;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;
    private CourseAllAdapter adapter;
    private AllCoursePresenter presenter;
    private ArrayAdapter<String> spinAdapter;
    /**
     * spinList holds spinner labels and is offset by one from categoriesCourseList: spinner entry
     * i above 0 is categoriesCourseList.get(i - 1), and entry 0 is the all-categories label.
     */
    private ArrayList<String> spinList;
    private List<DataCategoriesCourse> categoriesCourseList;
    /**
     * The dialog and its three views are created once in initDialogEnroll and reused; each use
     * rewrites the message, the password field's visibility and the button listener, replacing the
     * previous listener.
     */
    private Dialog customDialog;
    private TextView mess;
    private EditText etPass;
    private Button btNext;
    /**
     * Last tapped course with a non-null enrolled value; setEnrollCourse and the navigation after
     * enrolling read its id and displayname. It starts as an empty Course, so it is never null.
     */
    private Course clickCourse;
    /**
     * Id of the selected category; it is read by filterData only when the spinner position is
     * above 0, and loadData resets it to 0.
     */
    private int categoryId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new AllCoursePresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        // The presenter is attached before loadData issues its first requests.
        presenter.attachView(this);

        adapter = new CourseAllAdapter(getContext(), this);
        categoriesCourseList = new ArrayList<>();
        spinList = new ArrayList<>();
        clickCourse = new Course();

        // The dialog has to exist before any click or enrollment reply can fill it.
        initDialogEnroll();
        rvAllCourse.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvAllCourse.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        loadData();
        onPullRefresh();
        initEvent();
        return view;
    }

    private void initEvent() {
        // Only the IME search action is handled; with empty text no query is sent and the grid
        // keeps its contents. The keyboard is hidden in both cases, and returning true consumes
        // the action, while other actions return false and keep their default handling.
        etCari.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!etCari.getText().toString().isEmpty()) {
                    filterData(spinCategory.getSelectedItemPosition());
                }

                // hide keyboard
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(context.INPUT_METHOD_SERVICE);
                if (imm.isAcceptingText()) {
                    imm.hideSoftInputFromWindow(etCari.getWindowToken(), 0);
                }
                etCari.clearFocus();
                return true;
            }
            return false;
        });
    }

    private void onPullRefresh(){
        // A refresh runs the full loadData, which drops the category selection and rebuilds the
        // spinner; the search text is kept but getAllCourse does not use it.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    private void loadData() {
        // Emptying both lists and notifying the old spinner adapter clears the spinner until a new
        // category reply arrives, which keeps the one-offset mapping between the two lists.
        categoryId = 0; // jika filter kategori lalu direfresh
        spinList.clear();
        categoriesCourseList.clear();
        if (spinAdapter != null) {
            spinAdapter.notifyDataSetChanged();
        }
        swipeRefreshLayout.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
        presenter.getCategoriesCourse();
        presenter.getAllCourse(getSessionManager().getUserSintesis());
    }

    /**
     * Empties the grid, then picks a query from the spinner position and the search text: position
     * 0 with no text gets all courses, with text searches by keyword; any other position filters
     * by categoryId, adding the keyword when there is one. For example, position 2 with "fire"
     * calls getCourseByCateKey with the id of categoriesCourseList.get(1). From a search action,
     * categoryId is whatever the last selection set.
     */
    private void filterData(int pos) {
        swipeRefreshLayout.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
        List<Course> newList = new ArrayList<>();
        adapter.updateList(newList);
        adapter.notifyDataSetChanged();
        if (pos == 0) {
            if (etCari.getText().toString().isEmpty()) {
                presenter.getAllCourse(getSessionManager().getUserSintesis());
            } else {
                presenter.getCourseByKeyword(etCari.getText().toString(), getSessionManager().getUserSintesis());
            }
        } else {
            if (etCari.getText().toString().isEmpty()) {
                presenter.getCourseByCategory(categoryId, getSessionManager().getUserSintesis());
            } else {
                presenter.getCourseByCateKey(categoryId, etCari.getText().toString(), getSessionManager().getUserSintesis());
            }
        }
    }

    /**
     * The password field starts hidden and is shown only for a self enrollment that needs a
     * password; touching outside closes the dialog.
     */
    private void initDialogEnroll(){
        customDialog = new Dialog(getContext());
        customDialog.setContentView(R.layout.dialog_enrolled);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.setCanceledOnTouchOutside(true);
        mess = customDialog.findViewById(R.id.messEnroll);
        etPass = customDialog.findViewById(R.id.etPassEnroll);
        btNext = customDialog.findViewById(R.id.btNextEnroll);
        etPass.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before the views are unbound and the presenter detached, so it
        // doesn't outlive the fragment's view.
        customDialog.dismiss();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onAllCourseClick(Course course) {
        if (course.getEnrolled() != null){
            clickCourse = course;
            if (course.getEnrolled() == 1){
                // sudah terdaftar
                Intent intent = new Intent(getContext(), DetailCourseActivity.class);
                intent.putExtra("titleCourse", course.getDisplayname());
                intent.putExtra("courseId", course.getId());
                startActivity(intent);
            }else if (course.getEnrolled() == 0){
                // belum terdaftar
                if (course.getEnrollmentmethods() == null || course.getEnrollmentmethods().size() == 0){
                    // enroll tidak bisa dilakukan
                    etPass.setVisibility(View.GONE);
                    mess.setText("Anda tidak dapat mendaftarkan diri dalam kursus ini");
                    btNext.setOnClickListener(view -> {
                        customDialog.dismiss();
                    });
                    customDialog.show();
                }else {
                    // jika bisa enroll, akan divalidasi
                    // dengan berbagai kondisi (self, dengan password, auto_enroll)
                    DialogUtil.showProgressDialog(getContext(), getString(R.string.process));
                    // The progress dialog opened here is closed at the start of
                    // onSuccessCheckEnroll.
                    presenter.checkEnrollCourse(course.getId(), getSessionManager().getUserSintesis());
                }
            }
        }else {
            Toast.makeText(getContext(),"Enrolled value not found", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onSuccessAllCourse(ResponAllCourse responAllCourse) {
        swipeRefreshLayout.setRefreshing(false);
        if (!responAllCourse.getError()){
            mainLay.setVisibility(View.VISIBLE);
            List<Course> newList = new ArrayList<>();
            for (int i = 0;i<responAllCourse.getData().getCourses().size();i++){
                Course course = responAllCourse.getData().getCourses().get(i);
                if (course.getVisible() != null && course.getVisible() == 1 &&
                        course.getCategoryid() != 0){
                    newList.add(course);
                }
            }
            adapter.updateList(newList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessGetCategory(ResponCategoriesCourse responCategoriesCourse) {
        if (!responCategoriesCourse.getError()){
            spinList.add(getResources().getString(R.string.all_categories));
            for (int i = 0;i<responCategoriesCourse.getData().size();i++){
                DataCategoriesCourse categories = responCategoriesCourse.getData().get(i);
                if (categories.getVisible() == 1 && categories.getCoursecount() != 0){
                    categoriesCourseList.add(categories);
                }
            }
            for (int i = 0;i<categoriesCourseList.size();i++){
                DataCategoriesCourse course = categoriesCourseList.get(i);
                spinList.add(course.getName());
            }
            spinAdapter = new ArrayAdapter<String>(getContext(), R.layout.custom_spinner, R.id.nameSpin, spinList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tvName = view.findViewById(R.id.nameSpin);
                    tvName.setTextColor(Color.BLACK);
                    return view;
                }
            };
            spinCategory.setAdapter(spinAdapter);
            spinCategory.setSelected(false);
            // Index 0 is selected without animation, and the listener is set only after the
            // adapter and the selection are in place.
            spinCategory.setSelection(0, false);
            spinCategory.setOnItemSelectedListener(this);
        }
    }

    @Override
    public void onSuccessCheckEnroll(ResponCheckEnrollCourse responCheckEnrollCourse) {
        DialogUtil.dialogDismiss();
        if (!responCheckEnrollCourse.getError()){
            if (responCheckEnrollCourse.getData() != null && responCheckEnrollCourse.getData().size() != 0){
                // memiliki data enroll
                DataCheckEnrollCourse dataCheck = responCheckEnrollCourse.getData().get(0);
                // self enroll mungkin bisa dengan password atau tanpa password
                if (dataCheck.getType().equals("self")){
                    mess.setText(dataCheck.getTitleText());
                    if (dataCheck.getEnrolUsingPassword()){
                        // jika password required maka tampilkan dialog password
                        etPass.setVisibility(View.VISIBLE);
                    }else {
                        // jika tidak requred maka password tidak ditampilkan
                        etPass.setVisibility(View.GONE);
                    }
                    // The button sends the typed password only when the entry requires one, then
                    // clears the field so it is empty the next time the dialog opens. The dialog
                    // stays open until onSuccessSetEnroll succeeds.
                    btNext.setOnClickListener(view -> {
                        if (dataCheck.getEnrolUsingPassword()){
                            // enroll dengan password
                            DialogUtil.showProgressDialog(getContext(), getResources().getString(R.string.loading));
                            presenter.setEnrollCourse(clickCourse.getId(), getSessionManager().getUserSintesis(), etPass.getText().toString());
                            etPass.setText("");
                        }else {
                            // enroll tanpa password
                            DialogUtil.showProgressDialog(getContext(), getResources().getString(R.string.loading));
                            presenter.setEnrollCourse(clickCourse.getId(), getSessionManager().getUserSintesis(), "");
                        }
                    });
                    customDialog.show();
                }
                if (dataCheck.getType().equals("auto_enroll")){
                    // langsung bisa enroll
                    etPass.setVisibility(View.GONE);
                    // Auto enrollment shows the reply's top-level message, not the entry's title
                    // text.
                    mess.setText(responCheckEnrollCourse.getMessage());
                    btNext.setOnClickListener(view -> {
                        DialogUtil.showProgressDialog(getContext(), getResources().getString(R.string.loading));
                        presenter.setEnrollCourse(clickCourse.getId(), getSessionManager().getUserSintesis(), "");
                    });
                    customDialog.show();
                }
            }
        }else {
            etPass.setVisibility(View.GONE);
            mess.setText(responCheckEnrollCourse.getMessage());
            btNext.setOnClickListener(view -> {
                customDialog.dismiss();
            });
            customDialog.show();
        }
    }

    @Override
    public void onSuccessSetEnroll(ResponSetEnrollCourse responSetEnrollCourse) {
        DialogUtil.dialogDismiss();
        if (!responSetEnrollCourse.getError()){
            customDialog.dismiss();
            Intent intent = new Intent(getContext(), DetailCourseActivity.class);
            intent.putExtra("titleCourse", clickCourse.getDisplayname());
            intent.putExtra("courseId", clickCourse.getId());
            startActivity(intent);
        }else {
            DialogUtil.showToast(getContext(), responSetEnrollCourse.getMessage());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 leaves categoryId as it was, since filterData ignores it then; position 1
        // reads categoriesCourseList.get(0).
        if (i != 0) {
            categoryId = categoriesCourseList.get(i - 1).getId();
        }
        filterData(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
    }
}
