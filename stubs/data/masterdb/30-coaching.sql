-- coaching master data (CoachingArea, the coaching wizard's position/topic dialogs and question steps)
-- question categories: 1 coaching (per topic), 2 technical, 3 non-technical, 4 general
INSERT INTO coaching_position (id, pos_name, pos_desc, sid_department_id) VALUES
    (1, 'Operator Dump Truck', 'Operator unit angkut', 10),
    (2, 'Mekanik', 'Mekanik workshop', 20);
INSERT INTO coaching_topic (id, topic_code, topic_name, date, revision) VALUES
    (11, 'CT-01', 'Pemeriksaan Awal Unit', '2024-01-15', '1'),
    (12, 'CT-02', 'Isolasi Energi', '2024-01-15', '2'),
    (13, 'CT-03', 'Pengisian Bahan Bakar', '2024-02-01', '1');
INSERT INTO coaching_topic_position (id, coaching_topic_id, coaching_position_id) VALUES
    (101, 11, 1),
    (102, 12, 1),
    (103, 12, 2),
    (104, 13, 1);
INSERT INTO coaching_question (id, question, description, topic_id, type_id, category_id, item_id) VALUES
    (201, 'Memeriksa kondisi ban', NULL, 11, 1, 1, NULL),
    (202, 'Memeriksa rem parkir', NULL, 11, 1, 1, NULL),
    (203, 'Memeriksa lampu dan klakson', NULL, 11, 1, 1, NULL),
    (204, 'Memasang gembok isolasi', NULL, 12, 1, 1, NULL),
    (205, 'Menguji energi nol', NULL, 12, 1, 1, NULL),
    (211, 'Pengetahuan prosedur kerja', NULL, NULL, 2, 2, NULL),
    (212, 'Penggunaan alat ukur', NULL, NULL, 2, 2, NULL),
    (221, 'Komunikasi dengan pengawas', NULL, NULL, 2, 3, NULL),
    (231, 'Menggunakan APD lengkap', NULL, NULL, 2, 4, NULL),
    (232, 'Kondisi fit untuk bekerja', NULL, NULL, 2, 4, NULL);
INSERT INTO coaching_question_item (id, item_name, coaching_question_id) VALUES
    (301, 'Paham', 211),
    (302, 'Kurang paham', 211),
    (303, 'Tepat', 212),
    (304, 'Belum tepat', 212),
    (311, 'Baik', 221),
    (312, 'Perlu ditingkatkan', 221),
    (321, 'Lengkap', 231),
    (322, 'Tidak lengkap', 231),
    (323, 'Fit', 232),
    (324, 'Tidak fit', 232);
