package com.zalmevik.qdbusoffice.model;

/** A rule of the home page: the id, title, detail and content of a notice. */
public class RulesInfo extends NewsInfo {
}
