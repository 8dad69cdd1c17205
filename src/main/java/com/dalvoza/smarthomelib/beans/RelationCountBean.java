package com.dalvoza.smarthomelib.beans;

/**
 * Whole reply of getAuthHomeRelationCount; data is the number of homes the user owns or manages.
 */
public class RelationCountBean extends BaseDto<Integer> {
}
