/*
 * Lists the two account statuses, New and Active, each tied to the exact string used in JSON.
 * @JsonAdapter points Gson at the nested Adapter, so serializing writes getValue and parsing goes
 * through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The status of a user account.
 */
@JsonAdapter(UserAccountStatus.Adapter.class)
public enum UserAccountStatus {
  
  NEW("New"),
  
  ACTIVE("Active");

  /**
   * JSON string for the constant, fixed by the constructor.
   */
  private String value;

  UserAccountStatus(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static UserAccountStatus fromValue(String value) {
    for (UserAccountStatus b : UserAccountStatus.values()) {
      // Case-sensitive: "Active" returns ACTIVE, while "ACTIVE" or "active" falls through and
      // throws IllegalArgumentException.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserAccountStatus> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserAccountStatus enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserAccountStatus read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      // Reads the JSON string and maps it through fromValue, so an unknown status stops the parse
      // with that exception.
      return UserAccountStatus.fromValue(value);
    }
  }
}
