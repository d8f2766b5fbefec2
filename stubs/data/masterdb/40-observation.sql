-- Observation and critical area observation (OAK): activity types, observation objects with their checklist types
-- and mapping, the OAK activity chain (activity > sub-activity > material > tools > conveyance > lifting equipment >
-- objects of observation > their details) and the OAK look-ups (shift, layer, suitability, high risk, conclusion).
INSERT INTO m_jenis_kegiatan_observasi (id, nama, deskripsi) VALUES
    (401, 'Loading', 'Pemuatan material'), (402, 'Maintenance', 'Perawatan unit');
INSERT INTO m_obyek (id, nama, id_sumberdata) VALUES (401, 'Personal Protective Equipment', 200), (402, 'Work Procedure', 200);
INSERT INTO m_obyek_detil (id, nama, id_obyek, id_sumberdata) VALUES
    (4011, 'Helmet', 401, 200), (4012, 'Safety Shoes', 401, 200), (4021, 'Permit to Work', 402, 200);
INSERT INTO m_obyek_observasi (id, id_obyek, sort_order, deskripsi, title, catatan, "order") VALUES
    (401, 401, 1, 'APD dipakai sesuai standar', 'APD', NULL, 1),
    (402, 402, 2, 'Prosedur kerja diikuti', 'Prosedur', NULL, 2);
INSERT INTO m_observation_detil_mapping (id, id_object_detil, id_object_observation, note, "order") VALUES
    (401, 4011, 401, 'Dipakai', 1), (402, 4011, 401, 'Tidak dipakai', 2), (403, 4012, 401, 'Dipakai', 3),
    (404, 4012, 401, 'Tidak dipakai', 4), (405, 4021, 402, 'Diikuti', 5), (406, 4021, 402, 'Tidak diikuti', 6);
INSERT INTO m_oak_activity (id, name, description) VALUES (401, 'Hauling', 'Pengangkutan'), (402, 'Lifting', 'Pengangkatan');
INSERT INTO m_oak_sub_activity (id, name, description, id_act_observe) VALUES (401, 'Loading', 'Pemuatan', 401);
INSERT INTO m_oak_material (id, name, description, id_act_sub_observe) VALUES (401, 'Coal', 'Batubara', 401);
INSERT INTO m_oak_jenis_tools (id, name, description, id_materials_observe) VALUES (401, 'Excavator', 'Alat gali', 401);
INSERT INTO m_oak_jenis_alat_angkut (id, name, description, id_type_of_tools_observe) VALUES (401, 'Dump Truck', 'Alat angkut', 401);
INSERT INTO m_oak_alat_angkat (id, name, description, id_type_of_conveyance_observe) VALUES (401, 'None', 'Tanpa alat angkat', 401);
INSERT INTO m_oak_objek_pengamatan (id, name, description, id_lifting_equipment_observe) VALUES
    (401, 'Haul Road', 'Jalan angkut', 401);
INSERT INTO m_oak_detail_objek (id, name, description, direct_action_by_supervisors, id_objek_pengamatan_observe) VALUES
    (4011, 'Road Width', 'Lebar jalan cukup', 'Perlebar jalan', 401),
    (4012, 'Safety Berm', 'Tanggul pengaman ada', 'Pasang tanggul', 401);
INSERT INTO m_oak_lookup (id, parent_id, code, name, short_name, description, sort_order) VALUES
    (400, NULL, 'OAK_SHIFT', 'Shift', NULL, NULL, 1), (401, 400, 'DAY', 'Day', 'D', 'Shift siang', 1),
    (402, 400, 'NIGHT', 'Night', 'N', 'Shift malam', 2),
    (410, NULL, 'OAK_LAYER', 'Layer', NULL, NULL, 2), (411, 410, 'L1', 'Layer 1', 'L1', 'Pengawas', 1),
    (412, 410, 'L2', 'Layer 2', 'L2', 'Superintendent', 2),
    (420, NULL, 'OAK_KESESUAIAN', 'Kesesuaian', NULL, NULL, 3), (421, 420, 'S', 'Sesuai', 'S', NULL, 1),
    (422, 420, 'TS', 'Tidak Sesuai', 'TS', NULL, 2),
    (430, NULL, 'OAK_HIGH_RISK', 'High Risk', NULL, NULL, 4), (431, 430, 'FALL', 'Jatuh dari ketinggian', 'JK', NULL, 1),
    (432, 430, 'COLLISION', 'Tabrakan unit', 'TU', NULL, 2),
    (440, NULL, 'OAK_KESIMPULAN', 'Kesimpulan', NULL, NULL, 5), (441, 440, 'AMAN', 'Aman', 'A', NULL, 1),
    (442, 440, 'TIDAK_AMAN', 'Tidak Aman', 'TA', NULL, 2);
INSERT INTO m_karyawan (id, kode, nik, nama, id_perusahaan, nama_jabatan) VALUES
    (4001, 'EMP4001', 'SID4001', 'Eko Saputra', '1', 'Foreman');
