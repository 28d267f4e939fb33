package com.torbenia.drivethru.presence.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

import unnamed.dh;

public final class Beacon$$JsonObjectMapper extends dh<Beacon> {
  @Override public void a(Beacon object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
    // Only battery, major, minor, rssi and timestamp are written. uuid, position, distance,
    // instanceId and the Bluetooth device stay out of the JSON.
    jsonGenerator.a("battery", object.getBattery());
    jsonGenerator.a("major", object.getMajor());
    jsonGenerator.a("minor", object.getMinor());
    jsonGenerator.a("rssi", object.getRssi());
    if (object.getTimestamp() != null) {
      jsonGenerator.a("timestamp", object.getTimestamp());
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
