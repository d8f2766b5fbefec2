/*
 * Holds the app's process-wide state and sets up its services at startup. When the process starts,
 * attachBaseContext loads multidex, and then onCreate starts vector resources, OneSignal push
 * messages, the default Realm database and Google Analytics. Most of the class is a large set of
 * in-memory fields with getters and setters, so that one screen can put a form's data here and a
 * later screen can read it back. Many getters create an empty object or list the first time they
 * are read, so callers get the same live instance until a setter replaces it. None of this state
 * is saved by the class itself, so it lasts only as long as the process.
 */
package com.zenbetor.berau.hse;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.data.entity.DataIncident;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObservation;
import com.zenbetor.berau.hse.data.entity.DataObservationCatatan;
import com.zenbetor.berau.hse.data.entity.DataObservationLookUp;
import com.zenbetor.berau.hse.data.entity.DataObservationTeam;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroData;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetail;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataIncidentCase;
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;
import com.zenbetor.berau.hse.data.entity.besurvey.DataAnswerSurvey;
import com.zenbetor.berau.hse.data.entity.coaching.DataAnswers;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataEmployeeCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnitResult;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKHazard;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataTeam;
import com.zenbetor.berau.hse.data.entity.oak.DataWarning;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.util.NotificationHandler;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is abstract, so only a subclass can be created. Every field below is an instance field
 * on the one Application object, so one screen can write a value and another can read it with no
 * Intent extras or Realm storage.
 */
public abstract class BaseApplication extends Application {


    /**
     * For each field from here whose getter checks for null, the getter builds an empty instance
     * on first read. Such a getter never returns null, even after the matching setter has been
     * called with null.
     */
    private DataInspection inspection;
    private DataHazard hazard;
    private DataObservation observation;
    private DataIncident incident;
    private DataCompany company;
    private DataSite site;
    private DataLocation location;
    private DataLocationDetail locationDetail;
    /**
     * This is read back through getPic, which creates an empty DataEmployee when nothing has been
     * set.
     */
    private DataEmployee pic;
    private DataJenisKegiatan jenisKegiatan;
    /**
     * These use the v2 sid Company and Employee types, not DataCompany and DataEmployee, so a
     * value of one kind cannot be put in the other kind's slot.
     */
    private Company newCompany;
    private Employee employee;
    private DataWorkingType workingType;
    /**
     * This is a nullable Integer with no default: getTypeId returns null until setTypeId is
     * called, so unboxing it into an int before it is set throws.
     */
    private Integer typeId;
    private DataLookUp typeRecord;
    private DataCategoryRecord record;
    private DataIncidentCase incidentCase;
    /**
     * The dates are kept as plain Strings. Nothing here parses or checks their format, so each
     * screen that writes them must use the format its readers expect.
     */
    private String startDate;
    private String dueDate;
    private DataCategoryRecord penalty;
    private String description;
    private DataPhoto treatment;
    private Company companyVerification;
    private Employee picVerification;
    private Company companyApproval;
    private Employee picApproval;
    /**
     * This falls back to a new empty BeRecordTasklist when unset, so a reader cannot use null to
     * tell whether a task list was ever chosen.
     */
    private BeRecordTasklist beRecordTasklist;

    private BeEnviroData beEnviroData;
    private EnviroReport enviroReport;
    private EnviroReportTaskResult enviroReportTaskResult;


    /**
     * This is a Uri with no lazy default, so getPathDocument returns null until a document has
     * been set.
     */
    private Uri pathDocument;
    /**
     * These values stay null until they are set. In particular, getAnyOAK hands back the raw
     * Boolean, which is null until setAnyOAK runs.
     */
    private Boolean isAnyOAK;
    private Integer oakIdReport;
    private Integer sourceDataId;
    private Double latitudeReport;
    private Double longitudeReport;
    private DataCategory category;
    private DataObject object;
    private DataObjectDetail detail;
    private DataQuickAction quickAction;
    /**
     * This list is created empty on first read. Items added to the returned list go straight into
     * this field.
     */
    private List<DataObjectDetail> objectDetailList;
    private DataGoldenRule rule;
    private String locationDescription;


    private DataEmployeeCoaching coachee;
    // Shared by all answer getters and setters (general, technical, non-technical)
    private List<DataAnswers> answers;


    private DataCoachingPosition position;
    private DataCoachingTopic topic;
    private DataResultCoaching result;
    private DataCoaching coaching;

    /**
     * There are three separate DataCompany slots for teams, look-ups and the general company, so
     * setting one never changes the others.
     */
    private DataCompany teamCompany;
    private List<DataObservationTeam> teamList;
    private DataCompany lookUpCompany;
    private List<DataObservationLookUp> lookUpList;
    private DataPJA pjaBc;
    private DataPJA pjaWorkFriend;
    private DataPhoto photo;
    private DataNotification notification;

