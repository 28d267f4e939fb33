package com.torbenia.drivethru.presence.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

import unnamed.dh;
import unnamed.di;

public final class Application$$JsonObjectMapper extends dh<Application> {
  private static final dh<Algorithm> algorithmMapper = di.b(Algorithm.class);


  @Override public void a(Application object, JsonGenerator jsonGenerator,
                               boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
    // Each field is left out when null, nested algorithm included. packageName is written under
    // the key "name" and versionName under "version".
    if (object.algorithm != null) {
      jsonGenerator.a("algorithm");
      algorithmMapper.a(object.algorithm, jsonGenerator, true);
    }
    if (object.packageName != null) {
      jsonGenerator.a("name", object.packageName);
    }
    if (object.versionName != null) {
      jsonGenerator.a("version", object.versionName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
