/*
 * Drives the header step of an environmental report wizard. The user picks category, item, site,
 * item monitoring and period through dialog activities, then a collection date through a picker
 * whose range depends on the period code. Each pick is stored on an EnviroReport held by the
 * application object, and onActivityResult then calls onSelected, which copies names back into the
 * text fields and caches the ids used by later presenter queries. The presenter loads the per-user
 * detail list that limits the choices and answers existence queries through the view callbacks,
 * which set the flags verifyStep checks. Fields must be filled in order, since each dialog needs
 * earlier picks and choosing an earlier field clears the later ones.
 */
package com.zenbetor.berau.hse.ui.beenviro.input.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoringHeader;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataResultBeenviro;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.Location;
import com.zenbetor.berau.hse.ui.beenviro.input.BeEnviroInputPresenter;
import com.zenbetor.berau.hse.ui.beenviro.input.BeEnviroInputView;
import com.zenbetor.berau.hse.ui.dialog.beenviro.category.DialogEnviroCategoryActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.item.DialogEnviroItemActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.itemmonitoring.DialogEnviroItemMonitoringActivity;
import com.zenbetor.berau.hse.ui.dialog.beenviro.period.DialogEnviroPeriodLookupActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.StreamUtil;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import timber.log.Timber;

/**
 * Serves as a stepper Step, which validates the header before the wizard moves on, and as the
 * presenter's view, which receives the detail list and the report-existence answers.
 */
public class FormBeEnviroInputHeaderFragment extends BaseFragment implements Step, BeEnviroInputView {

    @BindView(R.id.sv_enviro_input_header)
    ScrollView svInputHeader;

    @BindView(R.id.pb_enviro_input_header)
    ProgressBar pbInputHeader;

    @BindView(R.id.et_be_enviro_period)
    EditText etPeriod;

    @BindView(R.id.et_be_enviro_collection_date)
    EditText etCollectionDate;

    @BindView(R.id.et_be_enviro_category)
    EditText etCategory;

    @BindView(R.id.et_be_enviro_item)
    EditText etItem;

    @BindView(R.id.et_be_enviro_item_monitoring)
    EditText etItemMonitoring;

    @BindView(R.id.et_be_enviro_site)
    EditText etSite;

    @BindView(R.id.pb_be_enviro_collection_date)
    ProgressBar pbCollectionDate;


    /**
     * Holds the EnviroReport shared with the other wizard steps, so every pick made here is
     * visible to them through the application object.
     */
    private BaseApplication application;
    private Unbinder unbinder;
    /**
     * Created and attached in onCreate, before any view exists, so a result that arrives before
     * onCreateView has no fields to update.
     */
    private BeEnviroInputPresenter presenter;
    /**
     * Null until showPicDetail fills it; onSelected uses null as the signal to request it, and
     * onDestroyView resets it so a new view loads it again.
     */
    private List<DataEnviroPicDetail> details;

    /**
     * Start of the collection range, set by the picker callbacks and by showLatestReport, and sent
     * to the presenter's existence query.
     */
    private Date startCollectionDate;
    /**
     * End of the collection range; the query from showLatestReport passes null instead, as does
     * the one from the t picker.
     */
    private Date endCollectionDate;

    //id
    private Integer itemId;
    /**
     * These ids are cached by onSelected and read by the picker callbacks, so a query uses the
     * picks as they stood at the last onSelected call.
     */
    private Integer siteId;
    private Integer periodId;
    private Integer categoryId;
    /**
     * Holds the id of the item monitoring's header, not of the item monitoring itself; the period
     * dialog check reads the item monitoring id instead.
     */
    private Integer itemMonitoringId;
    /**
     * Set by showExistReport; true blocks verifyStep because a report already covers the chosen
     * period.
     */
    private Boolean isReportExist = false;
    /**
     * Three states: null means the previous-period check has not run (every period code except w
     * and m), true passes, and false blocks verifyStep.
     */
    private Boolean isPreviousReportExist = null;


    /**
     * Display format of the collection date field, for example 05/03 followed by the four-digit
     * year.
     */
    private static final DateFormat DF = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Format of the string stored on the report: time to the millisecond plus a numeric zone
     * offset such as +0700.
     */
    private static final DateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared geotagging data so nothing from an earlier report carries into this
        // one.
        application = (BaseApplication) context.getApplicationContext();
        application.setDataGeoTaggings(null);

