/*
 * Manages the offline master database. It keeps connection settings and the last accepted master
 * file hash in the private hse-db SharedPreferences. It checks the server checksum, downloads
 * master.zip, verifies its MD5 against that checksum and unzips it into the app files directory.
 * synchronizeDatabase saves sessionManager.getChecksum(), which compareMasterFileHash fills
 * through setCheksum, so the compare step is expected before a sync. checkDatabaseExist tells
 * whether the unzipped master.db opens and can be queried.
 */
package com.zenbetor.berau.hse.data.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.util.HTTPUtility;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.OSUtility;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

public class DBRepository extends ContextWrapper {

    private Context context;
    private SharedPreferences prefs;
    private SessionManager sessionManager;
    private DBSetting dbSetting;

    public DBRepository(Context base) {
        super(base);
        context = base;
        // Settings are read once here into dbSetting; a missing string key gives null and a
        // missing port gives 0.
        prefs = base.getSharedPreferences("hse-db", Context.MODE_PRIVATE);

        sessionManager = new SessionManager(Helper.getDefaultPreferences(base));

        dbSetting = new DBSetting();
        dbSetting.setProtocol(prefs.getString("protocol", null));
        dbSetting.setDomain(prefs.getString("domain", null));
        dbSetting.setPort(prefs.getInt("port", 0));
        dbSetting.setMasterFileHash(prefs.getString("masterFileHash", null));
        dbSetting.setMasterDomain(prefs.getString("masterDomain", null));
    }

    /**
     * Returns the snapshot taken in the constructor; Update and updateMasterFileHash change only
     * the preferences, so this object keeps the old values.
     */
    public DBSetting getSetting() {
        return dbSetting;
    }

    /**
     * commit writes synchronously and returns whether it succeeded; masterFileHash is not written
     * here.
     */
    public boolean Update(DBSetting dbSetting) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("protocol", dbSetting.getProtocol());
        editor.putString("domain", dbSetting.getDomain());
        editor.putInt("port", dbSetting.getPort());
        editor.putString("masterDomain", dbSetting.getMasterDomain());

        return editor.commit();
    }

    public void updateMasterFileHash(String hash) {

        SharedPreferences.Editor editor = prefs.edit();
        // The hash is trimmed before saving, and a null hash throws NullPointerException at trim.
        editor.putString("masterFileHash", hash.trim());
        // apply saves in the background, so the method returns before the write reaches disk.
        editor.apply();
    }

    /**
     * Returns true whenever the query runs; a missing table or unreadable file throws
     * SQLiteException instead, and checkDatabaseExist relies on that. The table name is pasted
     * into the SQL text, so it must be a fixed, known name.
     */
    public boolean validateIfTableHasData(SQLiteDatabase myDatabase, String tableName) {
        String queryString = "SELECT * FROM " + tableName + " LIMIT 1";
        Cursor cursor = myDatabase.rawQuery(queryString, null);
        cursor.moveToFirst();
        cursor.close();
        return true;
    }

    public boolean checkDatabaseExist(String dbName) {

        File dbPath = getFilesDir();
        File dbfile = new File(dbPath, dbName);
        OSUtility osUtility = new OSUtility(context);

        if (osUtility.checkIfFileExists(dbName)) {
            Timber.d("DEVELOPER : Database master.DB ada, melakukan pengecekan open database di %s", dbfile);
            try {
                // Opened read-only so the check leaves the file unchanged; the finally closes it
                // even when the query throws.
                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(
                        String.valueOf(dbfile), null, SQLiteDatabase.OPEN_READONLY);
                try {
                    Timber.d("DEVELOPER : Database master.DB bisa dibuka %s", validateIfTableHasData(mydatabase, "m_perusahaan"));
                } finally {
                    mydatabase.close();
                }
                return true;
            } catch (SQLiteException sqle) {
                Timber.d("DEVELOPER : Database master.DB tidak bisa dibuka");
                String s = sqle.getMessage();
            }
            return false;
        } else {
            Timber.d("DEVELOPER : Database master.DB Tidak ada");
        }
        return false;
    }

    public boolean compareMasterFileHash(String token) {

        // Example: a local " a1b2 " and a server "a1b2" match after trim and give true. A null
        // local hash or a different server value stores the server value in the session and gives
        // false.
        String checksum = this.getSetting().getMasterFileHash();
        HTTPUtility httpUtility = new HTTPUtility();

        Timber.d("DEVELOPER Check Checksum from URL : https://safety-portal.example/offline/db/checksum");

        String newChecksum = httpUtility.JSONGet("https://safety-portal.example/offline/db/checksum", token);

        if (newChecksum == null) {
            Timber.d("DEVELOPER : Tidak mendapatkan checksum dari server");
            return false;
        }

        Timber.d("DEVELOPER HASH lokal %s dari server %s", checksum, newChecksum);
        if (checksum == null) {
            Timber.d("DEVELOPER : Checksum lokal null, mengupdate data checksum");
            sessionManager.setCheksum(newChecksum);
            return false;
        } else if (newChecksum.trim().equals(checksum.trim())) {
            Timber.d("DEVELOPER : Checksum lokal sama dengan checksum server");
            return true;
        } else {
            Timber.d("DEVELOPER : Checksum lokal berbeda dengan checksum server");
            sessionManager.setCheksum(newChecksum);
            return false;
        }
    }


    public int synchronizeDatabase(String token) {

        try {
            String dir = getFilesDir().getAbsolutePath();
            OSUtility osUtility = new OSUtility(context);
            HTTPUtility httpUtility = new HTTPUtility();
            String url = "https://safety-portal.example/offline/db/download ";
            Timber.d("DEVELOPER Download from URL : https://safety-portal.example/offline/db/download");

            String checksum = httpUtility.JSONGet("https://safety-portal.example/offline/db/checksum", token);
            // Short-circuits: no checksum means no download, and a failed download means no
            // hashing. md5 gives lowercase hex, so the comparison ignores case.
            boolean isSuccess = checksum != null && httpUtility.downloadFile(url, token, dir)
                    && checksum.trim().equalsIgnoreCase(md5(new File(dir, "master.zip")));

            if (isSuccess) {
                Timber.d("DEVELOPER Download Success, Update Checksum and trying to unzip..");
                // Only a verified download updates the stored hash.
                this.updateMasterFileHash(sessionManager.getChecksum());

                // delete lama sebelum mengunzip mastenya
                osUtility.deleteFile(context, "master.db");

                osUtility.unzip("master.zip", dir);
                Timber.d("DEVELOPER Unzip success, lets work with offline master data.. ");
                return 1;
            } else {
                Timber.d("DEVELOPER Failed Download");
                return -1;
            }
        } catch (Exception e) {
            Timber.e("DEVELOPER Error when download %s", e.getMessage());
            return -1;
        }
    }

    /**
     * readByteString loads the whole file into memory before hashing.
     */
    private static String md5(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readByteString().md5().hex();
        }
    }
}
