package com.zalmevik.qdbusoffice.service;

/**
 * 规章制度服务: the home pages keep one; the rules themselves come over HTTP to RulesListFragment.
 */
public class RulesInfoService {
}
