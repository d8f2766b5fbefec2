-- Vaccination look-ups (InputVaccineActivity): the vaccine statuses (STATUS_VAKSIN) and types (JENIS_VAKSIN).
INSERT INTO m_vaccine_lookup (id, parent_id, code, name, short_name, description, sort_order) VALUES
    (301, NULL, 'STATUS_VAKSIN', 'Status Vaksin', 'STATUS', 'Status vaksinasi', 1),
    (302, NULL, 'JENIS_VAKSIN', 'Jenis Vaksin', 'JENIS', 'Jenis vaksin', 2),
    (311, 301, 'DOSIS_1', 'Dosis 1', 'D1', 'Vaksin dosis pertama', 1),
    (312, 301, 'DOSIS_2', 'Dosis 2', 'D2', 'Vaksin dosis kedua', 2),
    (313, 301, 'BOOSTER', 'Booster', 'B', 'Vaksin penguat', 3),
    (321, 302, 'SINOVAC', 'Sinovac', 'SNV', 'Vaksin Sinovac', 1),
    (322, 302, 'ASTRAZENECA', 'AstraZeneca', 'AZ', 'Vaksin AstraZeneca', 2);