    private BegemsUmpanBalik umpanBalik;
    /**
     * Three of these flags default to false on first read and then keep that value. isFromDraft,
     * declared further down, has no such default.
     */
    private Boolean isFromNotif;
    private Boolean isAchievment;
    private Boolean isFromOffline;
    private Integer tasklistId;
    private DataTaskList taskList;
    private DataMonitoring monitoring;

    /**
     * The commissioning results have no lazy default. Their getters return null until the matching
     * setter runs, so callers must check for null.
     */
    private DataCommissioningResult approval;
    private DataCommissioningResult confirm;
    private DataCommissioningResult execution;
    private DataCommissioningResult reject;
    private DataCommissioningResult scheduling;
    private List<DataPermitUnitResult> permitUnitResultList;
    private List<DataObservationCatatan> catatanList;
    private DataActivity activity;
    private DataSubActivity subActivity;
    private DataMaterial material;
    private DataJenisTools jenisTools;
    private DataJenisAngkut jenisAngkut;
    private DataJenisAngkat jenisAngkat;
    private DataCompany companyObserver;
    private DataCompany companySupervisor;
    private DataCompany companyObservee;
    private DataEmployee employeeObserver;
    private DataEmployee employeeSupervisor;
    private DataEmployee employeeObservee;
    private DataLookUpOAK layerReporter;
    private DataLookUpOAK layerObserver;
    /**
     * Three independent employee lists, one each for observer, supervisor and observee. Each is
     * created empty on first read and is the same live list until it is replaced.
     */
    private List<DataEmployee> empObserverList;
    private List<DataEmployee> empSupervisorList;
    private List<DataEmployee> empObserveeList;
    private DataLookUpOAK shift;
    private String risk;
    private String directAction;
    private String oakLocationDescription;
    private DataLookUpOAK conclusion;
    private List<DataOAKDetailObject> oakDetailObjectList;
    private List<DataTeam> oakTeamList;
    private List<DataOAKHazard> oakHazardList;
    private List<DataWarning> warningList;

    private DataSIBRegister sibRegisterOak;
    private List<DataAnswerSurvey> answerSurveyList;

    private List<DataGeoTagging> dataGeoTaggings;
    private DataDraftSap dataDraftSap;

    /**
     * This stays null until setIsFromDraft is called. Its getter does not default it to false,
     * unlike getIsFromNotif.
     */
    private Boolean isFromDraft;
    private DataToolsPengamatan toolsPengamatan;

    private BegemsSelfSocializationQuiz begemsQuiz;
    private BegemsSelfSocializationQuizResult begemsHistory;
    private BegemsSelfSocializationQuizResult begemsSelfSocializationQuizResult;
    private List<BegemsSelfSocializationQuizResultDetail> begemsSelfSocializationQuizResultDetailList;
    /**
     * This is a nullable Long with no default, so getEndTimer returns null before any call to
     * setEndTimer.
     */
    private Long endTimer;
    private BegemsListUmpanBalik dataUmpanBalik;


    /**
     * This returns the raw field, so a check like `if (getIsFromDraft())` throws on unboxing while
     * the flag has never been set.
     */
    public Boolean getIsFromDraft() {
        return isFromDraft;
    }

    public void setIsFromDraft(Boolean isFromDraft) {
        this.isFromDraft = isFromDraft;
    }


    /**
     * These getters return the stored reference or null. None of them create a default object.
     */
    public DataSIBRegister getSibRegisterOak() {
        return sibRegisterOak;
    }

    public void setSibRegisterOak(DataSIBRegister sibRegisterOak) {
        this.sibRegisterOak = sibRegisterOak;
    }

    public List<DataGeoTagging> getDataGeoTaggings() {
        return dataGeoTaggings;
    }

    public void setDataGeoTaggings(List<DataGeoTagging> dataGeoTaggings) {
        this.dataGeoTaggings = dataGeoTaggings;
    }

    public DataDraftSap getDataDraftSap() {
        return dataDraftSap;
    }

    public void setDataDraftSap(DataDraftSap dataDraftSap) {
        this.dataDraftSap = dataDraftSap;
    }

    /**
     * This holds the report being worked on. It is not created lazily, so it is null until a
     * screen calls setEnviroReport.
     */
    public EnviroReport getEnviroReport() {
        return enviroReport;
    }

    public void setEnviroReport(EnviroReport enviroReport) {
        this.enviroReport = enviroReport;
    }

    public EnviroReportTaskResult getEnviroReportTaskResult() {
        return enviroReportTaskResult;
    }

    public void setEnviroReportTaskResult(EnviroReportTaskResult enviroReportTaskResult) {
        this.enviroReportTaskResult = enviroReportTaskResult;
    }

    /**
     * This slot and begemsHistory have the same type but are separate fields. Writing one leaves
     * the other unchanged.
     */
    public BegemsSelfSocializationQuizResult getBegemsSelfSocializationQuizResult() {
        return begemsSelfSocializationQuizResult;
    }

    public void setBegemsSelfSocializationQuizResult(BegemsSelfSocializationQuizResult begemsSelfSocializationQuizResult) {
        this.begemsSelfSocializationQuizResult = begemsSelfSocializationQuizResult;
    }

