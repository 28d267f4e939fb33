/*
 * Maps Application to JSON, writing packageName under the key name and versionName under version.
 * The nested algorithm object goes to the Algorithm mapper, which is looked up once from
 * LoganSquare.
 */
package com.torbenia.drivethru.presence.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Application$$JsonObjectMapper extends JsonMapper<Application> {
  /**
   * Resolved once when the class loads and shared by every parse and write.
   */
  private static final JsonMapper<Algorithm> algorithmMapper = LoganSquare.mapperFor(Algorithm.class);


  @Override public Application parse(JsonParser jsonParser) throws IOException {
    Application instance = new Application();
    // A fresh parser is advanced once, and a value that is not an object is skipped and returns
    // null.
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

  @Override public void parseField(Application instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("algorithm".equals(fieldName)) {
      // The nested mapper reads through the object's closing brace, so the following skipChildren
      // has nothing left to skip; a value that is not an object leaves algorithm null.
      instance.algorithm = algorithmMapper.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.packageName = jsonParser.getValueAsString(null);
    } else if ("version".equals(fieldName)) {
      instance.versionName = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(Application object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, and parsing such output gives the Application field defaults for
    // the missing keys, not null.
    if (object.algorithm != null) {
      jsonGenerator.writeFieldName("algorithm");
      algorithmMapper.serialize(object.algorithm, jsonGenerator, true);
    }
    if (object.packageName != null) {
      jsonGenerator.writeStringField("name", object.packageName);
    }
    if (object.versionName != null) {
      jsonGenerator.writeStringField("version", object.versionName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
