/*
 * Finds geo-tagged areas around a coordinate in a spatial SQLite database and returns them with
 * their site, location and linked PJA records filled in. getGeoTagging builds a spatial
 * intersection query from the coordinate and an optional buffer, and maps each result row with
 * parseCursor. Then, for each row, it calls getDataSite, getLocations with getLocationMapping, and
 * getDataPja, and each of these runs its own query through the same SpatialDBHelper. A failure in
 * the main query yields null, while no matches yields an empty list.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.db.SpatialDBHelper;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class GeoTaggingDao implements Repository<DataGeoTagging> {
    private static final String TABLE = "geo_tagging";

    /**
     * Source of every query in this class; each call asks it for a readable database instead of
     * keeping one open.
     */
    private SpatialDBHelper spatialDBHelper;

    public GeoTaggingDao(SpatialDBHelper spatialDBHelper) {
        this.spatialDBHelper = spatialDBHelper;
    }

    /**
     * Passes a null site id, so results are not limited to one site.
     */
    public List<DataGeoTagging> getGeoTagging(Double[] latLong,  Double buffer){
        return getGeoTagging(latLong, buffer, null);
    }

    public List<DataGeoTagging> getGeoTagging(Double[] latLong, Double buffer, Integer siteId){
        // latLong is read by index: element 1 becomes the first (X) coordinate of the WKT point
        // and element 0 the second, so {2.0, 117.0} gives ST_GeomFromText('Point(117.0 2.0)').
        String lat = String.valueOf(latLong[1]);
        String lang = String.valueOf(latLong[0]);
        String format = "Point(%s %s)";
        String str = String.format(format, lat, lang);
        String probe = "ST_GeomFromText('"+str+"')";
        // Only a positive buffer turns the probe into a polygon; with buffer 0.5 the probe becomes
        // ST_Buffer(ST_GeomFromText('Point(117.0 2.0)'), 0.5), while null, zero or a negative
        // value leaves the bare point.
        if (buffer != null && buffer > 0){
            String bufferPoint = String.valueOf(buffer);
            probe = "ST_Buffer("+probe+", "+bufferPoint+")";
        }

        // A row matches when its stored WKB geometry, grown by that row's own buffer column,
        // intersects the probe, so both the row's buffer and the caller's buffer widen the match.
        String QUERY = "SELECT "+TABLE+".id, " +
                TABLE+".name, " +
                TABLE+".site_id, " +
                TABLE+".location_id, " +
                TABLE+".buffer " +
                "FROM "+TABLE+" " +
                "WHERE ST_INTERSECTS(ST_Buffer(ST_GeomFromWKB("+TABLE+".geometry), "+TABLE+".buffer), "+probe+")";


        // siteId is appended as a number literal; null skips the site filter.
        if (siteId != null){
            QUERY = QUERY + " AND "+TABLE+".site_id = "+siteId;
        }

        // Grouping returns one row per site and location pair, so two tagged areas with the same
        // pair that both match yield a single entry whose id, name and buffer come from one of
        // them.
        QUERY = QUERY + " GROUP by "+TABLE+".site_id, "+TABLE+".location_id";

        Timber.i("DEVELOPER UHUY QUERY GEOTAGGING: "+QUERY);

        List<DataGeoTagging> data = new ArrayList<>();
        // Any exception while querying or reading rows is logged and turned into null, which
        // callers must tell apart from an empty list meaning no match.
        try {
            Cursor c = spatialDBHelper.getDatabase(DBType.READABLE)
                    .rawQuery(QUERY, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                DataGeoTagging dataGeoTagging = parseCursor(c);
                data.add(dataGeoTagging);

                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            Timber.w(e);
            return null;
        }

        // Enrichment runs after the cursor is closed and outside the try, so an exception here
        // reaches the caller instead of producing null.
        for (int i= 0; i < data.size(); i++){
            DataGeoTagging dataGeoTagging = data.get(i);
            DataSite dataSite = getDataSite(dataGeoTagging.getSiteId());
            // getLocations receives the whole result list rather than the current row and returns
            // every distinct location it references; getLocationMapping then picks this row's
            // location from that list.
            List<DataLocation> dataLocations = getLocations(data);
            DataLocation dataLocation = getLocationMapping(dataLocations, dataGeoTagging.getLocationId());
            dataGeoTagging.setSite(dataSite);
            dataGeoTagging.setLocation(dataLocation);

            //get pjas
            List<DataPJA> dataPJAS = getDataPja(dataGeoTagging.getId());
            dataGeoTagging.setPjaBc(dataPJAS);
        }

        return data;
    }

    /**
     * Reports whether every entry has the site id of the first one; an empty list counts as true.
     */
    private boolean verifySite(List<DataGeoTagging> dataTag){
        for (int i= 0; i < dataTag.size(); i++){
            if (dataTag.get(0).getSiteId() != dataTag.get(i).getSiteId()){
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the m_lokasi row with this id into a DataSite and returns null when no row matches;
     * the finally block closes the cursor even if parsing throws.
     */
    private DataSite getDataSite(Integer siteId){
        String QUERY = "select * from m_lokasi where id = "+siteId;
        Cursor cursor = spatialDBHelper.getDatabase(DBType.READABLE).rawQuery(QUERY, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return parseSite(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Linear search for the entry whose id matches locationId; returns null when none does, which
     * leaves that entry's location unset.
     */
    private DataLocation getLocationMapping(List<DataLocation> dataLocations, Integer locationId){
        for (int i = 0; i < dataLocations.size(); i++){
            DataLocation location = dataLocations.get(i);
            if (location.getId() == locationId){
                return location;
            }
        }
        return null;
    }

    /**
     * Collects distinct location ids in first-seen order, so ids 4, 7, 4 produce the clause in
     * (4,7), and loads them all with one query; ids with no m_lokasi row are simply absent from
     * the result.
     */
    private List<DataLocation> getLocations(List<DataGeoTagging> data){
        List<Integer> listLocation = new ArrayList<>();
        List<DataLocation> dataLocations = new ArrayList<>();
        for (int i = 0; i < data.size(); i++){
            DataGeoTagging dataGeoTagging = data.get(i);
            Integer locId = dataGeoTagging.getLocationId();
            if (!listLocation.contains(locId)){
                listLocation.add(locId);
            }
        }
        String QUERY = "select * from m_lokasi where id in ("+StringUtils.join(listLocation, ",")+")";
        Cursor cursor = spatialDBHelper.getDatabase(DBType.READABLE).rawQuery(QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            DataLocation dataLocation = parseLocation(cursor);
            dataLocations.add(dataLocation);
            cursor.moveToNext();
        }
        cursor.close();
        return dataLocations;
    }

    /**
     * Works in two steps: first it gathers the pja_id values linked to the geo-tagging id in
     * geo_tagging_pja, then it loads those rows from m_pja with one IN query.
     */
    private List<DataPJA> getDataPja(Integer geoTaggingId){
        String QUERY = "SELECT geo_tagging_pja.pja_id from geo_tagging_pja where geo_tagging_pja.geo_tagging_id = "+geoTaggingId;
        List<Integer> listPja = new ArrayList<>();
        try {
            Cursor cursor = spatialDBHelper.getDatabase(DBType.READABLE).rawQuery(QUERY, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                listPja.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e){
            Timber.d(e);
        }
        List<DataPJA> dataPJAS = new ArrayList<>();
        // With no linked ids the second query is skipped and an empty list is returned, which also
        // avoids building an empty IN clause.
        if (!listPja.isEmpty()){
            String QUERY2 = "select * from m_pja where m_pja.id in ("+StringUtils.join(listPja, ",")+")";
            Cursor c2 = spatialDBHelper.getDatabase(DBType.READABLE).rawQuery(QUERY2, null);
            c2.moveToFirst();
            while (!c2.isAfterLast()){
                DataPJA dataPJA = parsePja(c2);
                dataPJAS.add(dataPJA);
                c2.moveToNext();
            }
            c2.close();
        }
        return dataPJAS;
    }

    /**
     * parseLocation and parseSite read the same four m_lokasi columns into different entity types.
     */
    private DataLocation parseLocation(Cursor c){
        DataLocation data = new DataLocation();
        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("nama")));
        data.setAbbreviation(c.getString(c.getColumnIndex("singkatan")));
        data.setIsActive(c.getInt(c.getColumnIndex("is_active")));
        return data;
    }
    private DataSite parseSite(Cursor c){
        DataSite data = new DataSite();
        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("nama")));
        data.setAbbreviation(c.getString(c.getColumnIndex("singkatan")));
        data.setIsActive(c.getInt(c.getColumnIndex("is_active")));
        return data;
    }
    /**
     * Maps one m_pja row; its label column is name, unlike the nama column read from m_lokasi.
     */
    private DataPJA parsePja(Cursor c){
        DataPJA data = new DataPJA();
        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("name")));
        data.setIdParent(c.getInt(c.getColumnIndex("id_parent")));
        data.setIdSite(c.getInt(c.getColumnIndex("id_site")));
        data.setIdPjaType(c.getInt(c.getColumnIndex("id_pja_type")));
        data.setIsActive(c.getInt(c.getColumnIndex("is_active")));
        return data;
    }

    @Override
    public DataGeoTagging parseCursor(Cursor c) {
        DataGeoTagging data = new DataGeoTagging();
        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("name")));
        data.setSiteId(c.getInt(c.getColumnIndex("site_id")));
        data.setLocationId(c.getInt(c.getColumnIndex("location_id")));
        data.setBuffer(c.getDouble(c.getColumnIndex("buffer")));
        return data;
    }
}
