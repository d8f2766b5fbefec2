-- BeGems: the library banners (LibraryBegemsActivity reads the file ids from the offline config).
INSERT INTO sys_hse_config ("key", value) VALUES ('BEGEMS_LIB_IMG_IDS', '9201,9202');
