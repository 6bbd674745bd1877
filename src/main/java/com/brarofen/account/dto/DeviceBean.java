/*
 * An immutable pair of a device id and a model string, both fixed at construction.
 */
package com.brarofen.account.dto;

/**
 * The device a sign-in comes from.
 */
public class DeviceBean {

  private final String udid;
  private final String model;

  public DeviceBean(String udid, String model) {
    this.udid = udid;
    this.model = model;
  }

  public String getUdid() {
    return udid;
  }

  public String getModel() {
    return model;
  }
}
