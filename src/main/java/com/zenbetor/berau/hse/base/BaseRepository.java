/*
 * Looks up single reference records, such as company, employee, site, location, category, PJA and
 * the OAK lookup types, by id from the local database. Each finder builds a fresh DBHelper on the
 * app database path and a matching repository, runs one query and stores the result in its own
 * field before returning it. Nothing is cached between calls: every lookup hits the database
 * again, and the field only holds the latest result.
 */
package com.zenbetor.berau.hse.base;

import android.content.Context;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;
import com.zenbetor.berau.hse.data.repository.ActivityRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.CategoryRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.CompanyRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.EmployeeRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.GoldenRuleRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.JenisAngkatRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.JenisAngkutRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.JenisToolsRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.LocationDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.LocationRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.MaterialRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjectRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.PJARepositoryImpl;
import com.zenbetor.berau.hse.data.repository.QuickActionRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.SiteRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.SubActivityRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.TopicRepositoryImpl;
import com.zenbetor.berau.hse.util.Helper;

public class BaseRepository {

    /**
     * Each field holds the last record its finder returned, which may be whatever the repository
     * gives for an id it does not find.
     */
    private DataCompany company;
    private DataEmployee employee;
    private DataSite site;
    private DataLocation location;
    private DataLocationDetail locationDetail;
    private DataCategory category;
    private DataObject object;
    private DataObjectDetail objectDetail;
    private DataPJA pja;
    private DataGoldenRule goldenRule;
    private DataQuickAction quickAction;
    private DataCoachingTopic coachingTopic;
    private DataActivity activity;
    private DataSubActivity subActivity;
    private DataMaterial material;
    private DataJenisTools jenisTools;
    private DataJenisAngkut jenisAngkut;
    private DataJenisAngkat jenisAngkat;
    private DataLookUpOAK lookUpOAK;

    public DataCompany findCompanyById(Context context, Integer id) {
        if (company == null) {
            company = new DataCompany();
        }
        // A new DBHelper is made on every call, so the context only needs to be valid for the
        // length of this call.
        company = new CompanyRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findById(id);
        return company;
    }

    public DataEmployee findEmployeeById(Context context, Integer id) {
        if (employee == null) {
            employee = new DataEmployee();
        }
        // The id is passed to findByUserId, so callers must supply a user id rather than an
        // employee row id.
        employee = new EmployeeRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByUserId(id);
        return employee;
    }

    public DataSite findSiteById(Context context, Integer id) {
        if (site == null) {
            site = new DataSite();
        }
        // The id is matched as a site id through findBySiteId.
        site = new SiteRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context))).findBySiteId(id);
        return site;
    }

    public DataLocation findLocationById(Context context, Integer id) {
        if (location == null) {
            location = new DataLocation();
        }
        // LocationRepositoryImpl.findLocationById runs the query; the result replaces the stored
        // location.
        location = new LocationRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findLocationById(id);
        return location;
    }

    public DataLocationDetail findLocationDetailById(Context context, Integer id) {
        if (locationDetail == null) {
            locationDetail = new DataLocationDetail();
        }
        // Location details are looked up on their own, with no check against a parent location.
        locationDetail = new LocationDetailRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findLocationDetailById(id);
        return locationDetail;
    }

    public DataCategory findCategoryById(Context context, Integer id) {
        if (category == null) {
            category = new DataCategory();
        }
        // The id is passed to findByIdCategory on a new category repository.
        category = new CategoryRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdCategory(id);
        return category;
    }

    public DataObject findObjectById(Context context, Integer id) {
        if (object == null) {
            object = new DataObject();
        }
        // Objects and object details below are looked up on their own, each by its own id.
        object = new ObjectRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findObjectById(id);
        return object;
    }

    public DataObjectDetail findObjectDetailById(Context context, Integer id) {
        if (objectDetail == null) {
            objectDetail = new DataObjectDetail();
        }
        // ObjectDetailRepositoryImpl.findByIdObjectDetail answers; the field keeps only this
        // latest detail.
        objectDetail = new ObjectDetailRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdObjectDetail(id);
        return objectDetail;
    }

    public DataPJA findPJAById(Context context, Integer id) {
        if (pja == null) {
            pja = new DataPJA();
        }
        // The lookup is findPJAByID on a new PJA repository.
        pja = new PJARepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context))).findPJAByID(id);
        return pja;
    }

    public DataGoldenRule findGoldenRuleById(Context context, Integer id) {
        if (goldenRule == null) {
            goldenRule = new DataGoldenRule();
        }
        // Golden rules come from findByIdGoldenRule on a new repository each time.
        goldenRule = new GoldenRuleRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdGoldenRule(id);
        return goldenRule;
    }

    public DataQuickAction findQuickActionById(Context context, Integer id) {
        if (quickAction == null) {
            quickAction = new DataQuickAction();
        }
        // Quick actions are read through findQuickActionById.
        quickAction = new QuickActionRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findQuickActionById(id);
        return quickAction;
    }

    public DataCoachingTopic findCoachingTopicById(Context context, Integer id) {
        if (coachingTopic == null) {
            coachingTopic = new DataCoachingTopic();
        }
        // Coaching topics use TopicRepositoryImpl.findTopicById, and the result type comes from
        // the coaching SQLite entity package.
        coachingTopic = new TopicRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findTopicById(id);
        return coachingTopic;
    }

    public DataActivity findActivityById(Context context, Integer id) {
        if (activity == null) {
            activity = new DataActivity();
        }
        // This finder and the ones after it serve the OAK entity types, each through its own
        // repository.
        activity = new ActivityRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdActivity(id);
        return activity;
    }

    public DataSubActivity findSubActivityById(Context context, Integer id) {
        if (subActivity == null) {
            subActivity = new DataSubActivity();
        }
        // Sub-activities are looked up by their own id, with no check against a parent activity.
        subActivity = new SubActivityRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdSubActivity(id);
        return subActivity;
    }

    public DataMaterial findMaterialById(Context context, Integer id) {
        if (material == null) {
            material = new DataMaterial();
        }
        // MaterialRepositoryImpl.findByIdMaterial does the read.
        material = new MaterialRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdMaterial(id);
        return material;
    }

    public DataJenisTools findJenisToolsById(Context context, Integer id) {
        if (jenisTools == null) {
            jenisTools = new DataJenisTools();
        }
        // Tool types come from findByIdJenisTools.
        jenisTools = new JenisToolsRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdJenisTools(id);
        return jenisTools;
    }

    public DataJenisAngkut findJenisAngkutById(Context context, Integer id) {
        if (jenisAngkut == null) {
            jenisAngkut = new DataJenisAngkut();
        }
        // findByIdJenisAngkut answers this one.
        jenisAngkut = new JenisAngkutRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdJenisAngkut(id);
        return jenisAngkut;
    }

    public DataJenisAngkat findJenisAngkatById(Context context, Integer id) {
        if (jenisAngkat == null) {
            jenisAngkat = new DataJenisAngkat();
        }
        // findByIdJenisAngkat answers this one.
        jenisAngkat = new JenisAngkatRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findByIdJenisAngkat(id);
        return jenisAngkat;
    }

    public DataLookUpOAK findLookUpOakById(Context context, Integer id) {
        if (lookUpOAK == null) {
            lookUpOAK = new DataLookUpOAK();
        }
        // LookUpOakRepositoryImpl.findById answers; this finder shares a method name with the
        // company lookup.
        lookUpOAK = new LookUpOakRepositoryImpl(new DBHelper(context, Helper.getDatabasePath(context)))
                .findById(id);
        return lookUpOAK;
    }

}
