package com.zalmevik.qdbusoffice.service;

/** LoginActivity logs in itself and only creates this. */
public class LoginService {
}
