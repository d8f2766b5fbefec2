package com.zenbetor.berau.hse.data.entity.begems.library;

import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;

/**
 * The department a BeGems document belongs to; the same record as a department of the department
 * list.
 */
public class Department extends BegemsDepartemenItem {
}
