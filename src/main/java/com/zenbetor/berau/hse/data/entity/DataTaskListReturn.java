package com.zenbetor.berau.hse.data.entity;

/**
 * Answer of a task list workflow step (accept, reject, close, escalate ...); callers read nothing
 * from it.
 */
public class DataTaskListReturn {
}
