-- Field reports (hazard, inspection, incident, BeCamera): observation tools, categories, golden rules, objects and
-- sub-objects with their mapping, quick actions, PJAs of the sites, and the geotagged areas (WKB polygons in
-- longitude/latitude: Pit A area 117.40..117.50 x 2.10..2.20, Port area 117.60..117.70 x 2.30..2.40).
INSERT INTO m_tools_obs_lookup (id, parent_id, code, name, short_name, description, sort_order, buffer) VALUES
    (201, NULL, 'INSP', 'Inspeksi Rutin', 'IR', 'Inspeksi area rutin', 1, 0.001),
    (202, NULL, 'PTO', 'Planned Task Observation', 'PTO', 'Observasi tugas terencana', 2, 0.002);
INSERT INTO m_kategori_tipe (id, nama, deskripsi) VALUES
    (201, 'Unsafe Condition', 'Kondisi tidak aman'),
    (202, 'Unsafe Act', 'Tindakan tidak aman');
INSERT INTO m_goldenrule (id, nama) VALUES (201, 'Working at Height'), (202, 'Vehicle and Traffic');
INSERT INTO m_obyek (id, nama, id_sumberdata) VALUES
    (201, 'Housekeeping', 300), (202, 'Mobile Equipment', 300), (203, 'Port Facility', 400);
INSERT INTO m_obyek_detil (id, nama, id_obyek, id_sumberdata) VALUES
    (2011, 'Scattered Material', 201, 300), (2012, 'Blocked Walkway', 201, 300), (2021, 'Broken Mirror', 202, 300);
INSERT INTO m_obyek_detil_mapping (id, id_obyek_detil, id_kategori_tipe, id_golden_rule) VALUES
    (201, 2011, 201, 201), (202, 2021, 202, 202);
INSERT INTO m_quick_action (id, name, description) VALUES
    (201, 'Stop Work', 'Pekerjaan dihentikan'), (202, 'Barricade Area', 'Area dibatasi');
INSERT INTO m_pja (id, name, id_parent, id_site, id_pja_type) VALUES
    (201, 'PJA Pit A', NULL, 1, 1), (202, 'PJA Workshop', NULL, 1, 1), (203, 'PJA Port', NULL, 2, 1),
    (204, 'Crew Pit A Day', 201, 1, 2), (205, 'Crew Pit A Night', 201, 1, 3), (206, 'Crew Workshop', 202, 1, 2);
INSERT INTO m_pja_locations (id, pja_id, location_id) VALUES (201, 201, 11), (202, 202, 12), (203, 203, 21);
INSERT INTO geo_tagging (id, name, site_id, location_id, buffer, geometry) VALUES
    (201, 'Pit A area', 1, 11, 0.001, X'010300000001000000050000009A99999999595D40CDCCCCCCCCCC00400000000000605D40CDCCCCCCCCCC00400000000000605D409A999999999901409A99999999595D409A999999999901409A99999999595D40CDCCCCCCCCCC0040'),
    (202, 'Port area', 2, 21, 0.001, X'010300000001000000050000006666666666665D406666666666660240CDCCCCCCCC6C5D406666666666660240CDCCCCCCCC6C5D4033333333333303406666666666665D4033333333333303406666666666665D406666666666660240');
INSERT INTO geo_tagging_pja (id, geo_tagging_id, pja_id) VALUES (201, 201, 201), (202, 202, 203);
