/*
 * Lists the two account kinds, Seeker and Helper, each bound to its JSON string. Gson uses the
 * nested Adapter named in @JsonAdapter: writing emits getValue, and reading maps the string back
 * through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The kind of user account.
 */
@JsonAdapter(UserAccountType.Adapter.class)
public enum UserAccountType {
  
  SEEKER("Seeker"),
  
  HELPER("Helper");

  /**
   * JSON form of the constant, assigned once in the constructor.
   */
  private String value;

  UserAccountType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static UserAccountType fromValue(String value) {
    for (UserAccountType b : UserAccountType.values()) {
      // Exact match only: "Helper" returns HELPER, but "helper" or any other value ends in
      // IllegalArgumentException.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserAccountType> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserAccountType enumeration) throws IOException {
      // Emits "Seeker" or "Helper", not the Java names SEEKER or HELPER.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserAccountType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return UserAccountType.fromValue(value);
    }
  }
}
