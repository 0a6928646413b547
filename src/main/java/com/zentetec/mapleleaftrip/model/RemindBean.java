package com.zentetec.mapleleaftrip.model;

public class RemindBean {
}
