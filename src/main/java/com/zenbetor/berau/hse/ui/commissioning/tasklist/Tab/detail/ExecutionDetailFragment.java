/*
 * Shows one commissioning execution task and lets the user answer it as complete, reschedule or
 * reject, attach proof photos and PDF documents, and submit. onCreate takes the task from the
 * application object into result and builds the services and presenter. onCreateView binds the
 * views, sets default visibility in initView, and then fills and wires the screen through loadData
 * and initEvent. A picked file goes through onActivityResult, then uploadImageToServer,
 * updateImageInTasklist and setUploadData; the photoNId and documentNId fields it updates are the
 * shared state that drives both the slot drawing and the submit check. Opening a remote file runs
 * getMimeType, then showDataType, then either openImage or a download that ends in
 * onDoneDownloadFile.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ChecklistDocumentAdapter;
import com.zenbetor.berau.hse.adapter.MyUnitValuesAdapter;
import com.zenbetor.berau.hse.adapter.RelationCompanyAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.api.RestService;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.api.SidService;
import com.zenbetor.berau.hse.data.api.SidServiceFactory;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResponse;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.ExecutionCalendarFragment;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.util.ContentTypeUtil;
import com.zenbetor.berau.hse.util.CropImageUtilActivity;
import com.zenbetor.berau.hse.util.DatePickerFragment;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.DownloadEavUtil;
import com.zenbetor.berau.hse.util.EavUtil;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.FileUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.zenbetor.berau.hse.util.PreviewImageUtilActivity;
import com.zenbetor.berau.hse.util.view.ContentTypeView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * The fragment is the callback target for four interfaces: unit value taps (onSelected), content
 * type lookups (showDataType), finished downloads (onDoneDownloadFile) and presenter results
 * (showDataChecklists, showSuccess, showFailed, showError).
 */
public class ExecutionDetailFragment extends BaseFragment implements MyUnitValuesAdapter.OnItemSelected, ContentTypeView, DownloadEavUtil.EavView, TasklistDetailView {

