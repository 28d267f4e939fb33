package com.torbenia.drivethru.presence.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.List;

import unnamed.dh;
import unnamed.di;

public final class DiagnosticData$$JsonObjectMapper extends dh<DiagnosticData> {
  private static final dh<Beacon> beaconMapper = di.b(Beacon.class);
  private static final dh<Device> deviceMapper = di.b(Device.class);

  private static final dh<Application> applicationMapper = di.b(Application.class);



  @Override public void a(DiagnosticData object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    // Runs before writing and can change the object being written: a null list becomes an empty
    // one, so the beacons key is always present.
    object.ensureBeacons();
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
    if (object.application != null) {
      jsonGenerator.a("application");
      applicationMapper.a(object.application, jsonGenerator, true);
    }
    final List<Beacon> beacons = object.beacons;
    if (beacons != null) {
      jsonGenerator.a("beacons");
      jsonGenerator.b();
      for (Beacon element : beacons) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          beaconMapper.a(element, jsonGenerator, true);
        }
      }
      jsonGenerator.c();
    }
    // The three number fields are always written, even when 0. The nested objects and the
    // timestamp are left out when null.
    jsonGenerator.a("detected_pump", object.detectedPump);
    jsonGenerator.a("detection_duration", object.detectionDuration);
    if (object.device != null) {
      jsonGenerator.a("device");
      deviceMapper.a(object.device, jsonGenerator, true);
    }
    jsonGenerator.a("selected_pump", object.selectedPump);
    if (object.timestamp != null) {
      jsonGenerator.a("timestamp", object.timestamp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
