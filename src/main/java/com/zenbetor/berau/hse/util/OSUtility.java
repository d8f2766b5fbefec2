/*
 * Resolves names against the app's internal files folder for existence checks and deletes. unzip
 * reads an archive that already sits in a given folder and extracts it into that same folder.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files in the app's internal files folder, where the offline master database lives.
 */
public class OSUtility {

    private final Context context;

    public OSUtility(Context context) {
        this.context = context;
    }

    public boolean checkIfFileExists(String fileName) {
        return new File(context.getFilesDir(), fileName).exists();
    }

    /**
     * Deletes from the files folder of the context passed in, not the one the object holds; false
     * when nothing was deleted.
     */
    public boolean deleteFile(Context context, String fileName) {
        return context.deleteFile(fileName);
    }

    /** Extracts dir/zipName into dir, replacing files of the same name. */
    public void unzip(String zipName, String dir) throws IOException {
        File target = new File(dir);
        // The trailing separator makes the prefix test exact. For a target of /data/files, an
        // entry resolving to /data/files2/x fails against "/data/files/", as does "../x" resolving
        // to /data/x.
        String targetPath = target.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(target, zipName)))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An entry can arrive before any entry for its folder, so parent folders are made
                // before writing.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // zip.read stops at the end of the current entry, so each file gets only its
                    // own bytes.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
