/*
 * Maps the three symbol actions to their JSON strings. Gson uses the annotated Adapter to write
 * getValue() and to map read strings back through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SessionSymbolAction.Adapter.class)
public enum SessionSymbolAction {
  
  SHOW("Show"),
  
  ADD("Add"),
  
  REMOVE("Remove");

  private String value;

  SessionSymbolAction(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Compares exact strings. "Add" gives ADD, while "ADD" or null matches nothing and throws
   * IllegalArgumentException.
   */
  public static SessionSymbolAction fromValue(String input) {
    for (SessionSymbolAction item : SessionSymbolAction.values()) {
      if (item.value.equals(input)) {
        return item;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<SessionSymbolAction> {
    @Override
    public void write(final JsonWriter jsonWriter, final SessionSymbolAction enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public SessionSymbolAction read(final JsonReader jsonReader) throws IOException {
      // An unknown action string makes this read throw rather than return null.
      String value =  jsonReader.nextString();
      return SessionSymbolAction.fromValue(value);
    }
  }
}
