-- Offline master database (master.db) as the app reads it: every table and column that DBHelper's
-- *RepositoryImpl classes and GeoTaggingDao query. The stand-in server runs stubs/data/masterdb/*.sql in name
-- order into a new SQLite file and serves it zipped as master.zip. Other files (NN-<area>.sql) add INSERT rows.

CREATE TABLE m_perusahaan (id INTEGER PRIMARY KEY, kode TEXT, kode_nama TEXT, nama TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE m_karyawan (id INTEGER PRIMARY KEY, kode TEXT, nik TEXT, nama TEXT, id_perusahaan TEXT, nama_jabatan TEXT,
    is_active INTEGER DEFAULT 1);
-- sites (id_tipe 100), their locations (200, id_parent = site) and sub-locations (300, id_parent = location)
CREATE TABLE m_lokasi (id INTEGER PRIMARY KEY, nama TEXT, singkatan TEXT, id_tipe INTEGER, id_parent INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE sys_hse_config ("key" TEXT PRIMARY KEY, value TEXT);

CREATE TABLE m_kategori_tipe (id INTEGER PRIMARY KEY, nama TEXT, deskripsi TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE m_obyek (id INTEGER PRIMARY KEY, nama TEXT, id_sumberdata INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_obyek_detil (id INTEGER PRIMARY KEY, nama TEXT, id_obyek INTEGER, id_sumberdata INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE m_obyek_detil_mapping (id INTEGER PRIMARY KEY, id_obyek_detil INTEGER, id_kategori_tipe INTEGER,
    id_golden_rule INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_obyek_observasi (id INTEGER PRIMARY KEY, id_obyek INTEGER, sort_order INTEGER, deskripsi TEXT,
    title TEXT, catatan TEXT, "order" INTEGER);
CREATE TABLE m_observation_detil_mapping (id INTEGER PRIMARY KEY, id_object_detil INTEGER,
    id_object_observation INTEGER, note TEXT, "order" INTEGER);
CREATE TABLE m_jenis_kegiatan_observasi (id INTEGER PRIMARY KEY, nama TEXT, deskripsi TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE m_goldenrule (id INTEGER PRIMARY KEY, nama TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE m_quick_action (id INTEGER PRIMARY KEY, name TEXT, description TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE m_pja (id INTEGER PRIMARY KEY, name TEXT, id_parent INTEGER, id_site INTEGER, id_pja_type INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE m_pja_locations (id INTEGER PRIMARY KEY, pja_id INTEGER, location_id INTEGER);

CREATE TABLE m_oak_activity (id INTEGER PRIMARY KEY, name TEXT, description TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_sub_activity (id INTEGER PRIMARY KEY, name TEXT, description TEXT, id_act_observe INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_material (id INTEGER PRIMARY KEY, name TEXT, description TEXT, id_act_sub_observe INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_jenis_tools (id INTEGER PRIMARY KEY, name TEXT, description TEXT, id_materials_observe INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_jenis_alat_angkut (id INTEGER PRIMARY KEY, name TEXT, description TEXT,
    id_type_of_tools_observe INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_alat_angkat (id INTEGER PRIMARY KEY, name TEXT, description TEXT,
    id_type_of_conveyance_observe INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_objek_pengamatan (id INTEGER PRIMARY KEY, name TEXT, description TEXT,
    id_lifting_equipment_observe INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_detail_objek (id INTEGER PRIMARY KEY, name TEXT, description TEXT, direct_action_by_supervisors TEXT,
    upload_photo_id INTEGER, id_objek_pengamatan_observe INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_oak_lookup (id INTEGER PRIMARY KEY, parent_id INTEGER, code TEXT, name TEXT, short_name TEXT,
    description TEXT, sort_order INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE m_tools_obs_lookup (id INTEGER PRIMARY KEY, parent_id INTEGER, code TEXT, name TEXT, short_name TEXT,
    description TEXT, sort_order INTEGER, buffer REAL, is_active INTEGER DEFAULT 1);
CREATE TABLE m_vaccine_lookup (id INTEGER PRIMARY KEY, parent_id INTEGER, code TEXT, name TEXT, short_name TEXT,
    description TEXT, sort_order INTEGER, is_active INTEGER DEFAULT 1);

CREATE TABLE coaching_position (id INTEGER PRIMARY KEY, pos_name TEXT, pos_desc TEXT, sid_department_id INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE coaching_topic (id INTEGER PRIMARY KEY, topic_code TEXT, topic_name TEXT, date TEXT, revision TEXT,
    coaching_document_begems_id INTEGER, filename TEXT, filepath TEXT, is_active INTEGER DEFAULT 1);
CREATE TABLE coaching_topic_position (id INTEGER PRIMARY KEY, coaching_topic_id INTEGER, coaching_position_id INTEGER,
    is_active INTEGER DEFAULT 1);
CREATE TABLE coaching_question (id INTEGER PRIMARY KEY, question TEXT, description TEXT, topic_id INTEGER,
    type_id INTEGER, category_id INTEGER, item_id INTEGER, is_active INTEGER DEFAULT 1);
CREATE TABLE coaching_question_item (id INTEGER PRIMARY KEY, item_name TEXT, coaching_question_id INTEGER,
    is_active INTEGER DEFAULT 1);

-- read through SpatialDBHelper by GeoTaggingDao: geometry is WKB
CREATE TABLE geo_tagging (id INTEGER PRIMARY KEY, name TEXT, site_id INTEGER, location_id INTEGER, buffer REAL,
    geometry BLOB);
CREATE TABLE geo_tagging_pja (id INTEGER PRIMARY KEY, geo_tagging_id INTEGER, pja_id INTEGER);

-- seed rows of the base tables (companies.json, employees.json, sites.json)
INSERT INTO m_perusahaan (id, kode, kode_nama, nama) VALUES
    (1, 'SMC', 'SMC - PT Sample Mining Company', 'PT Sample Mining Company'),
    (2, 'CTR', 'CTR - PT Contractor Example', 'PT Contractor Example');
INSERT INTO m_karyawan (id, kode, nik, nama, id_perusahaan, nama_jabatan) VALUES
    (1001, 'EMP1001', 'SID1001', 'Andi Pratama', '1', 'Safety Supervisor'),
    (2002, 'EMP2002', 'SID2002', 'Budi Santoso', '2', 'Operator'),
    (1003, 'EMP1003', 'SID1003', 'Citra Lestari', '1', 'Mechanic');
INSERT INTO m_lokasi (id, nama, singkatan, id_tipe, id_parent) VALUES
    (1, 'North Site', 'NTH', 100, NULL),
    (2, 'South Site', 'STH', 100, NULL),
    (11, 'Pit A', 'PITA', 200, 1),
    (12, 'Workshop', 'WS', 200, 1),
    (21, 'Port', 'PRT', 200, 2),
    (111, 'Pit A Ramp', 'PITA-R', 300, 11),
    (121, 'Workshop Bay 1', 'WS-1', 300, 12);
INSERT INTO sys_hse_config ("key", value) VALUES ('CAR_MAX_OVD', '30');
