package org.spatialite.database;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SpatiaLite SQL functions the app's queries use (GeoTaggingDao), in plane
 * coordinates: ST_GeomFromText (POINT, LINESTRING, POLYGON), ST_GeomFromWKB (OGC WKB), ST_Buffer
 * and ST_Intersects. A geometry travels between them as text, "buffer;part;part...", each part
 * "P x y", "L x y,x y..." or "A x y,x y...|x y..." (the rings of an area). A buffer is kept as a
 * distance rather than drawn, so two buffered geometries intersect when they lie no further apart
 * than the sum of their buffers.
 */
final class SpatialFunctions {
    private static final String SEP = "\u001f";
    private static final String[] NAMES = {"ST_GeomFromText", "ST_GeomFromWKB", "ST_Buffer", "ST_Intersects"};

    private SpatialFunctions() {
    }

    static void register(android.database.sqlite.SQLiteDatabase db) {
        db.setCustomScalarFunction("ST_GeomFromText", SpatialFunctions::fromText);
        db.setCustomScalarFunction("ST_GeomFromWKB", SpatialFunctions::fromWkbHex);
        // Returns the geometry text with the distance added to its kept buffer, so "0;P 1 2"
        // buffered by 5 gives "5.0;P 1 2"; SpatiaLite returns a polygon geometry instead.
        db.setCustomScalarFunction("ST_Buffer", arg -> {
            String[] a = split(arg);
            if (a == null) return null;
            int cut = a[0].indexOf(';');
            return (Double.parseDouble(a[0].substring(0, cut)) + Double.parseDouble(a[1])) + a[0].substring(cut);
        });
        db.setCustomScalarFunction("ST_Intersects", arg -> {
            String[] a = split(arg);
            if (a == null) return null;
            double bufA = Double.parseDouble(a[0].substring(0, a[0].indexOf(';')));
            double bufB = Double.parseDouble(a[1].substring(0, a[1].indexOf(';')));
            // The result is the text "1" or "0", where SpatiaLite's ST_Intersects gives the
            // integer 1 or 0.
            return distance(parts(a[0]), parts(a[1])) <= bufA + bufB ? "1" : "0";
        });
    }

    /** Two arguments joined by the separator, or null when either is missing. */
    private static String[] split(String arg) {
        if (arg == null) return null;
        String[] a = arg.split(SEP, -1);
        return a.length != 2 || a[0].isEmpty() || a[1].isEmpty() ? null : a;
    }

    // ---- query rewriting: Android's added SQL functions take one argument ----