    /**
     * History is kept apart from the current quiz result, so viewing a past attempt does not
     * overwrite the result of the one in progress.
     */
    public BegemsSelfSocializationQuizResult getBegemsHistory() {
        return begemsHistory;
    }

    public void setBegemsHistory(BegemsSelfSocializationQuizResult begemsHistory) {
        this.begemsHistory = begemsHistory;
    }

    public BegemsSelfSocializationQuiz getBegemsQuiz() {
        return begemsQuiz;
    }

    public void setBegemsQuiz(BegemsSelfSocializationQuiz begemsQuiz) {
        this.begemsQuiz = begemsQuiz;
    }

    /**
     * This returns the stored list or null; unlike the OAK lists, it is not created on demand.
     */
    public List<BegemsSelfSocializationQuizResultDetail> getBegemsSelfSocializationQuizResultDetailList() {
        return begemsSelfSocializationQuizResultDetailList;
    }

    public void setBegemsSelfSocializationQuizResultDetailList(List<BegemsSelfSocializationQuizResultDetail> begemsSelfSocializationQuizResultDetailList) {
        this.begemsSelfSocializationQuizResultDetailList = begemsSelfSocializationQuizResultDetailList;
    }

    public Long getEndTimer() {
        return endTimer;
    }

    public void setEndTimer(Long endTimer) {
        this.endTimer = endTimer;
    }

    /**
     * umpanBalik and dataUmpanBalik use different types and are separate fields, so each has its
     * own getter and setter pair.
     */
    public BegemsUmpanBalik getUmpanBalik() {
        return umpanBalik;
    }

    public void setUmpanBalik(BegemsUmpanBalik umpanBalik) {
        this.umpanBalik = umpanBalik;
    }

    public BegemsListUmpanBalik getDataUmpanBalik() {
        return dataUmpanBalik;
    }

    public void setDataUmpanBalik(BegemsListUmpanBalik dataUmpanBalik) {
        this.dataUmpanBalik = dataUmpanBalik;
    }

