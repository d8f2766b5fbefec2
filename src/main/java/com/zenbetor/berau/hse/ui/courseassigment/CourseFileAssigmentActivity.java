/*
 * Lets the user pick one file from external storage, shows its path, and uploads the file as
 * Base64 text through the upload presenter, closing with RESULT_OK once the server returns data.
 * Intent extras set the limits: "maxSize" is a byte count, "fileType" lists the allowed
 * extensions, and "cmid" is the item id sent with the upload. onCreate must read the extensions
 * before it builds the picker dialog, and it must build the dialog before it attaches the
 * selection listener. The picker's listener fills the shared fields fileBase64, fileName and eks,
 * which the save button later checks and sends.
 */
package com.zenbetor.berau.hse.ui.courseassigment;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponUploadFileAssignment;
import com.zenbetor.berau.hse.ui.courseassigment.presenter.AssignmentUploadFilePresenter;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentUploadFileView;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;
import com.zenbetor.berau.hse.util.SizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CourseFileAssigmentActivity extends BaseActivity implements AssignmentUploadFileView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.etSaveas)
    EditText etSaveas;
    @BindView(R.id.etAuthor)
    EditText etAuthor;

    @BindView(R.id.btFile)
    TextView btFile;
    @BindView(R.id.btBatal)
    TextView btBatal;
    @BindView(R.id.btSave)
    TextView btSave;
    @BindView(R.id.tvNameFile)
    TextView tvNameFile;
    @BindView(R.id.tvInfoFile)
    TextView tvInfoFile;

    private FilePickerDialog dialog ;
    /**
     * Paths from the latest picker selection; only the first entry is used, and the array stays
     * null until a selection arrives.
     */
    private String[] filePilih;
    /**
     * Allowed extensions with every dot removed, or null when the intent names no types.
     */
    private String[] extensionPicker ;

    private AssignmentUploadFilePresenter assignmentUploadFilePresenter ;

    /**
     * Stays empty until a file is picked; the save button treats an empty value as no file chosen.
     */
    private String fileBase64 = "";
    private String eks            = "" ;
    private String fileName       = "";
    private long   fileSize       = 0 ;
    /**
     * Byte limit taken from the intent; 0 means no size check is made.
     */
    private long   maxSize        = 0 ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_file_assigment);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("File Picker");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        String stringInfo = "";

        // Long.parseLong throws NumberFormatException unless the extra is a whole number, so
        // "2097152" is accepted but "2 MB" is not.
        if(getIntent().getStringExtra("maxSize") != null && !getIntent().getStringExtra("maxSize").equals("")){
            maxSize = Long.parseLong(getIntent().getStringExtra("maxSize")); //--> dalam bytes
            stringInfo = stringInfo+"Maksimal ukuran file : "+ SizeUtil.convertToStringRepresentation( maxSize);
            tvInfoFile.setText(stringInfo);
        }

        // Initialize extensions type with dot (.) or without dot
        if(getIntent().getStringArrayListExtra("fileType") != null && getIntent().getStringArrayListExtra("fileType").size() != 0){
            ArrayList<String> fileTypeArrayList = getIntent().getStringArrayListExtra("fileType");
            extensionPicker = new String[fileTypeArrayList.size()];
            StringBuilder listStringFile = new StringBuilder();
            // Each type keeps its original form in the info text but loses every dot for the
            // picker, so ".pdf" shows as ".pdf " and is stored as "pdf".
            for(int i=0; i<fileTypeArrayList.size(); i++){
                listStringFile.append(fileTypeArrayList.get(i)).append(" ");
                extensionPicker [i] = fileTypeArrayList.get(i).replace(".","");
            }

            // cek apakah ada string info sebelum nya,
            if(!stringInfo.equals("")){
                // The types go on a new line only when the size line is already there.
                stringInfo = stringInfo+"\nTipe file yang diizinkan : "+listStringFile.toString();
            }else{
                stringInfo = stringInfo+"Tipe file yang diizinkan : "+listStringFile.toString();
            }
            tvInfoFile.setText(stringInfo);

        }

        // The info line stays hidden when neither extra produced any text.
        if(!stringInfo.equals("")){
            tvInfoFile.setVisibility(View.VISIBLE);
        }else{
            tvInfoFile.setVisibility(View.GONE);
        }


        // The presenter gets its API and schedulers from BaseActivity; it is attached here and
        // detached in onDestroy.
        assignmentUploadFilePresenter = new AssignmentUploadFilePresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        assignmentUploadFilePresenter.attachView(this);

        // Must run after extensionPicker is filled, because initFileChooser reads it only at this
        // point.
        initFileChooser();

        // handle result file/folder picker dari DialogSelectionListener nya
        handleResultFileChooser();

        // The author field is prefilled with the session's user name.
        etAuthor.setText(getSessionManager().getUserName());

        btBatal.setOnClickListener(view -> {
            finish();
        });

        btSave.setOnClickListener(view -> {
            if(fileBase64.equals("")){
                // cant find base 64
                Toast.makeText(this, "Harus pilih file", Toast.LENGTH_SHORT).show();
            }else{
                // The size is read again from the path when Save is tapped, not when the file is
                // picked.
                File file = new File(filePilih[0]);
                fileSize = file.length(); // get size file dari path file
                // For example, with a limit of 1048576 a 2000000-byte file is refused with a
                // toast, while a limit of 0 lets any size through.
                if(maxSize == 0 || fileSize <= maxSize){
                    saveFile();
                }else{
                    Toast.makeText(this, "Ukuran file melebihi kententuan, silahkan pilih file lain", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btFile.setOnClickListener(view -> {
            checkUserPermission();
        });

    }

    private void saveFile() {
        // A typed name replaces the picked file's name but keeps its extension, so "laporan" with
        // an eks of "pdf" becomes "laporan.pdf"; an empty field keeps the name taken from the
        // picked path.
        if(!etSaveas.getText().toString().isEmpty()){
            fileName = etSaveas.getText().toString()+"."+eks;
        }

        // Request fields for the upload: the file goes to the user's draft area, with the item id
        // from the "cmid" extra (0 when absent) and the instance id from the session's user.
        HashMap<String, String> param = new HashMap<>();
        param.put("component", "user");
        param.put("file_area", "draft");
        param.put("item_id", String.valueOf(getIntent().getIntExtra("cmid", 0)));
        param.put("file_name", fileName);
        param.put("file_content", fileBase64);
        param.put("context_level", "user");
        param.put("instance_id",String.valueOf(getSessionManager().getUserSintesis()));
        assignmentUploadFilePresenter.uploadFileAssignment(param);

    }

    private void handleResultFileChooser(){
        dialog.setDialogSelectionListener(files -> {
            // Each selection replaces filePilih, and a non-empty one also replaces the Base64
            // content, the name and the extension, keeping them in step with the path shown.
            filePilih = files;
            if (filePilih.length != 0) {
                tvNameFile.setText(filePilih[0]);
                tvNameFile.setVisibility(View.VISIBLE);
                fileBase64 = FileUploadUtil.getBase64File(filePilih[0]);
                fileName    = FileUploadUtil.getFileName(filePilih[0]);
                eks         = FileUploadUtil.getExtensionType(filePilih[0]);
            } else {
                tvNameFile.setVisibility(View.GONE);
            }
        });
    }

    private void initFileChooser(){
        DialogProperties properties = new DialogProperties();
        // One file at a time, files only, browsing from the root of external storage.
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");

        if(extensionPicker != null){
            properties.extensions = extensionPicker; // Extension type without dot
        }else{
            properties.extensions = null ;
        }

        dialog = new FilePickerDialog(this, properties);
        dialog.setTitle("Pilih file");

    }

    private void checkUserPermission(){
        // When permission is already granted the picker opens at once; otherwise the request's
        // answer is handled in onRequestPermissionsResult.
        if(SintesisPermissionHelper.checkUserPermission(this)){
            dialog.show();
        }else{
            SintesisPermissionHelper.requestUserPermission(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Checks the permission again instead of reading grantResults, and opens the picker
        // directly so the user need not tap again.
        if (requestCode == SintesisPermissionHelper.PERMISION_CODE) {
            if(SintesisPermissionHelper.checkUserPermission(this)){
                dialog.show();
            }else{
                Toast.makeText(this, "Izin penyimpanan diperlukan untuk memilih file", Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without a result, and the item is still passed
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessAssignmentUploadFile(ResponUploadFileAssignment responUploadFileAssignment) {
        // The server message is shown every time, but the screen closes with RESULT_OK only when
        // the response carries a non-empty data list; otherwise it stays open so the user can try
        // again.
        Toast.makeText(this, responUploadFileAssignment.getMessage(), Toast.LENGTH_SHORT).show();
        if(responUploadFileAssignment.getData() != null && responUploadFileAssignment.getData().size() != 0){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailedAssignmentUploadFile(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The presenter calls this pair around the upload, using a progress dialog from DialogUtil
        // that hideLoading dismisses.
        DialogUtil.showProgressDialog(this, getString(R.string.process));
    }

    @Override
    public void hideLoading() {
        DialogUtil.dialogDismiss();
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter attachment made in onCreate.
        assignmentUploadFilePresenter.detachView();
    }
}
