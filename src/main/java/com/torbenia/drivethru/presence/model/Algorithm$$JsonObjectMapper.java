/*
 * Reads and writes Algorithm as a flat JSON object with the keys rssi_difference,
 * verification_scans and version; the Application mapper uses it for its nested algorithm field.
 */
package com.torbenia.drivethru.presence.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Algorithm$$JsonObjectMapper extends JsonMapper<Algorithm> {
  @Override public Algorithm parse(JsonParser jsonParser) throws IOException {
    Algorithm instance = new Algorithm();
    // A fresh parser has no current token, so it is advanced once; a value that is not an object
    // is skipped and yields null.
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
      // Skips any nested object or array the field handler did not consume, so unknown keys are
      // ignored.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(Algorithm instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("rssi_difference".equals(fieldName)) {
      instance.rssiDifference = jsonParser.getValueAsInt();
    } else if ("verification_scans".equals(fieldName)) {
      instance.verificationScans = jsonParser.getValueAsInt();
    } else if ("version".equals(fieldName)) {
      instance.version = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(Algorithm object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("rssi_difference", object.rssiDifference);
    jsonGenerator.writeNumberField("verification_scans", object.verificationScans);
    // The two ints are always written, 0 included, while version is left out when null.
    if (object.version != null) {
      jsonGenerator.writeStringField("version", object.version);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
