/*
 * Converts DiagnosticData, the record PresenceService hands to its listener, to and from a JSON
 * object. Nested application, device and beacon values go through their own mappers, each looked
 * up once from LoganSquare, and beacons is a JSON array of Beacon objects. serialize calls
 * ensureBeacons first, so an unset list is written as an empty array instead of being left out.
 */
package com.torbenia.drivethru.presence.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DiagnosticData$$JsonObjectMapper extends JsonMapper<DiagnosticData> {
  private static final JsonMapper<Beacon> beaconMapper = LoganSquare.mapperFor(Beacon.class);
  private static final JsonMapper<Device> deviceMapper = LoganSquare.mapperFor(Device.class);

  private static final JsonMapper<Application> applicationMapper = LoganSquare.mapperFor(Application.class);



  /**
   * Returns null, after skipping the value, when the input is not an object.
   */
  @Override public DiagnosticData parse(JsonParser jsonParser) throws IOException {
    DiagnosticData instance = new DiagnosticData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(DiagnosticData instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("application".equals(fieldName)) {
      instance.application = applicationMapper.parse(jsonParser);
    } else if ("beacons".equals(fieldName)) {
      // Elements that are not objects make the Beacon mapper return null and are dropped, so the
      // list can be shorter than the array. A beacons value that is not an array, such as null,
      // leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Beacon> collection = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Beacon value = beaconMapper.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.beacons = collection;
      } else {
        instance.beacons = null;
      }
    } else if ("detected_pump".equals(fieldName)) {
      // Numbers are read through Jackson's coercion, which gives 0 for a value that is not
      // numeric.
      instance.detectedPump = jsonParser.getValueAsInt();
    } else if ("detection_duration".equals(fieldName)) {
      instance.detectionDuration = jsonParser.getValueAsDouble();
    } else if ("device".equals(fieldName)) {
      instance.device = deviceMapper.parse(jsonParser);
    } else if ("selected_pump".equals(fieldName)) {
      instance.selectedPump = jsonParser.getValueAsInt();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(DiagnosticData object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    // Runs before anything is written, so beacons is set when checked below and the key appears
    // even for an empty list.
    object.ensureBeacons();
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.application != null) {
      jsonGenerator.writeFieldName("application");
      applicationMapper.serialize(object.application, jsonGenerator, true);
    }
    final List<Beacon> beacons = object.beacons;
    if (beacons != null) {
      jsonGenerator.writeFieldName("beacons");
      jsonGenerator.writeStartArray();
      for (Beacon element : beacons) {
        // Null entries in the list are skipped instead of written.
        if (element != null) {
          beaconMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields are always written, 0 included, while objects and timestamp are written
    // only when not null.
    jsonGenerator.writeNumberField("detected_pump", object.detectedPump);
    jsonGenerator.writeNumberField("detection_duration", object.detectionDuration);
    if (object.device != null) {
      jsonGenerator.writeFieldName("device");
      deviceMapper.serialize(object.device, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("selected_pump", object.selectedPump);
    if (object.timestamp != null) {
      jsonGenerator.writeStringField("timestamp", object.timestamp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
