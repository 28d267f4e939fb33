package com.torbenia.drivethru.presence.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

import unnamed.dh;

public final class Device$$JsonObjectMapper extends dh<Device> {
  @Override public void a(Device object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
    // The static fields are written for every instance. Each field, udid included, is left out
    // when null, and osVersion goes under the key "version".
    if (Device.model != null) {
      jsonGenerator.a("model", Device.model);
    }
    if (Device.platform != null) {
      jsonGenerator.a("platform", Device.platform);
    }
    if (object.getUdid() != null) {
      jsonGenerator.a("udid", object.getUdid());
    }
    if (Device.osVersion != null) {
      jsonGenerator.a("version", Device.osVersion);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