    /**
     * These are static, so the tracker lasts for the whole process, and any code path that calls
     * getTracker shares the one instance.
     */
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    /**
     * This runs before onCreate, which is why the multidex setup is placed here.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // On older Android versions, classes in secondary dex files cannot be loaded until this
        // runs, so it has to come before any code that might use them.
        MultiDex.install(this);
    }

    /**
     * The steps below run once for each process start, before any activity is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // This lets vector drawables referenced from resources load on older API levels through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // OneSignal is given the application context first, and the other OneSignal calls come
        // after it.
        OneSignal.initWithContext(this);
        OneSignal.promptForPushNotifications();
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // The handler is given this Application, so when a user opens a notification it can reach
        // the shared state held here.
        OneSignal.setNotificationOpenedHandler(new NotificationHandler(this));

        // Realm.init must run before any Realm.getInstance call, and the default configuration is
        // set right after so those calls have a configuration to use.
        Realm.init(this);
        // With deleteRealmIfMigrationNeeded, a schema change wipes the local database file instead
        // of migrating it. Any unsent offline data in Realm is lost when the model classes change.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);

        // Only the GoogleAnalytics instance is created here. The Tracker itself is built lazily in
        // getTracker.
        analytics = GoogleAnalytics.getInstance(this);
    }

    /**
     * The method is synchronized, so two threads calling at once cannot each create a separate
     * tracker. The first caller builds it and every later caller gets the same one.
     */
    synchronized public Tracker getTracker() {
        // analytics is set in onCreate. A call made before onCreate has run would find analytics
        // null.
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    /**
     * Lazy pattern: the first read creates an empty DataInspection and stores it, and later reads
     * return that same object. Changes a caller makes to it are visible everywhere.
     */
    public DataInspection getInspection() {
        if (inspection == null) {
            inspection = new DataInspection();
        }
        return inspection;
    }

    /**
     * Passing null clears the slot, so the next getInspection returns a new, empty DataInspection
     * instead of null.
     */
    public void setInspection(DataInspection inspection) {
        this.inspection = inspection;
    }

    public DataHazard getHazard() {
        if (hazard == null) {
            hazard = new DataHazard();
        }
        return hazard;
    }

    public void setHazard(DataHazard hazard) {
        this.hazard = hazard;
    }

    public DataObservation getObservation() {
        if (observation == null) {
            observation = new DataObservation();
        }
        return observation;
    }

    public void setObservation(DataObservation observation) {
        this.observation = observation;
    }

    /**
     * Same lazy creation as getInspection. For example, after setIncident(null), the next
     * getIncident() returns a new empty DataIncident.
     */
    public DataIncident getIncident() {
        if (incident == null) {
            incident = new DataIncident();
        }
        return incident;
    }

    /**
     * The coaching setter and getter sit between getIncident and setIncident, but they touch only
     * the coaching field.
     */
    public void setCoaching(DataCoaching coaching) {
        this.coaching = coaching;
    }

    public DataCoaching getCoaching() {
        if (coaching == null) {
            coaching = new DataCoaching();
        }
        return coaching;
    }

    /**
     * This replaces the incident that getIncident hands out, and callers holding the old reference
     * keep the old object.
     */
    public void setIncident(DataIncident incident) {
        this.incident = incident;
    }

    public DataCompany getCompany() {
        if (company == null) {
            company = new DataCompany();
        }
        return company;
    }

    public void setCompany(DataCompany company) {
        this.company = company;
    }

    public DataSite getSite() {
        if (site == null) {
            site = new DataSite();
        }
        return site;
    }

    public void setSite(DataSite site) {
        this.site = site;
    }

    public DataLocation getLocation() {
        if (location == null) {
            location = new DataLocation();
        }
        return location;
    }

    public void setLocation(DataLocation location) {
        this.location = location;
    }

    public DataLocationDetail getLocationDetail() {
        if (locationDetail == null) {
            locationDetail = new DataLocationDetail();
        }
        return locationDetail;
    }

    public void setLocationDetail(DataLocationDetail locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    /**
     * Note the casing: the BC accessors are getPjaBC and setPjaBC, and they back the pjaBc field.
     */
    public DataPJA getPjaBC() {
        if (pjaBc == null) {
            pjaBc = new DataPJA();
        }
        return pjaBc;
    }

    public void setPjaBC(DataPJA pja) {
        this.pjaBc = pja;
    }

    public DataPJA getPjaWorkFriend() {
        if (pjaWorkFriend == null) {
            pjaWorkFriend = new DataPJA();
        }
        return pjaWorkFriend;
    }

    /**
     * The lowercase f in setPjaWorkfriend differs from getPjaWorkFriend, but both use the
     * pjaWorkFriend field.
     */
    public void setPjaWorkfriend(DataPJA pja) {
        this.pjaWorkFriend = pja;
    }

    public DataEmployee getPic() {
        if (pic == null) {
            pic = new DataEmployee();
        }
        return pic;
    }

    public void setPic(DataEmployee pic) {
        this.pic = pic;
    }

    public DataJenisKegiatan getJenisKegiatan() {
        if (jenisKegiatan == null) {
            jenisKegiatan = new DataJenisKegiatan();
        }
        return jenisKegiatan;
    }

    public void setJenisKegiatan(DataJenisKegiatan jenisKegiatan) {
        this.jenisKegiatan = jenisKegiatan;
    }

    public Company getNewCompany() {
        if (newCompany == null) {
            newCompany = new Company();
        }
        return newCompany;
    }

    public void setNewCompany(Company newCompany) {
        this.newCompany = newCompany;
    }

    public Employee getEmployee() {
        if (employee == null) {
            employee = new Employee();
        }
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public DataWorkingType getWorkingType() {
        if (workingType == null) {
            workingType = new DataWorkingType();
        }
        return workingType;
    }

    public void setWorkingType(DataWorkingType workingType) {
        this.workingType = workingType;
    }

    /**
     * No default is set here. This returns null until setTypeId has been called.
     */
    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public DataLookUp getTypeRecord() {
        if (typeRecord == null) {
            typeRecord = new DataLookUp();
        }
        return typeRecord;
    }

    public void setTypeRecord(DataLookUp typeRecord) {
        this.typeRecord = typeRecord;
    }

    public DataCategoryRecord getRecord() {
        if (record == null) {
            record = new DataCategoryRecord();
        }
        return record;
    }

    public void setRecord(DataCategoryRecord record) {
        this.record = record;
    }

    public DataIncidentCase getIncidentCase() {
        if (incidentCase == null) {
            incidentCase = new DataIncidentCase();
        }
        return incidentCase;
    }

    public void setIncidentCase(DataIncidentCase incidentCase) {
        this.incidentCase = incidentCase;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * penalty uses the same DataCategoryRecord type as record but is its own field, so it is
     * created and replaced independently.
     */
    public DataCategoryRecord getPenalty() {
        if (penalty == null) {
            penalty = new DataCategoryRecord();
        }
        return penalty;
    }

    public void setPenalty(DataCategoryRecord penalty) {
        this.penalty = penalty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * treatment is a DataPhoto kept apart from the photo field, so the two images never overwrite
     * each other.
     */
    public DataPhoto getTreatment() {
        if (treatment == null) {
            treatment = new DataPhoto();
        }
        return treatment;
    }

    public void setTreatment(DataPhoto treatment) {
        this.treatment = treatment;
    }

    /**
     * The verification and approval slots each lazily create their own v2 Company or Employee, so
     * the four values do not share instances.
     */
    public Company getCompanyVerification() {
        if (companyVerification == null) {
            companyVerification = new Company();
        }
        return companyVerification;
    }

    public void setCompanyVerification(Company companyVerification) {
        this.companyVerification = companyVerification;
    }

    public Employee getPicVerification() {
        if (picVerification == null) {
            picVerification = new Employee();
        }
        return picVerification;
    }

    public void setPicVerification(Employee picVerification) {
        this.picVerification = picVerification;
    }

    public Company getCompanyApproval() {
        if (companyApproval == null) {
            companyApproval = new Company();
        }
        return companyApproval;
    }

    public void setCompanyApproval(Company companyApproval) {
        this.companyApproval = companyApproval;
    }

    public Employee getPicApproval() {
        if (picApproval == null) {
            picApproval = new Employee();
        }
        return picApproval;
    }

    public void setPicApproval(Employee picApproval) {
        this.picApproval = picApproval;
    }

    public BeRecordTasklist getBeRecordTasklist() {
        if (beRecordTasklist == null) {
            beRecordTasklist = new BeRecordTasklist();
        }
        return beRecordTasklist;
    }

    public void setBeRecordTasklist(BeRecordTasklist beRecordTasklist) {
        this.beRecordTasklist = beRecordTasklist;
    }


    public BeEnviroData getBeEnviroData() {
        if (beEnviroData == null) {
            beEnviroData = new BeEnviroData();
        }
        return beEnviroData;
    }

    public void setBeEnviroData(BeEnviroData beEnviroData) {
        this.beEnviroData = beEnviroData;
    }

    /**
     * This returns null until a document Uri has been set. Nothing here checks that the Uri still
     * points to a readable file.
     */
    public Uri getPathDocument() {
        return pathDocument;
    }

    public void setPathDocument(Uri pathDocument) {
        this.pathDocument = pathDocument;
    }

    /**
     * This accessor maps to the isAnyOAK field. It returns null, not false, when the flag has
     * never been set.
     */
    public Boolean getAnyOAK() {
        return isAnyOAK;
    }

    public void setAnyOAK(Boolean anyOAK) {
        isAnyOAK = anyOAK;
    }

    public Integer getOakIdReport() {
        return oakIdReport;
    }

    public void setOakIdReport(Integer oakIdReport) {
        this.oakIdReport = oakIdReport;
    }

    public Integer getSourceDataId() {
        return sourceDataId;
    }

    public void setSourceDataId(Integer sourceDataId) {
        this.sourceDataId = sourceDataId;
    }

    /**
     * These coordinates are boxed Doubles and stay null until set, so a missing location cannot be
     * told apart from 0.0 only if callers check for null first.
     */
    public Double getLatitudeReport() {
        return latitudeReport;
    }

    public void setLatitudeReport(Double latitudeReport) {
        this.latitudeReport = latitudeReport;
    }

    public Double getLongitudeReport() {
        return longitudeReport;
    }

    public void setLongitudeReport(Double longitudeReport) {
        this.longitudeReport = longitudeReport;
    }

    public DataCategory getCategory() {
        if (category == null) {
            category = new DataCategory();
        }
        return category;
    }

    public void setCategory(DataCategory category) {
        this.category = category;
    }

    public DataObject getObject() {
        if (object == null) {
            object = new DataObject();
        }
        return object;
    }

    public void setObject(DataObject object) {
        this.object = object;
    }

    /**
     * This pair uses the field named detail, not objectDetail. The getter creates an empty
     * DataObjectDetail on first read.
     */
    public DataObjectDetail getObjectDetail() {
        if (detail == null) {
            detail = new DataObjectDetail();
        }
        return detail;
    }

    public void setObjectDetail(DataObjectDetail detail) {
        this.detail = detail;
    }

    public DataQuickAction getQuickAction() {
        if (quickAction == null) {
            quickAction = new DataQuickAction();
        }
        return quickAction;
    }

    public void setQuickAction(DataQuickAction quickAction) {
        this.quickAction = quickAction;
    }

    /**
     * A caller can add to the returned list directly. For example, getObjectDetailList().add(x)
     * followed by another getObjectDetailList() call shows x, because the same list is returned.
     */
    public List<DataObjectDetail> getObjectDetailList() {
        if (objectDetailList == null) {
            objectDetailList = new ArrayList<>();
        }
        return objectDetailList;
    }

    /**
     * This swaps in the given list by reference. Later changes the caller makes to that list show
     * through this getter.
     */
    public void setObjectDetailList(List<DataObjectDetail> objectDetailList) {
        this.objectDetailList = objectDetailList;
    }

    public DataGoldenRule getRule() {
        if (rule == null) {
            rule = new DataGoldenRule();
        }
        return rule;
    }

    public void setRule(DataGoldenRule rule) {
        this.rule = rule;
    }

    public void setCoachee(DataEmployeeCoaching coachee) {
        this.coachee = coachee;
    }

    public DataEmployeeCoaching getCoachee() {
        if (coachee == null) {
            coachee = new DataEmployeeCoaching();
        }
        return coachee;
    }

    /**
     * All four answer setters write the same answers field. For example, after
     * setAnswersTechnical(a), getAnswerGeneral() also returns a.
     */
    public void setAnswers(List<DataAnswers> answers) {
        this.answers = answers;
    }

    /**
     * This lazily creates the shared answers list. getAnswerTechnical, getAnswerNonTechnical and
     * getAnswerGeneral create and return that same list.
     */
    public List<DataAnswers> getAnswer() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    /**
     * Calling this replaces the answers that getAnswer, getAnswerNonTechnical and getAnswerGeneral
     * return as well.
     */
    public void setAnswersTechnical(List<DataAnswers> answers) {
        this.answers = answers;
    }

    public List<DataAnswers> getAnswerTechnical() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    /**
     * This writes the same field as setAnswers. Only one answer list can be held at a time.
     */
    public void setAnswersNonTechnical(List<DataAnswers> answers) {
        this.answers = answers;
    }

    public List<DataAnswers> getAnswerNonTechnical() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    /**
     * This is the last of the four setters on the one answers field. Whichever setter ran most
     * recently decides the list every answer getter returns.
     */
    public void setAnswersGeneral(List<DataAnswers> answers) {
        this.answers = answers;
    }

    public List<DataAnswers> getAnswerGeneral() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    public void setPosition(DataCoachingPosition position) {
        this.position = position;
    }

    public DataCoachingPosition getPosition() {
        if (position == null) {
            position = new DataCoachingPosition();
        }
        return position;
    }

    public void setTopic(DataCoachingTopic topic) {
        this.topic = topic;
    }

    public DataCoachingTopic getTopic() {
        if (topic == null) {
            topic = new DataCoachingTopic();
        }
        return topic;
    }


    /**
     * This pair uses the field named result. getResultCoaching creates an empty DataResultCoaching
     * the first time it is read.
     */
    public void setResultCoaching(DataResultCoaching result) {
        this.result = result;
    }

    public DataResultCoaching getResultCoaching() {
        if (result == null) {
            result = new DataResultCoaching();
        }
        return result;
    }

    public DataCompany getTeamCompany() {
        if (teamCompany == null) {
            teamCompany = new DataCompany();
        }
        return teamCompany;
    }

    public void setTeamCompany(DataCompany teamCompany) {
        this.teamCompany = teamCompany;
    }

    /**
     * This is created empty on first read. Adding to the returned list changes the shared team
     * list for every later caller.
     */
    public List<DataObservationTeam> getTeamList() {
        if (teamList == null) {
            teamList = new ArrayList<>();
        }
        return teamList;
    }

    public void setTeamList(List<DataObservationTeam> teamList) {
        this.teamList = teamList;
    }

    public DataCompany getLookUpCompany() {
        if (lookUpCompany == null) {
            lookUpCompany = new DataCompany();
        }
        return lookUpCompany;
    }

    public void setLookUpCompany(DataCompany lookUpCompany) {
        this.lookUpCompany = lookUpCompany;
    }

    public List<DataObservationLookUp> getLookUpList() {
        if (lookUpList == null) {
            lookUpList = new ArrayList<>();
        }
        return lookUpList;
    }

    public void setLookUpList(List<DataObservationLookUp> lookUpList) {
        this.lookUpList = lookUpList;
    }

    public DataPhoto getPhoto() {
        if (photo == null) {
            photo = new DataPhoto();
        }
        return photo;
    }

    public void setPhoto(DataPhoto photo) {
        this.photo = photo;
    }

    public DataNotification getNotification() {
        if (notification == null) {
            notification = new DataNotification();
        }
        return notification;
    }

    public void setNotification(DataNotification notification) {
        this.notification = notification;
    }

    /**
     * The first read turns a null flag into false and stores it, so from then on the field holds
     * false until a setter changes it.
     */
    public Boolean getIsFromNotif() {
        if (isFromNotif == null) {
            isFromNotif = false;
        }
        return isFromNotif;
    }

    /**
     * Passing null here resets the flag, and the next getIsFromNotif stores and returns false
     * again.
     */
    public void setIsFromNotif(Boolean fromnotif) {
        this.isFromNotif = fromnotif;
    }

    public Boolean getIsAchievment() {
        if (isAchievment == null) {
            isAchievment = false;
        }
        return isAchievment;
    }

    public void setIsAchievment(Boolean isachievment) {
        this.isAchievment = isachievment;
    }

    public Boolean getIsFromOffline() {
        if (isFromOffline == null) {
            isFromOffline = false;
        }
        return isFromOffline;
    }

    public void setIsFromOffline(Boolean isfromoffline) {
        this.isFromOffline = isfromoffline;
    }

    public Integer getTasklistId() {
        return tasklistId;
    }

    public void setTasklistId(Integer tasklistId) {
        this.tasklistId = tasklistId;
    }

    /**
     * This is not lazily created and returns null until setTaskList runs. tasklistId is a separate
     * Integer and is not derived from it.
     */
    public DataTaskList getTaskList() {
        return taskList;
    }

    public void setTaskList(DataTaskList taskList) {
        this.taskList = taskList;
    }

    public DataMonitoring getMonitoring() {
        return monitoring;
    }

    public void setMonitoring(DataMonitoring monitoring) {
        this.monitoring = monitoring;
    }

    /**
     * This returns null until setApproval is called, like the other four commissioning getters.
     */
    public DataCommissioningResult getApproval() {
        return approval;
    }

    public void setApproval(DataCommissioningResult approval) {
        this.approval = approval;
    }

    public DataCommissioningResult getConfirm() {
        return confirm;
    }

    public void setConfirm(DataCommissioningResult confirm) {
        this.confirm = confirm;
    }

    public DataCommissioningResult getExecution() {
        return execution;
    }

    public void setExecution(DataCommissioningResult execution) {
        this.execution = execution;
    }

    public DataCommissioningResult getReject() {
        return reject;
    }

    public void setReject(DataCommissioningResult reject) {
        this.reject = reject;
    }

    public DataCommissioningResult getScheduling() {
        return scheduling;
    }

    public void setScheduling(DataCommissioningResult scheduling) {
        this.scheduling = scheduling;
    }

    /**
     * This is created empty on first read, unlike the single commissioning results above, which
     * stay null.
     */
    public List<DataPermitUnitResult> getPermitUnitResultList() {
        if (permitUnitResultList == null) {
            permitUnitResultList = new ArrayList<>();
        }
        return permitUnitResultList;
    }

    public void setPermitUnitResultList(List<DataPermitUnitResult> permitUnitResult) {
        this.permitUnitResultList = permitUnitResult;
    }

    public List<DataObservationCatatan> getCatatanList() {
        if (catatanList == null) {
            catatanList = new ArrayList<>();
        }
        return catatanList;
    }

    public void setCatatanList(List<DataObservationCatatan> catatanList) {
        this.catatanList = catatanList;
    }

    public DataActivity getActivity() {
        if (activity == null) {
            activity = new DataActivity();
        }
        return activity;
    }

    public void setActivity(DataActivity activity) {
        this.activity = activity;
    }

    public DataSubActivity getSubActivity() {
        if (subActivity == null) {
            subActivity = new DataSubActivity();
        }
        return subActivity;
    }

    public void setSubActivity(DataSubActivity subActivity) {
        this.subActivity = subActivity;
    }

    public DataMaterial getMaterial() {
        if (material == null) {
            material = new DataMaterial();
        }
        return material;
    }

    public void setMaterial(DataMaterial material) {
        this.material = material;
    }

    public DataJenisTools getJenisTools() {
        if (jenisTools == null) {
            jenisTools = new DataJenisTools();
        }
        return jenisTools;
    }

    public void setJenisTools(DataJenisTools jenisTools) {
        this.jenisTools = jenisTools;
    }

    public DataJenisAngkut getJenisAngkut() {
        if (jenisAngkut == null) {
            jenisAngkut = new DataJenisAngkut();
        }
        return jenisAngkut;
    }

    public void setJenisAngkut(DataJenisAngkut jenisAngkut) {
        this.jenisAngkut = jenisAngkut;
    }

    public DataJenisAngkat getJenisAngkat() {
        if (jenisAngkat == null) {
            jenisAngkat = new DataJenisAngkat();
        }
        return jenisAngkat;
    }

    public void setJenisAngkat(DataJenisAngkat jenisAngkat) {
        this.jenisAngkat = jenisAngkat;
    }

    public DataCompany getCompanyObserver() {
        if (companyObserver == null) {
            companyObserver = new DataCompany();
        }
        return companyObserver;
    }

    public void setCompanyObserver(DataCompany companyObserver) {
        this.companyObserver = companyObserver;
    }

    public DataCompany getCompanySupervisor() {
        if (companySupervisor == null) {
            companySupervisor = new DataCompany();
        }
        return companySupervisor;
    }

    public void setCompanySupervisor(DataCompany companySupervisor) {
        this.companySupervisor = companySupervisor;
    }

    public DataCompany getCompanyObservee() {
        if (companyObservee == null) {
            companyObservee = new DataCompany();
        }
        return companyObservee;
    }

    public void setCompanyObservee(DataCompany companyObservee) {
        this.companyObservee = companyObservee;
    }

    public DataEmployee getEmployeeObserver() {
        if (employeeObserver == null) {
            employeeObserver = new DataEmployee();
        }
        return employeeObserver;
    }

    public void setEmployeeObserver(DataEmployee employeeObserver) {
        this.employeeObserver = employeeObserver;
    }

    public DataEmployee getEmployeeSupervisor() {
        if (employeeSupervisor == null) {
            employeeSupervisor = new DataEmployee();
        }
        return employeeSupervisor;
    }

    public void setEmployeeSupervisor(DataEmployee employeeSupervisor) {
        this.employeeSupervisor = employeeSupervisor;
    }

    public DataEmployee getEmployeeObservee() {
        if (employeeObservee == null) {
            employeeObservee = new DataEmployee();
        }
        return employeeObservee;
    }

    public void setEmployeeObservee(DataEmployee employeeObservee) {
        this.employeeObservee = employeeObservee;
    }

    public DataLookUpOAK getLayerReporter() {
        if (layerReporter == null) {
            layerReporter = new DataLookUpOAK();
        }
        return layerReporter;
    }

    public void setLayerReporter(DataLookUpOAK layerReporter) {
        this.layerReporter = layerReporter;
    }

    public DataLookUpOAK getLayerObserver() {
        if (layerObserver == null) {
            layerObserver = new DataLookUpOAK();
        }
        return layerObserver;
    }

    public void setLayerObserver(DataLookUpOAK layerObserver) {
        this.layerObserver = layerObserver;
    }

    /**
     * Each of the three employee-list getters creates its own ArrayList, so adding an observer
     * never adds to the supervisor or observee lists.
     */
    public List<DataEmployee> getEmpObserverList() {
        if (empObserverList == null) {
            empObserverList = new ArrayList<>();
        }
        return empObserverList;
    }

    public void setEmpObserverList(List<DataEmployee> empObserverList) {
        this.empObserverList = empObserverList;
    }

    public List<DataEmployee> getEmpSupervisorList() {
        if (empSupervisorList == null) {
            empSupervisorList = new ArrayList<>();
        }
        return empSupervisorList;
    }

    public void setEmpSupervisorList(List<DataEmployee> empSupervisorList) {
        this.empSupervisorList = empSupervisorList;
    }

    public List<DataEmployee> getEmpObserveeList() {
        if (empObserveeList == null) {
            empObserveeList = new ArrayList<>();
        }
        return empObserveeList;
    }

    public void setEmpObserveeList(List<DataEmployee> empObserveeList) {
        this.empObserveeList = empObserveeList;
    }

    /**
     * shift, the two layers and conclusion each create a separate empty DataLookUpOAK when unset.
     */
    public DataLookUpOAK getShift() {
        if (shift == null) {
            shift = new DataLookUpOAK();
        }
        return shift;
    }

    public void setShift(DataLookUpOAK shift) {
        this.shift = shift;
    }

    /**
     * risk, directAction and oakLocationDescription are plain Strings with no default, and they
     * are null until set.
     */
    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getDirectAction() {
        return directAction;
    }

    public void setDirectAction(String directAction) {
        this.directAction = directAction;
    }

    public String getOakLocationDescription() {
        return oakLocationDescription;
    }

    public void setOakLocationDescription(String oakLocationDescription) {
        this.oakLocationDescription = oakLocationDescription;
    }

    public DataLookUpOAK getConclusion() {
        if (conclusion == null) {
            conclusion = new DataLookUpOAK();
        }
        return conclusion;
    }

    public void setConclusion(DataLookUpOAK conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * The OAK detail, team, hazard and warning lists each default to a new empty ArrayList and
     * return that live list afterwards.
     */
    public List<DataOAKDetailObject> getOakDetailObjectList() {
        if (oakDetailObjectList == null) {
            oakDetailObjectList = new ArrayList<>();
        }
        return oakDetailObjectList;
    }

    public void setOakDetailObjectList(List<DataOAKDetailObject> oakDetailObjectList) {
        this.oakDetailObjectList = oakDetailObjectList;
    }

    public List<DataTeam> getOakTeamList() {
        if (oakTeamList == null) {
            oakTeamList = new ArrayList<>();
        }
        return oakTeamList;
    }

    public void setOakTeamList(List<DataTeam> oakTeamList) {
        this.oakTeamList = oakTeamList;
    }

    public List<DataOAKHazard> getOakHazardList() {
        if (oakHazardList == null) {
            oakHazardList = new ArrayList<>();
        }
        return oakHazardList;
    }

    public void setOakHazardList(List<DataOAKHazard> oakHazardList) {
        this.oakHazardList = oakHazardList;
    }

    public List<DataWarning> getWarningList() {
        if (warningList == null) {
            warningList = new ArrayList<>();
        }
        return warningList;
    }

    public void setWarningList(List<DataWarning> warningList) {
        this.warningList = warningList;
    }

    /**
     * This is created empty on first read. Survey answers are kept here separately from the
     * coaching answers list.
     */
    public List<DataAnswerSurvey> getAnswerSurveyList() {
        if (answerSurveyList == null) {
            answerSurveyList = new ArrayList<>();
        }
        return answerSurveyList;
    }

    public void setAnswerSurveyList(List<DataAnswerSurvey> answerSurveyList) {
        this.answerSurveyList = answerSurveyList;
    }

    /**
     * Same lazy pattern as the other getters: the first read stores a new empty
     * DataToolsPengamatan.
     */
    public DataToolsPengamatan getToolsPengamatan(){
        if(toolsPengamatan==null){
            toolsPengamatan=new DataToolsPengamatan();
        }
        return toolsPengamatan;
    }
    /**
     * This replaces the shared instance. Passing null makes the next getToolsPengamatan create a
     * fresh empty one.
     */
    public void setToolsPengamatan(DataToolsPengamatan toolsPengamatan){
        this.toolsPengamatan=toolsPengamatan;
    }
}
