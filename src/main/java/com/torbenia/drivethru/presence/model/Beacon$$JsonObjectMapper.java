/*
 * Converts Beacon to and from a JSON object holding only battery, major, minor, rssi and
 * timestamp; uuid, position, distance, instance id and Bluetooth device are neither written nor
 * read.
 */
package com.torbenia.drivethru.presence.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Beacon$$JsonObjectMapper extends JsonMapper<Beacon> {
  @Override public Beacon parse(JsonParser jsonParser) throws IOException {
    // Starts from the no-argument constructor, so position stays unknown, the Bluetooth device
    // stays null and no timestamp is generated.
    Beacon instance = new Beacon();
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
      // Discards nested values under keys that are not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(Beacon instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("battery".equals(fieldName)) {
      instance.battery = jsonParser.getValueAsInt();
    } else if ("major".equals(fieldName)) {
      instance.major = jsonParser.getValueAsInt();
    } else if ("minor".equals(fieldName)) {
      instance.minor = jsonParser.getValueAsInt();
    } else if ("rssi".equals(fieldName)) {
      // Read as a double to match the rssi field.
      instance.rssi = jsonParser.getValueAsDouble();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(Beacon object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numeric fields are always written, and timestamp only when it is not null.
    jsonGenerator.writeNumberField("battery", object.getBattery());
    jsonGenerator.writeNumberField("major", object.getMajor());
    jsonGenerator.writeNumberField("minor", object.getMinor());
    jsonGenerator.writeNumberField("rssi", object.getRssi());
    if (object.getTimestamp() != null) {
      jsonGenerator.writeStringField("timestamp", object.getTimestamp());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