        presenter = new BeEnviroInputPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_form_be_enviro_input_header, container, false);
        // Views must be bound before initEvent, which sets listeners on the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initEvent();
        // Starts every new view with an empty report, so the picks from a previous view are
        // dropped.
        application.setEnviroReport(new EnviroReport());
        return view;
    }

    private void initEvent() {

        // Period dialog: needs category, item, site and item monitoring, and offers only the
        // periods that the details list for that category and item allows.
        etPeriod.setOnClickListener(view -> {
            Integer dataEnviroCategoryId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getCategory)
                    .map(DataCategory::getId).orElse(null);

            Integer dataEnviroItemId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getItem)
                    .map(DataItem::getId).orElse(null);

            Integer siteId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getSite)
                    .map(BaseModel::getId)
                    .map(BigInteger::intValue)
                    .orElse(null);

            Integer itemMonitoringId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getEnviroMasterQualityStandard)
                    .map(DataItemMonitoring::getId)
                    .orElse(null);

            // The checks run in field order, so only the first missing pick is reported in the
            // toast.
            if (dataEnviroCategoryId == null) {
                showToast(getString(R.string.err_enviro_category));
                return;
            }

            if (dataEnviroItemId == null) {
                showToast(getString(R.string.err_enviro_item));
                return;
            }

            if (siteId == null) {
                showToast(getString(R.string.err_site_required));
                return;
            }

            if (itemMonitoringId == null) {
                showToast(getString(R.string.err_enviro_item_monitoring));
                return;
            }


            // Gathers periods from every detail matching both category and item, keeps one per id
            // and orders them by sort order. For example, two details giving periods with sort
            // orders 2 and 1, and one repeated, yield two ids, the sort-order-1 period first.
            List<Integer> periodIds = Stream.of(details)
                    .filter(detail -> dataEnviroCategoryId.equals(detail.getEnviroPic().getCategory().getId())
                            && detail.getEnviroPic().getItem().getId().equals(dataEnviroItemId))
                    .flatMap(detail -> Stream.of(detail.getEnviroPic().getPeriods()))
                    .filter(StreamUtil.distinctByKey(DataLookUp::getId))
                    .sorted(
                            ComparatorCompat.comparing(up -> up.getSortOrder())
                    )
                    .map(DataLookUp::getId)
                    .collect(Collectors.toList());

            Intent intentBeEnviroPeriod = new Intent(context, DialogEnviroPeriodLookupActivity.class);
            intentBeEnviroPeriod.putIntegerArrayListExtra("period_ids", new ArrayList<>(periodIds));
            // Request code 1047 marks the period result in onActivityResult.
            startActivityForResult(intentBeEnviroPeriod, 1047);

            // A new period changes which dates are valid, so the old collection date text is
            // cleared.
            etCollectionDate.setText("");
        });

        // Collection date picker: needs a period, whose code selects the picker range and the
        // existence query that follows a pick.
        etCollectionDate.setOnClickListener(view -> {

            DataLookUp period = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getPeriod)
                    .orElse(null);

            if (period == null){
                showToast(getString(R.string.err_enviro_period));
                return;
            }

            // For daily periods the date is filled by showLatestReport, so once it holds text a
            // tap does nothing.
            if ("d".equals(period.getCode()) && StringUtils.isNotBlank(etCollectionDate.getText().toString())){
                return;
            }

            // For code d no branch of getDatePicker matches, so it returns null and no picker
            // opens; a daily date only comes from showLatestReport.
            DatePickerDialog datePicker = getDatePicker(period.getCode());
            if (datePicker != null) {
                datePicker.show(getParentFragmentManager(), "DatePickerDialog");
            }
        });

        etCategory.setOnClickListener(view -> {

            // Lists every category in the details list once, ordered by id, with no earlier pick
            // needed.
            List<Integer> categoryIds = Stream.of(details)
                    .map(detail -> detail.getEnviroPic().getCategory())
                    .filter(StreamUtil.distinctByKey(in -> in.getId()))
                    .sorted(
                            ComparatorCompat.comparing(in -> in.getId())
                    )
                    .map(DataCategory::getId)
                    .collect(Collectors.toList());

            Intent intentBeEnviroCategory = new Intent(context, DialogEnviroCategoryActivity.class);
            intentBeEnviroCategory.putIntegerArrayListExtra("category_ids", new ArrayList<>(categoryIds));
            // Request code 1046 marks the category result.
            startActivityForResult(intentBeEnviroCategory, 1046);

            // Changing the category invalidates all fields that depend on it. Their text is
            // cleared here, and their values in EnviroReport are cleared once a category is returned.
            etItem.setText("");
            etSite.setText("");
            etItemMonitoring.setText("");
            etPeriod.setText("");
            etCollectionDate.setText("");
        });

        // Site dialog: needs an item, and offers only the sites of details matching the chosen
        // category and item.
        etSite.setOnClickListener(view -> {

            Integer dataEnviroCategoryId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getCategory)
                    .map(DataCategory::getId).orElse(null);

            Integer dataEnviroItemId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getItem)
                    .map(DataItem::getId).orElse(null);

            if (dataEnviroItemId == null) {
                showToast(getString(R.string.err_enviro_item));
                return;
            }

            // Site ids are BigInteger on Location and are narrowed to int for the dialog extra;
            // duplicates are dropped by id before sorting.
            List<Integer> siteIds = Stream.of(details)
                    .filter(detail -> dataEnviroCategoryId.equals(detail.getEnviroPic().getCategory().getId())
                            && detail.getEnviroPic().getItem().getId().equals(dataEnviroItemId))
                    .flatMap(detail -> Stream.of(detail.getSites()))
                    .filter(StreamUtil.distinctByKey(Location::getId))
                    .sorted(
                            ComparatorCompat.comparing(in -> in.getId())
                    )
                    .map(location -> location.getId().intValue())
                    .collect(Collectors.toList());

            Intent intentBeEnviroSite = new Intent(context, DialogSiteActivity.class);
            intentBeEnviroSite.putIntegerArrayListExtra("site_ids", new ArrayList<>(siteIds));
            // Request code 1007 marks the site result, which arrives as a DataSite and is
            // converted to a Location.
            startActivityForResult(intentBeEnviroSite, 1007);

            // Only the fields after site are cleared here; category and item stay.
            etItemMonitoring.setText("");
            etPeriod.setText("");
            etCollectionDate.setText("");
        });

        // Item dialog: needs a category. The id list holds every item in the details list, and the
        // category id goes as a separate extra.
        etItem.setOnClickListener(view -> {

            Integer dataEnviroCategoryId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getCategory)
                    .map(DataCategory::getId).orElse(null);

            if (dataEnviroCategoryId == null) {
                showToast(getString(R.string.err_enviro_category));
                return;
            }

            List<Integer> itemIds = Stream.of(details)
                    .map(detail -> detail.getEnviroPic().getItem())
                    .filter(StreamUtil.distinctByKey(in -> in.getId()))
                    .sorted(
                            ComparatorCompat.comparing(in -> in.getId())
                    )
                    .map(DataItem::getId)
                    .collect(Collectors.toList());

            Intent intentBeEnviroItem = new Intent(context, DialogEnviroItemActivity.class);
            intentBeEnviroItem.putExtra("data_enviro_category_id", dataEnviroCategoryId);
            intentBeEnviroItem.putIntegerArrayListExtra("item_ids", new ArrayList<>(itemIds));
            // Request code 1048 marks the item result.
            startActivityForResult(intentBeEnviroItem, 1048);

            // Choosing an item clears the text of site, item monitoring, period and date; the
            // report values for them are left as they are.
            etSite.setText("");
            etItemMonitoring.setText("");
            etPeriod.setText("");
            etCollectionDate.setText("");
        });

        // Item monitoring dialog: needs category, item and site, which are passed as extras for
        // the dialog to filter by.
        etItemMonitoring.setOnClickListener(view -> {

            Integer dataEnviroCategoryId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getCategory)
                    .map(DataCategory::getId).orElse(null);

            Integer dataEnviroItemId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getItem)
                    .map(DataItem::getId).orElse(null);


            Integer siteId = Optional.ofNullable(application.getEnviroReport())
                    .map(EnviroReport::getSite)
                    .map(BaseModel::getId)
                    .map(BigInteger::intValue)
                    .orElse(null);


            if (dataEnviroCategoryId == null) {
                showToast(getString(R.string.err_enviro_category));
                return;
            }

            if (dataEnviroItemId == null) {
                showToast(getString(R.string.err_enviro_item));
                return;
            }

            if (siteId == null){
                showToast(getString(R.string.err_site_required));
                return;
            }

            Intent intentBeEnviroItemMonitoring = new Intent(context, DialogEnviroItemMonitoringActivity.class);
            intentBeEnviroItemMonitoring.putExtra("data_enviro_category_id", dataEnviroCategoryId);
            intentBeEnviroItemMonitoring.putExtra("data_enviro_item_id", dataEnviroItemId);
            intentBeEnviroItemMonitoring.putExtra("data_site_id", siteId);
            // Request code 1049 marks the item monitoring result.
            startActivityForResult(intentBeEnviroItemMonitoring, 1049);

            // Period and date depend on the item monitoring, so their text is cleared.
            etPeriod.setText("");
            etCollectionDate.setText("");
        });

    }

    /**
     * Stores the dialog result on the shared report by request code, then refreshes the fields
     * through onSelected; a cancelled dialog changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EnviroReport enviroReport = application.getEnviroReport();

        if (resultCode == Activity.RESULT_OK) {

            // A new period resets both existence flags so stale answers from an earlier period
            // cannot block or pass verifyStep.
            if (requestCode == 1047) {
                isReportExist = false;
                isPreviousReportExist = null;

                enviroReport.setPeriod(data.getParcelableExtra("data_enviro_period"));

                // Daily periods fetch the latest daily report; the date field is disabled with a
                // spinner until showLatestReport or showError re-enables it.
                if (enviroReport.getPeriod().getCode().equals("d")){
                    pbCollectionDate.setVisibility(View.VISIBLE);
                    etCollectionDate.setClickable(false);
                    updateCollectionDate();
                }

            }

            if (requestCode == 1046) {
                enviroReport.setCategory(data.getParcelableExtra("data_enviro_category"));
                // These clears match the text cleared in the category listener, so fields and
                // report stay in step after onSelected.
                enviroReport.setItem(null);
                enviroReport.setSite(null);
                enviroReport.setEnviroMasterQualityStandard(null);
                enviroReport.setPeriod(null);

            }

            if (requestCode == 1048) {
                enviroReport.setItem(data.getParcelableExtra("data_enviro_item"));
            }


            if (requestCode == 1049) {
                enviroReport.setEnviroMasterQualityStandard(data.getParcelableExtra("data_enviro_item_monitoring"));
            }

            // Copies id, name and abbreviation from the DataSite into a Location, the type the
            // report and the other lookups use.
            if (requestCode == 1007){
                DataSite dataSite = data.getParcelableExtra("data_site");
                Location location = new Location();
                location.setId(BigInteger.valueOf(dataSite.getId()));
                location.setName(dataSite.getName());
                location.setShortName(dataSite.getAbbreviation());
                enviroReport.setSite(location);
            }

            // Runs for every OK result, so names and cached ids are always reread from the report
            // after a pick.
            onSelected();
        }
    }

    /**
     * Returns the first failing check as a VerificationError, or null to let the stepper move on.
     * Field checks come before the existence flags.
     */
    @Override
    public VerificationError verifyStep() {

        //check field validation
        if (TextUtils.isEmpty(etPeriod.getText())) {
            return new VerificationError(getString(R.string.err_enviro_period));
        }

        if (TextUtils.isEmpty(etCollectionDate.getText())) {
            return new VerificationError(getString(R.string.err_enviro_collection_date));
        }

        if (TextUtils.isEmpty(etCategory.getText())) {
            return new VerificationError(getString(R.string.err_enviro_category));
        }

        if (TextUtils.isEmpty(etSite.getText())) {
            return new VerificationError(getString(R.string.err_site_required));
        }


        if (TextUtils.isEmpty(etItem.getText())) {
            return new VerificationError(getString(R.string.err_enviro_item));
        }

        if (TextUtils.isEmpty(etItemMonitoring.getText())) {
            return new VerificationError(getString(R.string.err_enviro_item_monitoring));
        }

        if (isReportExist) {
            return new VerificationError(getString(R.string.err_report_exist));
        }

        // Only an explicit false fails; null means no previous-period check was made.
        if (isPreviousReportExist != null && BooleanUtils.isFalse(isPreviousReportExist)) {
            return new VerificationError(getString(R.string.err_report_previous_not_exist));
        }

        //convert date for report
        EnviroReport enviroReport = application.getEnviroReport();
        // Converts the displayed day/month/year text into the stored format, parsed at local
        // midnight; a parse failure is only logged, and the step still passes with the report
        // string left as it was.
        try {
            Date date = DF.parse(etCollectionDate.getText().toString());
            enviroReport.setCollectionDateString(SDF.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            Timber.d(e);
        }

        return null;
    }

    /**
     * Called by the stepper when the step is shown and by onActivityResult after each pick. On the
     * first call it requests the per-user details and hides the form behind a progress bar until
     * showPicDetail arrives.
     */
    @Override
    public void onSelected() {
        if (details == null) {
            presenter.getPicDetailEnviroReport(getSessionManager().getUserId());
            pbInputHeader.setVisibility(View.VISIBLE);
            svInputHeader.setVisibility(View.GONE);
        }

        // Each value is read through Optional, so a missing report or sub-object gives null and
        // empties the matching field.
        String categoryName = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getCategory)
                .map(DataCategory::getName).orElse(null);

        categoryId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getCategory)
                .map(DataCategory::getId).orElse(null);

        String periodName = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getPeriod)
                .map(DataLookUp::getName).orElse(null);

        periodId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getPeriod)
                .map(DataLookUp::getId).orElse(null);

        String siteName = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getSite)
                .map(Location::getName).orElse(null);

        siteId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getSite)
                .map(BaseModel::getId)
                .map(BigInteger::intValue)
                .orElse(null);

        String itemName = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getItem)
                .map(DataItem::getName).orElse(null);

        itemId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getItem)
                .map(DataItem::getId).orElse(null);


        String itemMonitoringName = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getEnviroMasterQualityStandard)
                .map(DataItemMonitoring::getName).orElse(null);

        itemMonitoringId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getEnviroMasterQualityStandard)
                .map(DataItemMonitoring::getHeader)
                .map(DataItemMonitoringHeader::getId)
                .orElse(null);

        // The date field is not set here; it keeps whatever the picker or showLatestReport wrote.
        etPeriod.setText(periodName);
        etCategory.setText(categoryName);
        etSite.setText(siteName);
        etItem.setText(itemName);
        etItemMonitoring.setText(itemMonitoringName);
    }


    @Override
    public void onError(VerificationError error) {
        // Shows a failed verification to the user and logs it as a warning.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops the shared report and the details so nothing leaks into the next view of this
        // step.
        application.setEnviroReport(null);
        details = null;
    }


    /**
     * Builds a date picker for one period code: t, w, m, y and q1 to q4 are handled, and any other
     * code returns null. Each picker opens at the date now in the field, and its callback sets the
     * collection range and asks the presenter whether a report exists.
     */
    private DatePickerDialog getDatePicker(String periodCode) {
        DatePickerDialog datePickerDialog = null;

        // Code t: the earliest selectable date is the 1st of January of the current year, and the
        // chosen day is the range start with no end.
        if (periodCode.equals("t")) {
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());


            Calendar firstMonth = Calendar.getInstance();
            Calendar lastMonth = Calendar.getInstance();

            firstMonth.set(Calendar.MONTH, Calendar.JANUARY);
            firstMonth.set(Calendar.DATE, 1);

            lastMonth.set(Calendar.MONTH, Calendar.DECEMBER);
            lastMonth.set(Calendar.DATE, 31);

            // DateListener writes the chosen date into the field and then calls onSelected with
            // that text.
            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    Calendar calendar = Helper.convertDateLocalToCalendar(date);
                    startCollectionDate = calendar.getTime();

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, null, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setMinDate(firstMonth);


        } else if (periodCode.equals("w")) {

            // Code w: the range is the week around the chosen day, and both current and
            // previous-week reports are checked.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstDayOfWeek = Calendar.getInstance();
            Calendar lastDayOfWeek = Calendar.getInstance();

            // Sunday is set as the first day, so Saturday here is the end of the current week, and
            // later weeks are blocked.
            firstDayOfWeek.set(Calendar.DAY_OF_WEEK, firstDayOfWeek.getFirstDayOfWeek());
            lastDayOfWeek.setFirstDayOfWeek(Calendar.SUNDAY);
            lastDayOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    Calendar calendar = Helper.convertDateLocalToCalendar(date);
                    startCollectionDate = Helper.getFirstDayOfWeek(calendar.getTime());
                    endCollectionDate = Helper.getLastDayOfWeek(calendar.getTime());

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                    // Fires alongside the existence check; its answer goes to
                    // showPreviousReportExist, which looks for a report in the week before the
                    // chosen one.
                    presenter.getEnviroPreviousExist(categoryId, itemId, siteId, periodId, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setMaxDate(lastDayOfWeek);

        } else if (periodCode.equals("m")) {
            // Code m: the range is the month of the chosen day, and the previous month is checked
            // too.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstDayOfMonth = Calendar.getInstance();
            Calendar lastDayOfMonth = Calendar.getInstance();

            firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
            // Setting day 1 before adding a month avoids rollover; adding one month to the 31st
            // could skip a month. The day before the 1st of next month, the last day of this
            // month, becomes the maximum date.
            lastDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    Calendar calendar = Helper.convertDateLocalToCalendar(date);
                    // For a chosen day of the 17th, the range runs from the 1st to the last day of
                    // that month.
                    startCollectionDate = Helper.getFirstDayOfMonth(calendar.getTime());
                    endCollectionDate = Helper.getLasDayOfMonth(calendar.getTime());

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                    presenter.getEnviroPreviousExist(categoryId, itemId, siteId, periodId, itemMonitoringId);
                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            // From the 1st of the current month, one month on then one day back gives the last
            // day, for example the 30th in a 30-day month.
            lastDayOfMonth.add(Calendar.MONTH, 1);
            lastDayOfMonth.add(Calendar.DATE, -1);
            datePickerDialog.setMaxDate(lastDayOfMonth);

        } else if (periodCode.equals("y")) {
            // Code y: the range is the 1st of January to the 31st of December of the current year,
            // whatever day is chosen.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstDayOfMonth = Calendar.getInstance();
            Calendar lastDayOfMonth = Calendar.getInstance();

            firstDayOfMonth.set(Calendar.MONTH, Calendar.JANUARY);
            firstDayOfMonth.set(Calendar.DATE, 1);

            lastDayOfMonth.set(Calendar.MONTH, Calendar.JANUARY);
            lastDayOfMonth.set(Calendar.DATE, 1);

            lastDayOfMonth.set(Calendar.MONTH, Calendar.DECEMBER);
            lastDayOfMonth.set(Calendar.DATE, 31);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    String todayWithPatern = Helper.getTimeForTodayWithPatern("yyyy");

                    // The year text comes from today, so the stored range always belongs to the
                    // current year.
                    Calendar firstCalendar = Helper.convertDateLocalToCalendar("01/01/" + todayWithPatern);
                    Calendar lastCalendar = Helper.convertDateLocalToCalendar("31/12/" + todayWithPatern);

                    startCollectionDate = firstCalendar.getTime();
                    endCollectionDate = lastCalendar.getTime();

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));


        } else if (periodCode.equals("q1")) {
            // Quarters q1 to q4 follow the y pattern with fixed quarter ranges of the current
            // year: q1 runs from the 1st of January to the 31st of March.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstMonth = Calendar.getInstance();
            Calendar lastMonth = Calendar.getInstance();

            firstMonth.set(Calendar.MONTH, Calendar.JANUARY);
            firstMonth.set(Calendar.DATE, 1);

            lastMonth.set(Calendar.MONTH, Calendar.MARCH);
            lastMonth.set(Calendar.DATE, 31);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    String todayWithPatern = Helper.getTimeForTodayWithPatern("yyyy");

                    Calendar firstCalendar = Helper.convertDateLocalToCalendar("01/01/" + todayWithPatern);
                    Calendar lastCalendar = Helper.convertDateLocalToCalendar("31/03/" + todayWithPatern);

                    startCollectionDate = firstCalendar.getTime();
                    endCollectionDate = lastCalendar.getTime();

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        } else if (periodCode.equals("q2")) {
            // q2 runs from the 1st of April to the 30th of June of the current year.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstMonth = Calendar.getInstance();
            Calendar lastMonth = Calendar.getInstance();

            firstMonth.set(Calendar.MONTH, Calendar.APRIL);
            firstMonth.set(Calendar.DATE, 1);

            lastMonth.set(Calendar.MONTH, Calendar.JUNE);
            lastMonth.set(Calendar.DATE, 30);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    String todayWithPatern = Helper.getTimeForTodayWithPatern("yyyy");

                    Calendar firstCalendar = Helper.convertDateLocalToCalendar("01/04/" + todayWithPatern);
                    Calendar lastCalendar = Helper.convertDateLocalToCalendar("30/06/" + todayWithPatern);

                    startCollectionDate = firstCalendar.getTime();
                    endCollectionDate = lastCalendar.getTime();

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        } else if (periodCode.equals("q3")) {
            // q3 runs from the 1st of July to the 30th of September of the current year.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstMonth = Calendar.getInstance();
            Calendar lastMonth = Calendar.getInstance();

            firstMonth.set(Calendar.MONTH, Calendar.JULY);
            firstMonth.set(Calendar.DATE, 1);

            lastMonth.set(Calendar.MONTH, Calendar.SEPTEMBER);
            lastMonth.set(Calendar.DATE, 30);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    Helper.convertDateLocalToCalendar(date);
                    String todayWithPatern = Helper.getTimeForTodayWithPatern("yyyy");

                    Calendar firstCalendar = Helper.convertDateLocalToCalendar("01/07/" + todayWithPatern);
                    Calendar lastCalendar = Helper.convertDateLocalToCalendar("30/09/" + todayWithPatern);

                    startCollectionDate = firstCalendar.getTime();
                    endCollectionDate = lastCalendar.getTime();

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        } else if (periodCode.equals("q4")) {
            // q4 runs from the 1st of October to the 31st of December of the current year.
            Calendar now = Helper.convertDateLocalToCalendar(etCollectionDate.getText().toString());

            Calendar firstMonth = Calendar.getInstance();
            Calendar lastMonth = Calendar.getInstance();

            firstMonth.set(Calendar.MONTH, Calendar.OCTOBER);
            firstMonth.set(Calendar.DATE, 1);

            lastMonth.set(Calendar.MONTH, Calendar.DECEMBER);
            lastMonth.set(Calendar.DATE, 31);

            datePickerDialog = DatePickerDialog.newInstance(new DateListener(etCollectionDate, new DateListener.OnSetDate() {
                @Override
                public void onSelected(String date) {
                    String todayWithPatern = Helper.getTimeForTodayWithPatern("yyyy");

                    Calendar firstCalendar = Helper.convertDateLocalToCalendar("01/10/" + todayWithPatern);
                    Calendar lastCalendar = Helper.convertDateLocalToCalendar("31/12/" + todayWithPatern);

                    startCollectionDate = firstCalendar.getTime();
                    endCollectionDate = lastCalendar.getTime();

                    presenter.getEnviroExist(categoryId, itemId, siteId,
                            periodId, startCollectionDate, endCollectionDate, itemMonitoringId);

                }
            }), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        }

        // Null for unhandled codes; the caller checks for null before showing.
        return datePickerDialog;
    }

    /**
     * Asks the presenter for the newest daily report matching the chosen category, item, site and
     * item monitoring header; the answer comes back through showLatestReport or showError.
     */
    private void updateCollectionDate() {
        Integer dataEnviroCategoryId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getCategory)
                .map(DataCategory::getId).orElse(null);

        Integer dataEnviroItemId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getItem)
                .map(DataItem::getId).orElse(null);

        Integer siteId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getSite)
                .map(BaseModel::getId)
                .map(BigInteger::intValue)
                .orElse(null);


        // Uses the item monitoring's header id, the same id onSelected caches for the other
        // queries.
        Integer itemMonitoringHeaderId = Optional.ofNullable(application.getEnviroReport())
                .map(EnviroReport::getEnviroMasterQualityStandard)
                .map(DataItemMonitoring::getHeader)
                .map(DataItemMonitoringHeader::getId)
                .orElse(null);

        presenter.getLatestEnviroReportDaily(dataEnviroCategoryId, dataEnviroItemId, siteId, itemMonitoringHeaderId);
    }


    @Override
    public void showSuccess() {

    }

    /**
     * Undoes every loading state this step sets (both spinners and the disabled date field) so the
     * form stays usable after a failed request.
     */
    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable);
        pbInputHeader.setVisibility(View.GONE);
        pbCollectionDate.setVisibility(View.GONE);
        etCollectionDate.setClickable(true);
        // String.valueOf turns a null message into the text null rather than failing.
        Toast.makeText(context, String.valueOf(throwable.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubItem(List<DataItem> subItems) {

    }

    /**
     * Replaces the details list in place, then shows the form that onSelected hid while loading.
     */
    @Override
    public void showPicDetail(List<DataEnviroPicDetail> details) {
        if (this.details == null) this.details = new ArrayList<>();
        this.details.clear();
        this.details.addAll(details);

        pbInputHeader.setVisibility(View.GONE);
        svInputHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailed(DataResultBeenviro dataResultBeenviro) {

    }

    /**
     * Daily periods continue from the newest report: a report collected on the 14th fills the
     * field with the 15th, and start and end both become the 15th. With no report, today is used.
     */
    @Override
    public void showLatestReport(EnviroReport enviroReport) {
        if (enviroReport != null) {
            etCollectionDate.setText(DF.format(DateUtils.addDays(enviroReport.getCollectionDate(), 1)));
            startCollectionDate = DateUtils.addDays(enviroReport.getCollectionDate(), 1);
            endCollectionDate = DateUtils.addDays(enviroReport.getCollectionDate(), 1);
        } else {
            etCollectionDate.setText(DF.format(new Date()));
            startCollectionDate = new Date();
            endCollectionDate = new Date();
        }

        pbCollectionDate.setVisibility(View.GONE);
        etCollectionDate.setClickable(true);

        // Runs the existence check with no end date, matching the t picker, and its answer sets
        // isReportExist through showExistReport.
        presenter.getEnviroExist(categoryId, itemId, siteId, periodId, startCollectionDate, null, itemMonitoringId);

    }

    /**
     * Any returned report means the chosen range is already reported, which makes verifyStep fail.
     */
    @Override
    public void showExistReport(EnviroReport enviroReport) {
        if (enviroReport != null) {
            isReportExist = true;
        } else {
            isReportExist = false;
        }
    }

    /**
     * Decides whether the period before the chosen one has a report. A null list sets false, an
     * empty list sets true, and otherwise one report dated inside the previous range is needed.
     */
    @Override
    public void showPreviousReportExist(List<EnviroReport> reports) {

        if (reports != null){
            String periodCode = application.getEnviroReport().getPeriod().getCode();

            // Reads the date back from the field text, since that is what the picker wrote for the
            // chosen day.
            Date date = Helper.converTimeStringToDate(etCollectionDate.getText().toString());

            Date startDate = null;
            Date endDate = null;

            // The previous range is the week or month one step back: a chosen day in a month gives
            // the 1st to the last day of the month before.
            if (periodCode.equals("w")){
                startDate = Helper.getFirstDayOfWeek(DateUtils.addWeeks(date, -1));
                endDate = Helper.getLastDayOfWeek(DateUtils.addWeeks(date, -1));
            } else if (periodCode.equals("m")){
                startDate = Helper.getFirstDayOfMonth(DateUtils.addMonths(date, -1));
                endDate = Helper.getLasDayOfMonth(DateUtils.addMonths(date, -1));
            }

            // An empty list counts as passing, so the first report for a combination is not
            // blocked.
            if (reports.isEmpty()){
                isPreviousReportExist = true;
                return;
            }

            // a previous report exists when one falls inside the previous period
            Date finalEndDate = endDate;
            Date finalStartDate = startDate;
            // Both ends are inclusive: a report dated exactly on the previous range's first or
            // last day counts as present.
            isPreviousReportExist = Stream.of(reports)
                    .filter(report -> !finalStartDate.after(report.getCollectionDate()) && !finalEndDate.before(report.getCollectionDate()))
                    .findFirst().isPresent();
            return;
        }

        // A null list is treated as a failed check, which blocks verifyStep.
        isPreviousReportExist = false;
    }
}
