-- Task list area: the objects and sub-objects of the seeded tasks (stubs/data/tasks.json), which the change-report
-- screen offers (data source 300) and the stand-in names a changed report by.
INSERT INTO m_obyek (id, nama, id_sumberdata) VALUES (531, 'Road', 300), (532, 'Equipment', 300), (533, 'Task observation', 200);
INSERT INTO m_obyek_detil (id, nama, id_obyek, id_sumberdata) VALUES (5311, 'Loose material', 531, 300),
    (5312, 'Obstruction', 531, 300), (5321, 'Guard', 532, 300), (5322, 'Hose', 532, 300), (5331, 'Procedure', 533, 200);
