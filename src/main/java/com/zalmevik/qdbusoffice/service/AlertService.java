/*
 * A class with no fields or methods, so creating one does nothing.
 */
package com.zalmevik.qdbusoffice.service;

public class AlertService {
}