    /**
     * Passes the arguments of ST_Buffer and ST_Intersects as one text joined by a separator, and
     * the WKB blob of ST_GeomFromWKB as hex.
     */
    static String rewrite(String sql) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < sql.length()) {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                int end = skipQuoted(sql, i);
                out.append(sql, i, end);
                i = end;
                continue;
            }
            String name = functionAt(sql, i);
            if (name == null) {
                out.append(c);
                i++;
                continue;
            }
            int open = sql.indexOf('(', i + name.length());
            int close = closing(sql, open);
            List<String> args = new ArrayList<>();
            for (String arg : arguments(sql.substring(open + 1, close))) {
                args.add("(" + rewrite(arg) + ")");
            }
            // Only the first argument of ST_GeomFromWKB is kept, so an SRID given as second
            // argument is dropped, where SpatiaLite would set it on the geometry.
            String joined = name.equals("ST_GeomFromWKB") ? "hex" + args.get(0) : String.join(" || char(31) || ", args);
            out.append(sql, i, i + name.length()).append('(').append(joined).append(')');
            i = close + 1;
        }
        return out.toString();
    }

    private static String functionAt(String sql, int i) {
        if (i > 0 && (Character.isLetterOrDigit(sql.charAt(i - 1)) || sql.charAt(i - 1) == '_')) return null;
        for (String name : NAMES) {
            if (sql.regionMatches(true, i, name, 0, name.length())) {
                int j = i + name.length();
                while (j < sql.length() && Character.isWhitespace(sql.charAt(j))) j++;
                if (j < sql.length() && sql.charAt(j) == '(') return name;
            }
        }
        return null;
    }

    private static int skipQuoted(String sql, int start) {
        char quote = sql.charAt(start);
        int i = start + 1;
        while (i < sql.length()) {
            if (sql.charAt(i) == quote) {
                if (i + 1 < sql.length() && sql.charAt(i + 1) == quote) {
                    i += 2;
                    continue;
                }
                return i + 1;
            }
            i++;
        }
        return sql.length();
    }

    private static int closing(String sql, int open) {
        int depth = 0;
        for (int i = open; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                i = skipQuoted(sql, i) - 1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        throw new IllegalArgumentException("unbalanced parentheses in " + sql);
    }

    private static List<String> arguments(String list) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '\'' || c == '"') {
                i = skipQuoted(list, i) - 1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                out.add(list.substring(start, i));
                start = i + 1;
            }
        }
        out.add(list.substring(start));
        return out;
    }

    // ---- geometry input ----

    private static String fromText(String wkt) {
        if (wkt == null) return null;
        // An SRID given to ST_GeomFromText as second argument arrives after the separator and is
        // dropped, since only the text between the first "(" and the last ")" is read; SpatiaLite
        // sets it on the geometry.
        String text = wkt.trim().toUpperCase();
        int open = text.indexOf('(');
        if (open < 0) return null;
        String type = text.substring(0, open).trim();
        String body = text.substring(open + 1, text.lastIndexOf(')'));
        switch (type) {
            case "POINT":
                return "0;P " + body.trim().replaceAll("\\s+", " ");
            case "LINESTRING":
                return "0;L " + ring(body);
            case "POLYGON":
                List<String> rings = new ArrayList<>();
                for (String r : body.split("\\)\\s*,\\s*\\(")) {
                    rings.add(ring(r.replace("(", "").replace(")", "")));
                }
                return "0;A " + String.join("|", rings);
            // Other kinds of well-known text, such as MULTIPOINT or GEOMETRYCOLLECTION, give null
            // here, while SpatiaLite parses them.
            default:
                return null;
        }
    }

    private static String ring(String coords) {
        List<String> points = new ArrayList<>();
        for (String p : coords.split(",")) {
            points.add(p.trim().replaceAll("\\s+", " "));
        }
        return String.join(",", points);
    }

    private static String fromWkbHex(String hex) {
        if (hex == null || hex.isEmpty()) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        List<String> parts = new ArrayList<>();
        readWkb(ByteBuffer.wrap(bytes), parts);
        return "0;" + String.join(";", parts);
    }

    private static void readWkb(ByteBuffer in, List<String> parts) {
        in.order(in.get() == 0 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        int type = in.getInt();
        int dims = 2 + (type / 1000 == 3 ? 2 : type / 1000 > 0 ? 1 : 0);
        switch (type % 1000) {
            case 1:
                parts.add("P " + points(in, 1, dims));
                break;
            case 2:
                parts.add("L " + points(in, in.getInt(), dims));
                break;
            case 3:
                List<String> rings = new ArrayList<>();
                for (int r = in.getInt(); r > 0; r--) {
                    rings.add(points(in, in.getInt(), dims));
                }
                parts.add("A " + String.join("|", rings));
                break;
            default:   // multi-geometries and collections
                for (int n = in.getInt(); n > 0; n--) {
                    readWkb(in, parts);
                }
        }
    }

    private static String points(ByteBuffer in, int count, int dims) {
        List<String> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double x = in.getDouble();
            double y = in.getDouble();
            for (int d = 2; d < dims; d++) in.getDouble();
            points.add(x + " " + y);
        }
        return String.join(",", points);
    }

    // ---- distance ----

    /** One part: its kind (P, L or A) and its rings of x,y pairs. */
    private static List<Object[]> parts(String geometry) {
        List<Object[]> out = new ArrayList<>();
        String[] items = geometry.split(";");
        for (int i = 1; i < items.length; i++) {
            List<double[]> rings = new ArrayList<>();
            for (String r : items[i].substring(2).split("\\|")) {
                String[] pts = r.split(",");
                double[] ring = new double[pts.length * 2];
                for (int p = 0; p < pts.length; p++) {
                    String[] xy = pts[p].trim().split(" ");
                    ring[2 * p] = Double.parseDouble(xy[0]);
                    ring[2 * p + 1] = Double.parseDouble(xy[1]);
                }
                rings.add(ring);
            }
            out.add(new Object[]{items[i].charAt(0), rings});
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static double distance(List<Object[]> a, List<Object[]> b) {
        double best = Double.MAX_VALUE;
        for (Object[] pa : a) {
            for (Object[] pb : b) {
                List<double[]> ra = (List<double[]>) pa[1];
                List<double[]> rb = (List<double[]>) pb[1];
                if ((pb[0].equals('A') && inside(ra.get(0)[0], ra.get(0)[1], rb))
                        || (pa[0].equals('A') && inside(rb.get(0)[0], rb.get(0)[1], ra))) {
                    return 0;
                }
                for (double[] s : segments(pa)) {
                    for (double[] t : segments(pb)) {
                        best = Math.min(best, segmentDistance(s, t));
                    }
                }
            }
        }
        return best;
    }

    /** The part's segments {x1, y1, x2, y2}; a point is a segment of length 0, area rings are closed. */
    @SuppressWarnings("unchecked")
    private static List<double[]> segments(Object[] part) {
        List<double[]> out = new ArrayList<>();
        for (double[] r : (List<double[]>) part[1]) {
            int n = r.length / 2;
            if (n == 1) out.add(new double[]{r[0], r[1], r[0], r[1]});
            for (int i = 0; i + 1 < n; i++) out.add(new double[]{r[2 * i], r[2 * i + 1], r[2 * i + 2], r[2 * i + 3]});
            if (part[0].equals('A') && n > 1) out.add(new double[]{r[2 * n - 2], r[2 * n - 1], r[0], r[1]});
        }
        return out;
    }

    /** Even-odd test over all rings of an area (holes count out). */
    private static boolean inside(double x, double y, List<double[]> rings) {
        boolean in = false;
        for (double[] r : rings) {
            int n = r.length / 2;
            for (int i = 0, j = n - 1; i < n; j = i++) {
                double xi = r[2 * i], yi = r[2 * i + 1], xj = r[2 * j], yj = r[2 * j + 1];
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) in = !in;
            }
        }
        return in;
    }

    private static double segmentDistance(double[] s, double[] t) {
        if (crosses(s, t)) return 0;
        return Math.min(Math.min(pointDistance(s[0], s[1], t), pointDistance(s[2], s[3], t)),
                Math.min(pointDistance(t[0], t[1], s), pointDistance(t[2], t[3], s)));
    }

    private static boolean crosses(double[] s, double[] t) {
        double d1 = cross(t[0], t[1], t[2], t[3], s[0], s[1]);
        double d2 = cross(t[0], t[1], t[2], t[3], s[2], s[3]);
        double d3 = cross(s[0], s[1], s[2], s[3], t[0], t[1]);
        double d4 = cross(s[0], s[1], s[2], s[3], t[2], t[3]);
        return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0));
    }

    private static double cross(double ax, double ay, double bx, double by, double px, double py) {
        return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
    }

    private static double pointDistance(double px, double py, double[] s) {
        double dx = s[2] - s[0], dy = s[3] - s[1];
        double len = dx * dx + dy * dy;
        double k = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - s[0]) * dx + (py - s[1]) * dy) / len));
        return Math.hypot(px - (s[0] + k * dx), py - (s[1] + k * dy));
    }
}
