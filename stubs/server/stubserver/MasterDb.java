package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.sqlite.SQLiteDataSource;

/**
 * The offline master database the app downloads from safety-portal.example (DBRepository): a SQLite file built
 * with sqlite-jdbc from {@code stubs/data/masterdb/*.sql} run in name order, then the SQL of the Store's
 * {@code masterdb} records ({"sql": ...}, added by tests as the master data changes), zipped as master.zip
 * holding master.db. The checksum is the MD5 of the zip. Rebuilt when that SQL changes.
 */
final class MasterDb {

    private final File dir;
    private String builtFrom;
    private byte[] zip;
    private String checksum;

    MasterDb(File dir) {
        this.dir = dir;
    }

    synchronized byte[] zip(Store store) throws IOException {
        build(store);
        return zip;
    }

    synchronized String checksum(Store store) throws IOException {
        build(store);
        return checksum;
    }

    private void build(Store store) throws IOException {
        StringBuilder sql = new StringBuilder();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".sql"));
        if (files == null) throw new IOException("stub server: no folder " + dir);
        Arrays.sort(files);
        for (File f : files) {
            sql.append(Files.readString(f.toPath(), StandardCharsets.UTF_8)).append('\n');
        }
        for (JsonObject record : store.list("masterdb")) {
            sql.append(record.get("sql").getAsString()).append(";\n");
        }
        if (sql.toString().equals(builtFrom)) return;

        File db = File.createTempFile("master", ".db");
        try {
            SQLiteDataSource source = new SQLiteDataSource();
            source.setUrl("jdbc:sqlite:" + db.getAbsolutePath());
            try (Connection c = source.getConnection(); Statement s = c.createStatement()) {
                s.executeUpdate(sql.toString());
            } catch (SQLException e) {
                throw new IOException("stub server: master.db SQL failed", e);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                ZipEntry entry = new ZipEntry("master.db");
                entry.setTime(0);
                z.putNextEntry(entry);
                z.write(Files.readAllBytes(db.toPath()));
                z.closeEntry();
            }
            zip = out.toByteArray();
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(zip)) {
                hex.append(String.format("%02x", b));
            }
            checksum = hex.toString();
            builtFrom = sql.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            db.delete();
        }
    }
}