    @BindView(R.id.cardDet4)
    CardView card4;
    @BindView(R.id.cardRelation)
    CardView cardRelation;
    @BindView(R.id.cardUnit1)
    CardView cardUnit1;
    @BindView(R.id.cardUnit2)
    CardView cardUnit2;
    @BindView(R.id.cardUnit3)
    CardView cardUnit3;
    @BindView(R.id.cardUnit4)
    CardView cardUnit4;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;
    @BindView(R.id.rb_neutral)
    RadioButton rbNeutral;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rg_control)
    RadioGroup rgControl;
    @BindView(R.id.ll_divider)
    LinearLayout llDivider;
    @BindView(R.id.rl_image_1)
    RelativeLayout rlImage1;
    @BindView(R.id.rl_image_2)
    RelativeLayout rlImage2;
    @BindView(R.id.rl_image_3)
    RelativeLayout rlImage3;
    @BindView(R.id.rv_relation_company)
    RecyclerView rvRelationCompany;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTasklistDetail;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_date_execution)
    TextView tvDateExecution;
    @BindView(R.id.tv_date_execution_label)
    TextView tvDateExecutionLabel;
    @BindView(R.id.tv_date_submission)
    TextView tvDateSubmission;
    @BindView(R.id.tv_hull_number)
    TextView tvHullNumber;
    @BindView(R.id.tv_category_unit_name)
    TextView tvCategoryUnitName;
    @BindView(R.id.tv_machine_number)
    TextView tvMachineNumber;
    @BindView(R.id.tv_pnc_name)
    TextView tvPNCName;
    @BindView(R.id.tv_plan_date_execution)
    TextView tvPlanDateExecution;
    @BindView(R.id.tv_reporter_name)
    TextView tvReporterName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_status_comissioning)
    TextView tvStatusComissioning;
    @BindView(R.id.tv_status_task)
    TextView tvStatusTask;
    @BindView(R.id.tv_type_detail_name)
    TextView tvTypeDetailName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_unit_sid)
    TextView tvUnitSid;
    @BindView(R.id.tv_follow_up_commissioning)
    TextView tvFollowUp;
    @BindView(R.id.btn_see_date)
    Button btnSeeDate;
    @BindView(R.id.btn_follow_up_commissioning)
    Button btnFollowUp;
    @BindView(R.id.rv_values)
    RecyclerView rvValues;
    @BindView(R.id.card_maintenance)
    CardView cardMaintenance;
    @BindView(R.id.tv_file_maintenance)
    TextView tvFileMaintenance;
    @BindView(R.id.ll_label_completeness)
    LinearLayout llLabelCompleteness;
    @BindView(R.id.rv_checklist_document)
    RecyclerView rvChecklistDocument;
    @BindView(R.id.cardUnit6)
    CardView cardUnit6;
    @BindView(R.id.cardUnit7)
    CardView cardUnit7;
    @BindView(R.id.cardUnit8)
    CardView cardUnit8;
    @BindView(R.id.cv_document_execution)
    CarouselView cvDocumentExecution;
    @BindView(R.id.tv_note_label)
    TextView tvNoteLabel;
    @BindView(R.id.cv_unit_image)
    CarouselView cvUnitImage;
    @BindView(R.id.et_note_reject)
    EditText etNoteReject;
    @BindView(R.id.iv_delete_photo_1)
    ImageView ivDeletePhoto1;
    @BindView(R.id.iv_add_photo_1)
    ImageView ivAddPhoto1;
    @BindView(R.id.iv_delete_photo_2)
    ImageView ivDeletePhoto2;
    @BindView(R.id.iv_add_photo_2)
    ImageView ivAddPhoto2;
    @BindView(R.id.iv_delete_photo_3)
    ImageView ivDeletePhoto3;
    @BindView(R.id.iv_add_photo_3)
    ImageView ivAddPhoto3;
    @BindView(R.id.btn_upload_document_commissioning)
    Button btnUploadDocumentCommissioning;
    @BindView(R.id.tv_upload_document_commissioning)
    TextView tvUploadDocument;
    @BindView(R.id.btn_upload_document)
    Button btnUploadDocument;
    @BindView(R.id.cardUnit9)
    CardView cardUnit9;
    @BindView(R.id.card_car_follow_up)
    CardView cardCarFollowUp;
    @BindView(R.id.card_upload_document)
    CardView cardUploadDocument;
    @BindView(R.id.btn_send_unit)
    Button btnSendUnit;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;

    /**
     * Request code given to the date picker through setTargetFragment, so the picked date comes
     * back to onActivityResult under 11.
     */
    private static final int REQUEST_CODE = 11;
    /**
     * Holds the Uri from the most recent PDF pick. It is overwritten on each pick of either
     * document slot.
     */
    Uri pathDocument;
    /**
     * Picasso uses these bounds with onlyScaleDown, so only images larger than 2048 pixels on a
     * side are shrunk and smaller ones load at their own size.
     */
    private static final int TARGET_HEIGHT = 2048;
    private static final int TARGET_WIDTH = 2048;
    /**
     * Second-step request codes: a crop or preview screen returns under these, and its result is
     * the file that actually gets uploaded.
     */
    final Integer PREVIEW_IMAGE_1 = 701;
    final Integer PREVIEW_IMAGE_2 = 702;
    final Integer PREVIEW_IMAGE_3 = 703;
    final Integer PREVIEW_IMAGE_4 = 704;
    /**
     * First-step request codes for the image picker. In onActivityResult, each SELECT_PHOTO_n
     * result starts the screen that answers under PREVIEW_IMAGE_n.
     */
    private final Integer SELECT_PHOTO_1 = 1001;
    private final Integer SELECT_PHOTO_2 = 1002;
    final Integer SELECT_PHOTO_3 = 1003;
    final Integer SELECT_PHOTO_4 = 1004;
    /**
     * Request codes for the PDF chooser of document slots 3 and 4. Their uploads are routed with
     * codes 300 and 400.
     */
    private final Integer SELECT_DOCUMENT_3 = 1005;
    private final Integer SELECT_DOCUMENT_4 = 1006;
    private Unbinder unbinder;
    /**
     * The task on screen. It is read from the application in onCreate, changed in place by
     * updateImageInTasklist, and sent whole to updatePhotoTasklist.
     */
    private DataCommissioningResult result;
    private TasklistDetailPresenter presenter;
    private RestService restService;
    private SidService sidService;
    /**
     * valueList is the unit's full attribute list. tempValue is the filtered and sorted subset
     * that setValueUnit hands to the values adapter.
     */
    private List<DataValue> valueList;
    private DataBodyCommissioning body;
    private RelationCompanyAdapter relationAdapter;
    private ChecklistDocumentAdapter adapter;
    /**
     * imageUnit holds the unit photo URLs for the unit carousel; imageProof holds the proof URLs
     * for the execution carousel. The carousel listeners index into these lists by page position.
     */
    private List<String> imageUnit;
    private ArrayList<String> imageProof;
    private List<DataValue> tempValue;
    /**
     * Extension of the file last resolved by showDataType. It selects how that file is opened.
     */
    String typeFile = "";
    /**
     * Upload tokens returned as plain text by uploadFile. They are kept here until onComplete
     * passes them to updateImageInTasklist.
     */
    private String photo1Token;
    private String photo2Token;
    private String photo3Token;
    private String photo4Token;
    private String document3Token;
    private String document4Token = "";
    /**
     * Server ids of attached files. Null means the slot is empty. setUploadData draws the slots
     * from these ids, and the send button requires at least one photo id when the answer is
     * complete.
     */
    private Integer photo1Id;
    private Integer photo2Id;
    private Integer photo3Id;
    private Integer photo4Id;
    private Integer document3Id;
    private Integer document4Id;
    /**
     * Bottom sheet used to choose an image. initView may replace it with a sheet that is already
     * attached, so closePopUpChooseImage closes the sheet that is actually shown.
     */
    private BottomMenuPhotoFragment photoFragment;
    private AlertDialog loadingDialog;
    /**
     * Collects the subscriptions of uploads and photo updates so onDestroyView can cancel those
     * still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context comes from BaseFragment and must already be set here, because the application is
        // read through it.
        super.onCreate(savedInstanceState);
        final BaseApplication application = (BaseApplication) context.getApplicationContext();
        // With no task in the application, the method returns early. result, both services and
        // presenter stay null, onCreateView then skips loadData and initEvent, and onDestroy
        // checks presenter for null.
        if (application.getExecution() == null) {
            showToast("No Data Document Found");
            return;
        } else {
            result = application.getExecution();
        }
        // Both services are built with the session's JWT and user id, so every request below is
        // made as the signed-in user.
        restService = RestServiceFactory.create(getSessionManager().getJwtToken(), getSessionManager().getUserSid(), context);
        sidService = SidServiceFactory.create(getSessionManager().getJwtToken(), getSessionManager().getUserSid(), context);
        presenter = new TasklistDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // The view is attached here and detached in onDestroy, so presenter callbacks can arrive
        // while the fragment exists even if its view is gone.
        presenter.attachView(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tasklist_commissioning_detail, container, false);
        // Binding must come before initView, because initView changes the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Needed for onPrepareOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true);
        // initView runs even without a task, so the default hidden state of the cards and buttons
        // still holds on an empty screen.
        initView();
        if (result != null) {
            loadData();
            initEvent();
        }
        return view;
    }

    // Method untuk Hide option menu
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the filter action the host menu provides, since it has no use on a single task.
        // findItem returns null when the menu has no such item, hence the check.
        MenuItem item = menu.findItem(R.id.action_filter);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The date picker's result is used only on RESULT_OK. The branch reads data without a null
        // check, so the picker is expected to always send an intent with selectedDate.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                final String selectedDate = data.getStringExtra("selectedDate");
                tvPlanDateExecution.setText(selectedDate);
            }
        }
        // Photo slot 1 flow: the tap starts the picker with 1001. The returned Image goes to
        // CropImageUtilActivity under 701, and the cropped path under send_data_image is uploaded
        // with code 1. Each branch tests its own request code, so exactly one of them handles a
        // given result.
        if (requestCode == SELECT_PHOTO_1 && resultCode == Activity.RESULT_OK && data != null) {
            Image image = data.getParcelableExtra("image");
            Intent mIntent = new Intent(context, CropImageUtilActivity.class);
            mIntent.putExtra("get_data_image", image);
            startActivityForResult(mIntent, PREVIEW_IMAGE_1);
        }
        if (requestCode == PREVIEW_IMAGE_1 & resultCode == Activity.RESULT_OK && data != null) {
            final MultipartBody.Part file = FileUploadUtil.createPartFile("file", data.getStringExtra("send_data_image"));
            uploadImageToServer(file, 1);
            // Closes the bottom sheet only after the cropped file is on its way. Slots 3 and 4 do
            // not open the sheet here and do not close it.
            closePopUpChooseImage(photoFragment);
        }
        if (requestCode == SELECT_PHOTO_2 && resultCode == Activity.RESULT_OK && data != null) {
            Image image = data.getParcelableExtra("image");
            Intent mIntent = new Intent(context, CropImageUtilActivity.class);
            mIntent.putExtra("get_data_image", image);
            startActivityForResult(mIntent, PREVIEW_IMAGE_2);
        }
        if (requestCode == PREVIEW_IMAGE_2 & resultCode == Activity.RESULT_OK && data != null) {
            final MultipartBody.Part file = FileUploadUtil.createPartFile("file", data.getStringExtra("send_data_image"));
            uploadImageToServer(file, 2);
            closePopUpChooseImage(photoFragment);
        }
        // Slots 3 and 4 pass a plain path to PreviewImageUtilActivity instead of the Image parcel
        // passed to the crop screen.
        if (requestCode == SELECT_PHOTO_3 && resultCode == Activity.RESULT_OK && data != null) {
            Image image = data.getParcelableExtra("image");
            String imagePath = image.getUri().getPath();
            Intent mIntent = new Intent(context, PreviewImageUtilActivity.class);
            mIntent.putExtra("get_data_image", imagePath);
            startActivityForResult(mIntent, PREVIEW_IMAGE_3);
        }
        if (requestCode == PREVIEW_IMAGE_3 && resultCode == Activity.RESULT_OK && data != null) {
            final MultipartBody.Part file = FileUploadUtil.createPartFile("file", data.getStringExtra("send_data_image"));
            uploadImageToServer(file, 3);
        }
        if (requestCode == SELECT_PHOTO_4 && resultCode == Activity.RESULT_OK && data != null) {
            Image image = data.getParcelableExtra("image");
            String imagePath = image.getUri().getPath();
            Intent mIntent = new Intent(context, PreviewImageUtilActivity.class);
            mIntent.putExtra("get_data_image", imagePath);
            startActivityForResult(mIntent, PREVIEW_IMAGE_4);
        }
        if (requestCode == PREVIEW_IMAGE_4 && resultCode == Activity.RESULT_OK && data != null) {
            final MultipartBody.Part file = FileUploadUtil.createPartFile("file", data.getStringExtra("send_data_image"));
            uploadImageToServer(file, 4);
        }
        // A PDF picked for slot 3 is resolved to a file through FileUtil and uploaded with code
        // 300. Code 300 keeps the result apart from photo slot 3, even though both write the same
        // document 3 token on result.
        if (requestCode == SELECT_DOCUMENT_3 && resultCode == Activity.RESULT_OK && data != null) {
            pathDocument = data.getData();
            // getData can be null when the chooser returns no Uri. In that case nothing is
            // uploaded.
            if (pathDocument != null) {
                final File file = FileUtil.getFile(context, pathDocument.getPath());
                final MultipartBody.Part document = FileUploadUtil.createPartFile("file", file.getPath());
                uploadImageToServer(document, 300);
            }
        }
        // Same as slot 3, but for document 4 with code 400.
        if (requestCode == SELECT_DOCUMENT_4 && resultCode == Activity.RESULT_OK && data != null) {
            pathDocument = data.getData();
            if (pathDocument != null) {
                final File file = FileUtil.getFile(context, pathDocument.getPath());
                final MultipartBody.Part document = FileUploadUtil.createPartFile("file", file.getPath());
                uploadImageToServer(document, 400);
            }
        }

    }

    /**
     * Uploads one multipart file, then passes the returned token to updateImageInTasklist under
     * the same code. The code chooses the token field: 1 to 4 for photos, 300 and 400 for
     * documents. The network work runs on the io scheduler and the callbacks run on the main
     * thread, where the UI is touched. On error no token is stored and nothing is forwarded.
     */
    private void uploadImageToServer(MultipartBody.Part file, final Integer code) {
        restService.uploadFile(file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Each call creates a new Observer, so this flag belongs to one upload. It
                    // stops onComplete from forwarding a token that could not be read.
                    private boolean readFailed;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets disposables.clear in onDestroyView
                        // cancel the upload before its callbacks touch unbound views.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // An OkHttp ResponseBody can be read only once, so exactly one branch
                        // below, chosen by code, calls string().
                        try {
                            if (code == 1) {
                                photo1Token = responseBody.string();
                            }
                            if (code == 2) {
                                photo2Token = responseBody.string();
                            }
                            if (code == 3) {
                                photo3Token = responseBody.string();
                            }
                            if (code == 4) {
                                photo4Token = responseBody.string();
                            }
                            if (code == 300) {
                                document3Token = responseBody.string();
                            }
                            if (code == 400) {
                                document4Token = responseBody.string();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            readFailed = true;
                            // The read error is shown, and the flag keeps onComplete from sending
                            // a stale or null token to the server.
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i(e.getCause());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so the token field set there is ready here.
                        if (readFailed) {
                            return;
                        }
                        if (code == 1) {
                            updateImageInTasklist(photo1Token, 1);
                        }
                        if (code == 2) {
                            updateImageInTasklist(photo2Token, 2);
                        }
                        if (code == 3) {
                            updateImageInTasklist(photo3Token, 3);
                        }
                        if (code == 4) {
                            updateImageInTasklist(photo4Token, 4);
                        }
                        if (code == 300) {
                            updateImageInTasklist(document3Token, 300);
                        }
                        if (code == 400) {
                            updateImageInTasklist(document4Token, 400);
                        }
                    }
                });
    }

    /**
     * Writes one change into result and sends the whole task to updatePhotoTasklist. Codes 1 to 4
     * set a photo token, and 300 and 400 set a document token. Codes 10, 20, 30 and 40 set a
     * document id directly; deleteAlert passes null with them to empty a slot. Each branch also
     * copies the other non-null photo ids into result, so the request carries the current state of
     * those slots. For example, deleteAlert(10) sets document 1 id to null, copies photo2Id if
     * present, and onNext then clears photo1Id.
     */
    private void updateImageInTasklist(String token, final Integer code) {
        if(code == 1) {
            result.setCommissioningDocument1Token(token);
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 2) {
            result.setCommissioningDocument2Token(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 3) {
            result.setCommissioningDocument3Token(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 4) {
            result.setCommissioningDocument4Token(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
        }
        if(code == 300) {
            result.setCommissioningDocument3Token(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 400) {
            result.setCommissioningDocument4Token(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
        }
        if(code == 10) {
            result.setCommissioningDocument1Id(token);
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 20) {
            result.setCommissioningDocument2Id(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 30) {
            result.setCommissioningDocument3Id(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo4Id != null) {
                result.setCommissioningDocument4Id(String.valueOf(photo4Id));
            }
        }
        if(code == 40) {
            result.setCommissioningDocument4Id(token);
            if(photo1Id != null) {
                result.setCommissioningDocument1Id(String.valueOf(photo1Id));
            }
            if(photo2Id != null) {
                result.setCommissioningDocument2Id(String.valueOf(photo2Id));
            }
            if(photo3Id != null) {
                result.setCommissioningDocument3Id(String.valueOf(photo3Id));
            }
        }
        // The server's answer carries the document objects with their new ids. They are stored
        // only after this request succeeds.
        sidService.updatePhotoTasklist(result).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataCommissioningResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DataCommissioningResponse response) {
                        // For codes 1 to 4, 300 and 400, the response is expected to carry the
                        // document object of the slot just set. Its id is kept only when non-null,
                        // so a missing id leaves the old value.
                        if(code == 1) {
                            if(response.getCommissioningDocument1().getId() != null) {
                                photo1Id = response.getCommissioningDocument1().getId();
                            }
                        }
                        if(code == 2) {
                            if(response.getCommissioningDocument2().getId() != null) {
                                photo2Id = response.getCommissioningDocument2().getId();
                            }
                        }
                        if(code == 3) {
                            if(response.getCommissioningDocument3().getId() != null) {
                                photo3Id = response.getCommissioningDocument3().getId();
                            }
                        }
                        if(code == 4) {
                            if(response.getCommissioningDocument4().getId() != null) {
                                photo4Id = response.getCommissioningDocument4().getId();
                            }
                        }
                        if(code == 300) {
                            if(response.getCommissioningDocument3().getId() != null) {
                                document3Id = response.getCommissioningDocument3().getId();
                            }
                        }
                        if(code == 400) {
                            if(response.getCommissioningDocument4().getId() != null) {
                                document4Id = response.getCommissioningDocument4().getId();
                            }
                        }
                        // Deletion codes clear the local id no matter what the response contains.
                        // setUploadData then redraws that slot with the add icon.
                        if(code == 10) {
                            photo1Id = null;
                        }
                        if(code == 20) {
                            photo2Id = null;
                        }
                        if(code == 30) {
                            photo3Id = null;
                        }
                        if(code == 40) {
                            photo4Id = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the ids stay unchanged and setUploadData is not called, so the
                        // slots keep showing their previous state.
                        showToast(e.getMessage());
                        Timber.i(e.getCause());
                    }

                    @Override
                    public void onComplete() {
                        // Redraws the slots from the updated ids. This also closes any loading
                        // dialog, since every branch of setUploadData stops it.
                        setUploadData();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the CompositeDisposable usable. That matters because the
        // field is final and a recreated view adds new subscriptions to it. It runs before unbind
        // so no callback fires against unbound views.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate found no task.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initView() {
        // The dialog is only created here. Screens start and stop it around submits and file
        // lookups.
        loadingDialog = getLoadingDialog(svTasklistDetail);
        photoFragment = new BottomMenuPhotoFragment();
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getParentFragmentManager().getFragments())
            if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;
        // The lists are created here so the set methods called from loadData can clear and append
        // to them.
        body = new DataBodyCommissioning();
        imageUnit = new ArrayList<>();
        imageProof = new ArrayList<>();
        tempValue = new ArrayList<>();
        valueList = new ArrayList<>();
        // Approve and reject stay hidden on this screen. onCheckedResponse hides them again on
        // every radio change.
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnReject.setBackgroundColor(getResources().getColor(R.color.grey));

        // All answer-dependent cards and the send button start hidden. They become visible only
        // when a radio is checked and onCheckedResponse runs.
        rbNeutral.setVisibility(View.VISIBLE);
        rlImage3.setVisibility(View.GONE);
        cardUnit6.setVisibility(View.GONE);
        cardUnit7.setVisibility(View.GONE);
        cardUnit8.setVisibility(View.GONE);
        cardUnit9.setVisibility(View.GONE);
        cardCarFollowUp.setVisibility(View.GONE);
        cardUploadDocument.setVisibility(View.GONE);
        btnSendUnit.setVisibility(View.GONE);


    }

    private void loadData() {
        // The chained getters assume the task carries its submitter, site, status and unit with
        // type, brand and category. Any of these being null throws here.
        tvStatusComissioning.setText(result.getType());
        tvDateSubmission.setText(Helper.convertStringToReadableString(result.getSubmitDate()));
        tvCompanyName.setText(result.getSubmitBy().getCompany().getName());
        tvSiteName.setText(result.getSite().getName());
        tvReporterName.setText(result.getSubmitBy().getName());
        tvStatusTask.setText(result.getStatus().getName());
        tvUnitSid.setText(result.getUnit().getSidCode());
        tvHullNumber.setText(result.getUnit().getHullNumber());
        tvCategoryUnitName.setText(result.getUnit().getTypeDetail().getBrand().getType().getCategory().getName());
        tvTypeName.setText(result.getUnit().getTypeDetail().getBrand().getType().getName());
        tvBrandName.setText(result.getUnit().getTypeDetail().getBrand().getName());
        tvTypeDetailName.setText(result.getUnit().getTypeDetail().getName());
        btnSendUnit.setText(getString(R.string.label_save_submission));
        // Only set when present, so the text the layout defines stays otherwise.
        if(result.getUnit().getEngineNumber() != null) {
            tvMachineNumber.setText(result.getUnit().getEngineNumber());
        }
        // The schedule date is read in yyyy-MM-dd form and shown in dd MMMM yyyy form. Without a
        // schedule date, both its label and value are hidden.
        if(result.getScheduledCommissioningDate() != null) {
            tvDateExecutionLabel.setVisibility(View.VISIBLE);
            tvDateExecution.setVisibility(View.VISIBLE);
            tvDateExecution.setText(Helper.convertStringToMyPattern(result.getScheduledCommissioningDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
        } else {
            tvDateExecutionLabel.setVisibility(View.GONE);
            tvDateExecution.setVisibility(View.GONE);
        }
        // get commissioning PIC
        if(result.getCommissioningPic() != null) {
            tvPNCName.setText(result.getCommissioningPic().getName());
        }
        // Document ids arrive as strings and are parsed to Integer. A value that is not a number
        // makes Integer.valueOf throw NumberFormatException.
        if(result.getCommissioningDocument1Id() != null) {
            photo1Id = Integer.valueOf(result.getCommissioningDocument1Id());
        }
        if(result.getCommissioningDocument2Id() != null) {
            photo2Id = Integer.valueOf(result.getCommissioningDocument2Id());
        }
        // The upload button stays visible in both branches so a document can be replaced. The view
        // label appears only when a document already exists.
        if(result.getCommissioningDocument3Id() == null ) {
            btnFollowUp.setVisibility(View.VISIBLE);
            tvFollowUp.setVisibility(View.GONE);
        } else {
            document3Id = Integer.valueOf(result.getCommissioningDocument3Id());
            btnFollowUp.setVisibility(View.VISIBLE);
            tvFollowUp.setVisibility(View.VISIBLE);
        }
        if(result.getCommissioningDocument4Id() == null) {
            btnUploadDocumentCommissioning.setVisibility(View.VISIBLE);
            tvUploadDocument.setVisibility(View.GONE);
        } else {
            document4Id = Integer.valueOf(result.getCommissioningDocument4Id());
            btnUploadDocumentCommissioning.setVisibility(View.VISIBLE);
            tvUploadDocument.setVisibility(View.VISIBLE);
        }
        // get commissioning assignment
        if(result.getCommissioningAssignments().size() == 0) {
            cardRelation.setVisibility(View.GONE);
        }

        // Document 5 is read only: tapping its label resolves the file type through getMimeType,
        // which opens the file the way its type requires.
        if(result.getCommissioningDocument5Id() == null) {
            cardMaintenance.setVisibility(View.GONE);
        } else {
            tvFileMaintenance.setText(getResources().getString(R.string.label_see_document));
            tvFileMaintenance.setOnClickListener(view -> getMimeType("https://hseautomation.example/beats2/file/" + result.getCommissioningDocument5Id()));
        }

        // Order matters. The ids read above must be set before setUploadData draws the slots, and
        // setChecklistDocument and setRelationCompany create the adapters that the lines below
        // fill.
        setImageUnit();
        setValueUnit();
        setChecklistDocument();
        setRelationCompany();
        setUploadDocument();
        setUploadData();
        // get checklist perkakas
        presenter.getDataChecklists();
        adapter.updateListed(Stream.of(result.getChecklists())
                .filter(commissioning -> commissioning.getItem().isActive())
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
        relationAdapter.updateList(result.getCommissioningAssignments());
        relationAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        ivCalendar.setOnClickListener(view -> {
            DialogFragment datePickerFragment = new DatePickerFragment();
            // The target fragment and REQUEST_CODE route the picked date back to onActivityResult.
            datePickerFragment.setTargetFragment(this, REQUEST_CODE);
            datePickerFragment.show(getParentFragmentManager(), "date_picker_dialog");
        });
        btnSeeDate.setOnClickListener(view -> {
            ExecutionCalendarFragment fragment = new ExecutionCalendarFragment();
            // The calendar dialog is shown on its own and sends nothing back to this fragment.
            fragment.show(getParentFragmentManager(), fragment.getTag());
        });
        // Each radio branch validates and then submits with its own output value: complete needs
        // at least one of the four photo ids, while reschedule and reject need a non-empty note.
        // With no radio checked, a tap does nothing. The loading dialog started here is closed by
        // showSuccess, showFailed or showError.
        btnSendUnit.setOnClickListener(view -> {
            if (rbPositive.isChecked()) {
                if (photo1Id == null && photo2Id == null && photo3Id == null && photo4Id == null) {
                    showToast("Bukti Commissioning Belum Diisi");
                } else {
                    // The submitter id goes through its string form and is parsed back to Integer
                    // for the request body.
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("complete");
                    // The note is cleared to null for complete, so text typed under another answer
                    // is not sent.
                    body.setNote(null);
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }
            if (rbNeutral.isChecked()) {
                if (TextUtils.isEmpty(etNoteReject.getText().toString())) {
                    showToast("Alasan Reschedule Belum diisi");
                } else {
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("reschedule");
                    body.setNote(etNoteReject.getText().toString());
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }
            if (rbNegative.isChecked()) {
                if (TextUtils.isEmpty(etNoteReject.getText().toString())) {
                    showToast("Alasan Penolakan Belum diisi");
                } else {
                    body.setUserId(Integer.valueOf(String.valueOf(result.getSubmitBy().getId())));
                    body.setOutput("reject");
                    body.setNote(etNoteReject.getText().toString());
                    startLoadingDialog(loadingDialog);
                    presenter.submitDataCommissioning(result.getTaskId(), body);
                }
            }
        });
        // The answers map to 1 for positive, 0 for neutral and -1 for negative. Only the newly
        // checked button reacts, because the unchecked one gets isChecked false.
        rbPositive.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(1);
            }
        });
        rbNeutral.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(0);
            }
        });
        rbNegative.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                onCheckedResponse(-1);
            }
        });
        // A filled slot opens the uploaded photo full screen, and an empty slot starts the picker.
        // From TIRAMISU (API 33) a different permission set is checked. When permission is
        // missing, this handler only requests it and does not open the picker; a later tap does.
        ivAddPhoto1.setOnClickListener(view -> {
            if(photo1Id != null) {
                openImage("http://hseautomation.example/beats2/file/" + photo1Id, true);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionManager.hasPermissions(context, PermissionReportManager13.PERMISSIONS_REPORT)) {
                        chooseImage(photoFragment, getParentFragmentManager(), this, SELECT_PHOTO_1);
                    } else {
                        PermissionReportManager13.requestPermissionReport(getActivity(), PermissionReportManager13.checkPermissionReport(context));
                    }
                } else {
                    if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT)) {
                        chooseImage(photoFragment, getParentFragmentManager(), this, SELECT_PHOTO_1);
                    } else {
                        PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
                    }
                }
            }
        });
        // Same as slot 1 for slot 2. setUploadData shows this button only once slot 1 holds a
        // photo.
        ivAddPhoto2.setOnClickListener(view -> {
            if(photo2Id != null) {
                openImage("http://hseautomation.example/beats2/file/" + photo2Id, true);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionManager.hasPermissions(context, PermissionReportManager13.PERMISSIONS_REPORT)) {
                        chooseImage(photoFragment, getParentFragmentManager(), this, SELECT_PHOTO_2);
                    } else {
                        PermissionReportManager13.requestPermissionReport(getActivity(), PermissionReportManager13.checkPermissionReport(context));
                    }
                } else {
                    if (PermissionManager.hasPermissions(context, PermissionReportManager.PERMISSIONS_REPORT)) {
                        chooseImage(photoFragment, getParentFragmentManager(), this, SELECT_PHOTO_2);
                    } else {
                        PermissionReportManager.requestPermissionReport(getActivity(), PermissionReportManager.checkPermissionReport(context));
                    }
                }
            }
        });
        // ACTION_GET_CONTENT with the PDF type, wrapped in a chooser, lets any installed app
        // supply the document. The result returns under SELECT_DOCUMENT_3.
        btnFollowUp.setOnClickListener(view -> {
            Intent in = new Intent();
            in.setType("application/pdf");
            in.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(in, "Select PDF"), SELECT_DOCUMENT_3);
        });
        btnUploadDocumentCommissioning.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select PDF"), SELECT_DOCUMENT_4);
        });
        // The label is visible only when document 3 exists, but the id is checked again because
        // the label's visibility and the id are changed at different points.
        tvFollowUp.setOnClickListener(view -> {
            if(document3Id == null) {
                showToast("Data Upload Dokumen Kosong");
            } else {
                getMimeType("https://hseautomation.example/beats2/file/" + document3Id);
            }
        });
        tvUploadDocument.setOnClickListener(view -> {
            if(document4Id == null) {
                showToast("Data Upload Dokumen Kosong");
            } else {
                getMimeType("https://hseautomation.example/beats2/file/" + document4Id);
            }
        });
        // Deletion goes through a confirm dialog. Codes 10 and 20 tell updateImageInTasklist to
        // set that slot's id rather than a token.
        ivDeletePhoto1.setOnClickListener(view -> deleteAlert(10));
        ivDeletePhoto2.setOnClickListener(view -> deleteAlert(20));
    }

    /**
     * Builds the attribute list shown for the unit. It hides the completeness section when the
     * unit has no values, keeps only values that EavUtil.checkOutputHidden marks as shown, and
     * sorts them by attribute sort order in ascending order. For example, visible values with sort
     * orders 3, 1 and 2 are listed as 1, 2, 3. Each attribute's getSortOrder must be non-null for
     * the compare.
     */
    private void setValueUnit() {
        if (result.getUnit().getValues().size() == 0) {
            llLabelCompleteness.setVisibility(View.GONE);
            llDivider.setVisibility(View.GONE);
        }
        valueList.clear();
        valueList = result.getUnit().getValues();
        // tempValue is emptied before refilling, so a repeated call does not list values twice.
        if (!tempValue.isEmpty()) {
            tempValue.clear();
        } else {
            Timber.i("DEVELOPER : Data Kelengkapan Unit Kosong, Mengambil data yang baru");
        }

        Stream.of(valueList).forEach(value -> {
            // setting visible
            final boolean show = EavUtil.checkOutputHidden(valueList, value);
            if (show) {
                tempValue.add(value);
            } else {
                Timber.i("Data " + value.getAttribute().getName() + " Tidak Dimunculkan");
            }
        });
        // Sort by attribute sort order
        Collections.sort(tempValue, (dataValue, t1) -> dataValue.getAttribute().getSortOrder().compareTo(t1.getAttribute().getSortOrder()));
        // This local adapter is separate from the checklist adapter field of the same name. The
        // fragment registers itself as its listener, so tapping a value's file reaches onSelected.
        final MyUnitValuesAdapter adapter = new MyUnitValuesAdapter(context, tempValue, this);
        rvValues.setLayoutManager(new LinearLayoutManager(context));
        rvValues.setItemAnimator(new DefaultItemAnimator());
        rvValues.setAdapter(adapter);

    }

    /**
     * Fills the unit carousel with front, right, left and back photos in that order, skipping
     * missing ones. With only front and back present, the carousel has two pages, front first.
     * With none, it shows one placeholder page with the indicator hidden and no click handler.
     */
    private void setImageUnit() {
        imageUnit.clear();
        if (result.getUnit().getFrontPhotoId() != null) {
            imageUnit.add("http://hseautomation.example/beats2/file/" + result.getUnit().getFrontPhotoId());
        }
        if (result.getUnit().getRightPhotoId() != null) {
            imageUnit.add("http://hseautomation.example/beats2/file/" + result.getUnit().getRightPhotoId());
        }
        if (result.getUnit().getLeftPhotoId() != null) {
            imageUnit.add("http://hseautomation.example/beats2/file/" + result.getUnit().getLeftPhotoId());
        }
        if (result.getUnit().getBackPhotoId() != null) {
            imageUnit.add("http://hseautomation.example/beats2/file/" + result.getUnit().getBackPhotoId());
        }
        // Check data is empty
        if (!imageUnit.isEmpty()) {
            // The listener reads imageUnit by page position, so the page count set below must
            // equal the list size.
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(imageUnit.get(position))
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerCrop().into(imageView);
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.VISIBLE);
            cvUnitImage.setPageCount(imageUnit.size());
            cvUnitImage.setImageClickListener(position -> openImage(imageUnit.get(position), true));
        } else {
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(R.drawable.image_not_found)
                    .into(imageView);
            cvUnitImage.setImageListener(imageListener);
            cvUnitImage.setIndicatorVisibility(View.INVISIBLE);
            cvUnitImage.setPageCount(1);
        }
    }

    /**
     * Creates the checklist adapter in a two-column grid. loadData must call this before it passes
     * checklists to adapter, and showDataChecklists relies on it too.
     */
    private void setChecklistDocument() {
        adapter = new ChecklistDocumentAdapter(context);
        rvChecklistDocument.setLayoutManager(new GridLayoutManager(context, 2));
        rvChecklistDocument.setItemAnimator(new DefaultItemAnimator());
        rvChecklistDocument.setAdapter(adapter);
        // setEnabled(false) marks the list as display only.
        rvChecklistDocument.setEnabled(false);
    }

    /**
     * Creates the relation adapter that loadData fills with the task's assignments. It must run
     * before that call.
     */
    private void setRelationCompany() {
        relationAdapter = new RelationCompanyAdapter(context);
        rvRelationCompany.setLayoutManager(new LinearLayoutManager(context));
        rvRelationCompany.setItemAnimator(new DefaultItemAnimator());
        rvRelationCompany.setAdapter(relationAdapter);
        rvRelationCompany.setEnabled(false);
    }

    /**
     * Sets the cards for the chosen answer. 1 shows the follow-up, upload and proof cards and
     * hides the note card. 0 and -1 show the note card with the reschedule or comment label and
     * hide the rest. The send button becomes visible in all three cases.
     */
    private void onCheckedResponse(Integer responseCode) {
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        cardUnit6.setVisibility(View.GONE);
        if(responseCode == 1) {
            cardUnit7.setVisibility(View.GONE);
            cardUnit9.setVisibility(View.VISIBLE);
            cardCarFollowUp.setVisibility(View.VISIBLE);
            cardUploadDocument.setVisibility(View.VISIBLE);
            btnSendUnit.setVisibility(View.VISIBLE);
        } else if(responseCode == 0) {
            tvNoteLabel.setText(R.string.field_reschedule);
            etNoteReject.setHint("Diisi dengan Alasan Reschedule");
            // The note is cleared on each switch, so a reason typed for reschedule is not
            // submitted as a rejection reason, or the other way round.
            etNoteReject.getText().clear();
            cardUnit7.setVisibility(View.VISIBLE);
            cardUnit9.setVisibility(View.GONE);
            cardCarFollowUp.setVisibility(View.GONE);
            cardUploadDocument.setVisibility(View.GONE);
            btnSendUnit.setVisibility(View.VISIBLE);
        } else {
            tvNoteLabel.setText(R.string.field_comment);
            etNoteReject.setHint("Diisi dengan Alasan Penolakan");
            etNoteReject.getText().clear();
            cardUnit7.setVisibility(View.VISIBLE);
            cardUnit9.setVisibility(View.GONE);
            cardCarFollowUp.setVisibility(View.GONE);
            cardUploadDocument.setVisibility(View.GONE);
            btnSendUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the proof carousel from documents 1 and 2 as they were when the task loaded. Later
     * uploads change the photo slots through setUploadData, not this carousel. Pages that fail to
     * load show the not-found image.
     */
    private void setUploadDocument() {
        if(result.getCommissioningDocument1Id() != null) {
            imageProof.add("http://hseautomation.example/beats2/file/" + result.getCommissioningDocument1Id());
        }
        if(result.getCommissioningDocument2Id() != null) {
            imageProof.add("http://hseautomation.example/beats2/file/" + result.getCommissioningDocument2Id());
        }
        if (!imageProof.isEmpty()) {
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(imageProof.get(position))
                    .error(R.drawable.image_not_found)
                    .resize(TARGET_WIDTH, TARGET_HEIGHT)
                    .onlyScaleDown()
                    .centerCrop().into(imageView);
            cvDocumentExecution.setImageListener(imageListener);
            cvDocumentExecution.setIndicatorVisibility(View.VISIBLE);
            cvDocumentExecution.setPageCount(imageProof.size());
            cvDocumentExecution.setImageClickListener(position -> openImage(imageProof.get(position), true));
        } else {
            ImageListener imageListener = (position, imageView) -> Picasso.get().load(R.drawable.image_not_found)
                    .into(imageView);
            cvDocumentExecution.setImageListener(imageListener);
            // GONE here, where the unit carousel uses INVISIBLE, so the proof carousel gives up
            // the indicator's space when there is nothing to show.
            cvDocumentExecution.setIndicatorVisibility(View.GONE);
            cvDocumentExecution.setPageCount(1);
        }
    }

    /**
     * Redraws the photo and document slots from the current ids. With photo1Id set and photo2Id
     * null, slot 1 shows the photo with its delete icon, slot 2 shows the add icon, and the slot 2
     * delete icon stays hidden. Every branch stops the loading dialog, so any path that reaches
     * here ends the spinner.
     */
    private void setUploadData() {
        if(photo1Id != null) {
            Picasso.get().load("http://hseautomation.example/beats2/file/" + photo1Id)
                    .placeholder(R.drawable.image_not_found)
                    .error(R.drawable.image_not_found).into(ivAddPhoto1);
            ivDeletePhoto1.setVisibility(View.VISIBLE);
            // Slot 2 can be filled only after slot 1, because its add button is shown only when
            // slot 1 holds a photo.
            ivAddPhoto2.setVisibility(View.VISIBLE);
        } else {
            ivAddPhoto1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_add_button, null));
            ivDeletePhoto1.setVisibility(View.INVISIBLE);
            ivAddPhoto2.setVisibility(View.INVISIBLE);
        }
        if(photo2Id != null) {
            Picasso.get().load("http://hseautomation.example/beats2/file/" + photo2Id)
                    .placeholder(R.drawable.image_not_found)
                    .error(R.drawable.image_not_found).into(ivAddPhoto2);
            ivDeletePhoto2.setVisibility(View.VISIBLE);
        } else {
            ivAddPhoto2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_add_button, null));
            ivDeletePhoto2.setVisibility(View.INVISIBLE);
        }
        // The document label turns blue and becomes tappable only when an id exists. The upload
        // button stays visible either way so the file can be replaced.
        if(document3Id != null) {
            stopLoadingDialog(loadingDialog);
            tvFollowUp.setVisibility(View.VISIBLE);
            tvFollowUp.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue, null));
            btnFollowUp.setVisibility(View.VISIBLE);
        } else {
            stopLoadingDialog(loadingDialog);
            Timber.i("Gagal Mengupload Dokumen, Silahkan Coba Lagi");
            tvFollowUp.setVisibility(View.GONE);
            btnFollowUp.setVisibility(View.VISIBLE);
        }
        if(document4Id != null) {
            stopLoadingDialog(loadingDialog);
            tvUploadDocument.setVisibility(View.VISIBLE);
            tvUploadDocument.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue, null));
            btnUploadDocumentCommissioning.setVisibility(View.VISIBLE);
        } else {
            stopLoadingDialog(loadingDialog);
            Timber.i("Gagal Mengupload Dokumen, Silahkan Coba Lagi");
            tvUploadDocument.setVisibility(View.GONE);
            btnUploadDocumentCommissioning.setVisibility(View.VISIBLE);

        }
    }

    /*
     * Presenter Override Zone
     */

    @Override
    public void showDataChecklists(List<DataChecklist> checklists) {
        // Hides the checklist card when the presenter returns no checklists or when none of them
        // is active. For example, three checklists that are all inactive hide the card, and the
        // adapter receives an empty list.
        if(checklists.size() == 0) {
            cardUnit4.setVisibility(View.GONE);
        } else {
            if(Stream.of(checklists).allMatch(checklist -> checklist.isActive() == false)) {
                cardUnit4.setVisibility(View.GONE);
            }

        }
        // Only active checklists reach the adapter, which replaces what loadData set from the
        // task.
        adapter.updateList(Stream.of(checklists)
                .filter(DataChecklist::isActive)
                .collect(Collectors.toList()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        showToast("Berhasil Mengirim Laporan");
        // Leaves this screen and then finishes the host activity. finishFromChild with the
        // activity itself falls back to Activity.finish by default.
        getParentFragmentManager().popBackStackImmediate();
        activity.finishFromChild(activity);
    }

    @Override
    public void showFailed() {
        // Only the dialog is closed, so the user can correct the input and send again.
        stopLoadingDialog(loadingDialog);
        showToast("Laporan Gagal Terkirim");
    }

    @Override
    public void showError(Throwable error) {
        stopLoadingDialog(loadingDialog);
        showToast(error.getMessage());
    }

    /**
     * Shows an image full screen in a dialog, with a progress bar that either load callback hides.
     * When isImage is true, link is loaded as a URL; otherwise it is loaded as a local file path.
     * If the dialog has no window, nothing is shown.
     */
    private void openImage(String link, boolean isImage) {
        final Dialog builder = new Dialog(context);
        builder.setContentView(R.layout.dialog_full_image);
        if (builder.getWindow() != null) {
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Lets a tap outside the image close the dialog.
            builder.setCanceledOnTouchOutside(true);
            //Get your imageview from your layout
            ImageView img = builder.findViewById(R.id.picNewsFull);
            final ProgressBar mProgressBar = builder.findViewById(R.id.progressBar);
            mProgressBar.setVisibility(View.VISIBLE);
            if(isImage) {
                Picasso.get().load(link).error(R.drawable.image_not_found)
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .into(img, new Callback() {
                            @Override
                            public void onSuccess() {
                                mProgressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                mProgressBar.setVisibility(View.GONE);
                                DialogUtil.showToast(context, "Gagal memuat gambar");
                            }
                        });
            } else {
                Picasso.get().load(new File(link)).error(R.drawable.image_not_found)
                        .resize(TARGET_WIDTH, TARGET_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .into(img, new Callback() {
                            @Override
                            public void onSuccess() {
                                mProgressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                mProgressBar.setVisibility(View.GONE);
                                DialogUtil.showToast(context, "Gagal memuat gambar");
                            }
                        });
            }
            //Finally show dialog
            builder.show();
        }
    }

    @Override
    public void onSelected(String url) {
        // Tapped unit value files go through the same type lookup as the other document links.
        getMimeType(url);
    }

    /**
     * Starts the loading dialog, then asks ContentTypeUtil for the file type. The answer arrives
     * in showDataType, which stops the dialog again.
     */
    private void getMimeType(String url) {
        startLoadingDialog(loadingDialog);
        final ContentTypeUtil typeUtil = new ContentTypeUtil(context, this);
        typeUtil.execute(url);
    }

    @Override
    public void onDoneDownloadFile(File output, String status) {
        // The screen may have been left while the file downloaded.
        if (!isAdded()) return;
        // The status is compared exactly against sukses. Any other value, null excepted, counts as
        // a failed download.
        if (status.equals("sukses")) {
            Uri target;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                target = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", output);
            } else {
                target = Uri.fromFile(output);
            }
            try {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(target, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NO_HISTORY keeps the external viewer out of the back stack once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // This toast appears after the download whether or not a viewer app was found.
            Toast.makeText(context, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDataType(String getType, String link, String code) {
        if (!isAdded()) return;
        // Routes the file by its extension. Image types open in the full-screen dialog, pdf is
        // downloaded and handed on in onDoneDownloadFile, and any other type is passed to the
        // system as a VIEW intent on the link. A failed lookup is only logged.
        if (code.equalsIgnoreCase("success")){
            Timber.i("DEVELOPER TIPE DATANYA ADALAH 4 : %s ", getType);
            typeFile = getType;
            Timber.i("DEVELOPER TIPE DATANYA ADALAH 5 : %s ", typeFile);
            switch (typeFile) {
                case "jpg":
                case "png":
                case "jpeg":
                case "tiff":
                case "bmp":
                    openImage(link, true);
                    break;
                case "pdf":
                    new DownloadEavUtil(context, this).execute(link);
                    break;
                default:
                    final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(in);
                    break;
            }
        } else {
            Timber.i("DEVELOPER : Failed to get extension file");
        }
        // Runs after every branch, so the dialog started in getMimeType closes whether or not the
        // lookup succeeded.
        stopLoadingDialog(loadingDialog);
    }

    /**
     * Asks for confirmation before a photo is removed. Yes sends null under the given deletion
     * code, which clears that slot on the server and then locally. No only closes the dialog.
     */
    private void deleteAlert(Integer code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Apakah anda yakin ingin menghapus foto ini ?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ya", (dialog, id) -> {
                    updateImageInTasklist(null, code);
                    dialog.dismiss();
                });
        builder.setNegativeButton(
                "Tidak", (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }
}
