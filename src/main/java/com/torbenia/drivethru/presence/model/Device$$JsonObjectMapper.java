/*
 * Writes a Device as JSON: model, platform and OS version come from Device's static fields and
 * udid from the instance. Parsing restores only the udid.
 */
package com.torbenia.drivethru.presence.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Device$$JsonObjectMapper extends JsonMapper<Device> {
  @Override public Device parse(JsonParser jsonParser) throws IOException {
    Device instance = new Device();
    // A value that is not an object is skipped and returns null instead of a Device.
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
      // Skips nested values under keys that are not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(Device instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    // model, platform and version describe the device this runs on (static fields), so only
    // the udid is read.
    if ("udid".equals(fieldName)) {
      instance.setUdid(jsonParser.getValueAsString(null));
    }
  }

  @Override public void serialize(Device object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each key is left out when its value is null; osVersion goes out under the key version, which
    // parse ignores.
    if (Device.model != null) {
      jsonGenerator.writeStringField("model", Device.model);
    }
    if (Device.platform != null) {
      jsonGenerator.writeStringField("platform", Device.platform);
    }
    if (object.getUdid() != null) {
      jsonGenerator.writeStringField("udid", object.getUdid());
    }
    if (Device.osVersion != null) {
      jsonGenerator.writeStringField("version", Device.osVersion);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
