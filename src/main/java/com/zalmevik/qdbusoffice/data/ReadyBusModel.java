package com.zalmevik.qdbusoffice.data;

/** Data source that ReadyBusDetailActivity keeps; the screen's arrangements come over HTTP. */
public class ReadyBusModel {
}
