package com.zalmevik.qdbusoffice.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the device's pictures: its name, how many pictures it holds and their paths.
 */
public class ImageBucket {
	public String name;
	public int count = 0;
	public List<String> imageList = new ArrayList<String>();
}
