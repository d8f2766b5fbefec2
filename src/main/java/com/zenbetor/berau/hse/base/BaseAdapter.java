/*
 * Gives RecyclerView adapters lazily created database helpers, built from a context that the
 * caller supplies on each call.
 */
package com.zenbetor.berau.hse.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.SpatialDBHelper;
import com.zenbetor.berau.hse.util.Helper;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private DBHelper dbHelper;
    private SpatialDBHelper spatialDBHelper;

    public BaseAdapter() {
    }

    public DBHelper getDbHelper(Context context) {
        // The context is used only on the first call; later calls return the cached helper and
        // ignore whatever context is passed.
        if (dbHelper == null) {
            dbHelper = new DBHelper(context, Helper.getDatabasePath(context));
        }
        return dbHelper;
    }

    public SpatialDBHelper getSpatialDBHelper(Context context) {
        if (spatialDBHelper == null) {
            spatialDBHelper = new SpatialDBHelper(context, Helper.getDatabasePath(context));
        }
        return spatialDBHelper;
    }

}
