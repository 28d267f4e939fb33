package com.torbenia.drivethru.presence.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

import unnamed.dh;

public final class Algorithm$$JsonObjectMapper extends dh<Algorithm> {
  @Override public void a(Algorithm object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
    // Both ints are always written, while version is written only when non-null. The keys are
    // snake_case, unlike the field names.
    jsonGenerator.a("rssi_difference", object.rssiDifference);
    jsonGenerator.a("verification_scans", object.verificationScans);
    if (object.version != null) {
      jsonGenerator.a("version", object.version);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
