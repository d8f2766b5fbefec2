/*
 * Builds a participant list in PesertaEventAdapter, checks it and sends it through
 * RegisEventPresenter as a multipart form. onCreate reads the intent extras into fields that the
 * add-button rule, addPeserta and register read later, then asks the presenter for the default
 * approver. Both user-search results come back under REQUEST_USER and are told apart by the
 * returned fromEt extra, while quiz picks come back under REQUEST_QUIZ. The row callbacks set
 * selectedPosition before the quiz search or the file picker opens, and the picked quiz or file is
 * applied to the row at that index. Presenter callbacks toggle the progress bar and close the
 * screen once registration succeeds.
 */
package com.zenbetor.berau.hse.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.PesertaEventAdapter;
import com.zenbetor.berau.hse.adapter.PesertaEventKuisAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataRegisQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataUserSintesis;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponDefaultApproval;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponRegisEvent;
import com.zenbetor.berau.hse.ui.calendar.presenter.RegisEventPresenter;
import com.zenbetor.berau.hse.ui.calendar.view.RegisterView;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registers participants for an event (extras from DetailEventActivity: eventId, type, isDic,
 * quizId and name of the event's quiz, maxQuizSelect, maxSeat, registered, canAddMutipleDepHead).
 * Type 0 events take quizzes per participant: a DIC adds participants from the user search (up to
 * the free seats), anyone else registers only themself; a quiz set by the event is filled in and
 * cannot be changed. Type 1 events take a grade per participant, added by a dep head (one, or
 * several when allowed). Files can be attached per participant. The approver is filled from the
 * default approval and can be changed through the approver search.
 * Sent parts: event_id, user_id, approval_1 and, for participant i, peserta[i][user_id],
 * peserta[i][quiz_id][j] or peserta[i][grade], and the files as peserta[i][file][].
 */
public class RegisterEventActivity extends BaseActivity implements RegisterView,
        PesertaEventAdapter.PesertaEventListener, PesertaEventKuisAdapter.PesertaEventKuisListener {

    /**
     * Both user searches share this request code, and the fromEt extra in the result decides
     * whether the pick becomes the approver or a new participant.
     */
    private static final int REQUEST_USER = 1;
    /**
     * Result of QuizRegisSearchActivity, which is added to the participant at selectedPosition.
     */
    private static final int REQUEST_QUIZ = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.etApproval)
    EditText etApproval;
    @BindView(R.id.btTambahPeserta)
    TextView btTambahPeserta;
    @BindView(R.id.rvPeserta)
    RecyclerView rvPeserta;
    @BindView(R.id.btDaftar)
    Button btDaftar;
    @BindView(R.id.progBar)
    ProgressBar progressBar;

    private RegisEventPresenter presenter;
    private PesertaEventAdapter adapter;
    private FilePickerDialog fileDialog;

    /**
     * Read once from the intent and defaulting to 0 when absent; with maxSeat and registered both
     * 0 a DIC gets no free seat, so the add button stays hidden.
     */
    private int eventType, quizId, maxSeat, registered;
    private boolean isDic, canAddMultiple;
    private String quizName;
    /**
     * Set by the default approval response or by the approver search; register sends approval_1
     * only when this is not null.
     */
    private DataUserSintesis approver;
    /** The participant whose quiz or file is being picked. */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_event);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.register_event);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        eventType = getIntent().getIntExtra("type", 0);
        isDic = getIntent().getBooleanExtra("isDic", false);
        canAddMultiple = getIntent().getBooleanExtra("canAddMutipleDepHead", false);
        // A quizId of 0 means the event sets no quiz, so rows get editable quizzes and addPeserta
        // adds none.
        quizId = getIntent().getIntExtra("quizId", 0);
        quizName = getIntent().getStringExtra("name");
        maxSeat = getIntent().getIntExtra("maxSeat", 0);
        registered = getIntent().getIntExtra("registered", 0);
        int maxQuiz = getIntent().getIntExtra("maxQuizSelect", 0);

        // The presenter is attached before any request so its callbacks reach this view; onDestroy
        // detaches it.
        presenter = new RegisEventPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        adapter = new PesertaEventAdapter(this, this, this);
        adapter.setEventType(eventType);
        adapter.setDic(isDic);
        adapter.setKuisEditable(quizId == 0);
        // A maxQuizSelect of 0 or less is treated as one quiz per participant.
        adapter.setMaxQuiz(maxQuiz > 0 ? maxQuiz : 1);
        rvPeserta.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPeserta.setAdapter(adapter);

        // Without the DIC role a type 0 registration is for the user alone.
        if (eventType == 0 && !isDic) {
            // The self row is built from the session, and since updateBtTambah needs isDic for
            // type 0, the add button stays hidden and this user remains the only participant.
            DataUserSintesis self = new DataUserSintesis();
            self.setUserId(getSessionManager().getUserSintesis());
            self.setUsername(getSessionManager().getUserSid());
            self.setFullname(getSessionManager().getUserName());
            addPeserta(self);
        }
        // Runs after the optional self row is added so the button reflects the current count.
        updateBtTambah();

        initFileChooser();

        // Hands the current participants to the search as an ArrayList extra; type 1 events search
        // with isExternal true.
        btTambahPeserta.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserSearchActivity.class);
            intent.putExtra("listUser", new ArrayList<>(adapter.getList()));
            intent.putExtra("isExternal", eventType == 1);
            startActivityForResult(intent, REQUEST_USER);
        });

        // The approver search is marked with fromEt 1, and onActivityResult reads fromEt back from
        // the result intent, so a result without it is taken as a participant.
        etApproval.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserSearchActivity.class);
            intent.putExtra("fromEt", 1);
            intent.putExtra("isExternal", true);
            startActivityForResult(intent, REQUEST_USER);
        });

        btDaftar.setOnClickListener(v -> register());

        // The default approver is looked up for the session user and this event, and
        // onSuccessGetDefaultApprov fills etApproval from the answer.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("userid", getSessionManager().getUserSintesis());
        params.put("event_id", getIntent().getIntExtra("eventId", 0));
        presenter.getDefaultApproval(params);
    }

    /** A new participant gets the event's own quiz when it has one. */
    private void addPeserta(DataUserSintesis user) {
        // Example: with quizId 7, each added user gets a quiz row with id 7 and the name extra, so
        // the type 0 check in register passes without a pick.
        if (eventType == 0 && quizId != 0) {
            DataRegisQuiz quiz = new DataRegisQuiz();
            quiz.setId(quizId);
            quiz.setName(quizName);
            user.getQuizList().add(quiz);
        }
        // A full redraw is used because no position is passed in; callers re-check the add button
        // afterwards themselves.
        adapter.getList().add(user);
        adapter.notifyDataSetChanged();
    }

    private void updateBtTambah() {
        int count = adapter.getList().size();
        boolean canAdd;
        if (eventType == 0) {
            // Free seats are maxSeat minus registered: with maxSeat 10 and registered 8, a DIC
            // sees the button at 0 and 1 rows and loses it once two rows are listed.
            canAdd = isDic && count < maxSeat - registered;
        } else {
            // Type 1 allows one dep head unless canAddMutipleDepHead was set; deleting that row
            // shows the button again through onItemClick.
            canAdd = canAddMultiple || count == 0;
        }
        btTambahPeserta.setVisibility(canAdd ? View.VISIBLE : View.GONE);
    }

    private static String userLabel(DataUserSintesis user) {
        // Falls back to the username when the full name is null or empty.
        return user.getFullname() != null && !user.getFullname().isEmpty() ? user.getFullname() : user.getUsername();
    }

    private void register() {
        List<DataUserSintesis> list = adapter.getList();
        // All checks run before any part is built; the first failing row shows its toast and
        // nothing is sent.
        if (list.size() == 0) {
            Toast.makeText(this, "Peserta harus diisi", Toast.LENGTH_SHORT).show();
            return;
        }
        for (DataUserSintesis user : list) {
            if (eventType == 0 && user.getQuizList().size() == 0) {
                Toast.makeText(this, "Kuis harus diisi", Toast.LENGTH_SHORT).show();
                return;
            }
            if (eventType == 1 && (user.getGrade() == null || user.getGrade().isEmpty())) {
                Toast.makeText(this, "Golongan harus diisi", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        HashMap<String, RequestBody> map = new HashMap<>();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each text value goes out as a text/plain RequestBody keyed by its form name.
        map.put("event_id", text(String.valueOf(getIntent().getIntExtra("eventId", 0))));
        map.put("user_id", text(String.valueOf(getSessionManager().getUserSintesis())));
        if (approver != null) {
            map.put("approval_1", text(String.valueOf(approver.getUserId())));
        }
        // Example: a second participant with quizzes 3 and 5 yields peserta[1][user_id],
        // peserta[1][quiz_id][0] = 3 and peserta[1][quiz_id][1] = 5.
        for (int i = 0; i < list.size(); i++) {
            DataUserSintesis user = list.get(i);
            String key = "peserta[" + i + "]";
            map.put(key + "[user_id]", text(String.valueOf(user.getUserId())));
            if (eventType == 0) {
                for (int j = 0; j < user.getQuizList().size(); j++) {
                    map.put(key + "[quiz_id][" + j + "]", text(String.valueOf(user.getQuizList().get(j).getId())));
                }
            } else {
                map.put(key + "[grade]", text(user.getGrade()));
            }
            // All files of one participant share the name peserta[i][file][], with one part per
            // path.
            for (String path : user.getNamaFileList()) {
                parts.add(FileUploadUtil.createPartFile(key + "[file][]", path));
            }
        }

        // Without files the plain call is used; a single file anywhere switches the whole request
        // to the multipart call.
        if (parts.isEmpty()) {
            presenter.joinEvent(map);
        } else {
            presenter.joinEventWithFile(map, parts);
        }
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The picker returns one file at a time, of any extension, browsing from external storage.
     */
    private void initFileChooser() {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        properties.extensions = null;
        fileDialog = new FilePickerDialog(this, properties);
        fileDialog.setTitle("Pilih file");
        fileDialog.setDialogSelectionListener(files -> {
            // Ignores the pick when nothing was chosen or selectedPosition does not point at a
            // current row.
            if (files.length != 0 && selectedPosition >= 0 && selectedPosition < adapter.getList().size()) {
                adapter.getList().get(selectedPosition).getNamaFileList().add(files[0]);
                adapter.notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_USER) {
            DataUserSintesis user = (DataUserSintesis) data.getSerializableExtra("user");
            if (user == null) {
                return;
            }
            if (data.getIntExtra("fromEt", 0) != 0) {
                approver = user;
                etApproval.setText(userLabel(user));
            } else {
                // The button is re-checked after each new participant, which for a DIC hides it
                // once the free seats are filled.
                addPeserta(user);
                updateBtTambah();
            }
        } else if (requestCode == REQUEST_QUIZ) {
            DataRegisQuiz quiz = (DataRegisQuiz) data.getSerializableExtra("quiz");
            // The quiz is appended rather than replacing one, so a participant can hold several;
            // no count limit is checked here.
            if (quiz != null && selectedPosition >= 0 && selectedPosition < adapter.getList().size()) {
                adapter.getList().get(selectedPosition).getQuizList().add(quiz);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Removing a row can free a seat or the single dep head slot, so the button is
        // re-evaluated.
        adapter.removeAt(position);
        updateBtTambah();
    }

    @Override
    public void onShowHideClick(boolean isShow, int position) {
        // Only the model's expand flag is updated; the adapter is not notified here.
        adapter.getList().get(position).setExpand(isShow);
    }

    @Override
    public void onAddGradeClick(int position) {
        // The dialog is prefilled with the current grade; OK stores the text as typed, even empty,
        // and register rejects an empty grade later.
        EditText input = new EditText(this);
        input.setText(adapter.getList().get(position).getGrade());
        new AlertDialog.Builder(this)
                .setTitle("Golongan")
                .setView(input)
                .setPositiveButton("OK", (dialog, which) -> {
                    adapter.getList().get(position).setGrade(input.getText().toString());
                    adapter.notifyItemChanged(position);
                })
                .setNegativeButton("Batal", null)
                .show();
    }

    @Override
    public void onAddFileClick(int position) {
        // Recorded before the permission check so the picker, shown now or after the grant, adds
        // its file to this row.
        selectedPosition = position;
        if (SintesisPermissionHelper.checkUserPermission(this)) {
            fileDialog.show();
        } else {
            SintesisPermissionHelper.requestUserPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only when the helper's request code comes back and permission is now
        // held; a denial does nothing.
        if (requestCode == SintesisPermissionHelper.PERMISION_CODE && SintesisPermissionHelper.checkUserPermission(this)) {
            fileDialog.show();
        }
    }

    @Override
    public void onAddQuizClick(int position) {
        selectedPosition = position;
        startActivityForResult(new Intent(this, QuizRegisSearchActivity.class), REQUEST_QUIZ);
    }

    @Override
    public void onDelQuizClick() {
        // The quiz row already left the participant's list; the rows redraw their hints and
        // add buttons.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetDefaultApprov(ResponDefaultApproval response) {
        // The default is used only when error is false and data is present; a null error flag or
        // missing data leaves the field as it was.
        if (response.getError() != null && !response.getError() && response.getData() != null) {
            approver = response.getData();
            etApproval.setText(userLabel(approver));
        }
    }

    @Override
    public void onFailedGetDefaultApprov(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessRegisEvent(ResponRegisEvent response) {
        // The server message shows either way, and only error false closes the screen, so a
        // rejected registration stays open for changes and another send.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        if (response.getError() != null && !response.getError()) {
            finish();
        }
    }

    @Override
    public void onFailedRegisEvent(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Disabling btDaftar while a request runs prevents a second submission.
        progressBar.setVisibility(View.VISIBLE);
        btDaftar.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btDaftar.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
