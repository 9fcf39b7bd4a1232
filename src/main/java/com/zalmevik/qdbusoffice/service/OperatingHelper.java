/*
 * Maps each row to an OperatingModel in the same order. Each row needs at least seven entries, or
 * the constructor throws ArrayIndexOutOfBoundsException.
 */
package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.model.OperatingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the operating rows of Query_OperatingSum into models.
 */
public class OperatingHelper {
	public List<OperatingModel> parse(List<String[]> rows) {
		List<OperatingModel> models = new ArrayList<OperatingModel>();
		for (String[] row : rows)
			models.add(new OperatingModel(row));
		return models;
	}
}
