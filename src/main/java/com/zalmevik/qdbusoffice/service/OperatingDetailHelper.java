/*
 * Wraps each raw row in an OperatingDetalModel, keeping the input order. The arrays are stored,
 * not copied, so later changes to them show through the models. An empty list gives an empty
 * result.
 */
package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.model.OperatingDetalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the trips of Query_OperatingDetail into models.
 */
public class OperatingDetailHelper {
	public List<OperatingDetalModel> parse(List<String[]> rows) {
		List<OperatingDetalModel> models = new ArrayList<OperatingDetalModel>();
		for (String[] row : rows)
			models.add(new OperatingDetalModel(row));
		return models;
	}
}
